/*
 * Handles each SbpState value passed to it as a coroutine lambda. For a link state it passes the
 * session id, URL and payment id to the three-argument listener, and for the other known state it
 * calls the no-argument callback. Each invoke builds a fresh copy through create that holds the
 * value, then runs invokeSuspend on that copy right away.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpLinkState;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpOtherState;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpState;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SbpStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the fresh copy; invokeSuspend casts it to SbpState, so a value of any
     * other type fails with ClassCastException.
     */
    public Object currentState;
    public final Function0 onOtherState;
    public final Function3 listener;
    public final String sessionId;

    /**
     * The arity 2 given to super matches the Function2 shape of value plus continuation; create
     * copies the three captured values unchanged into each new instance.
     */
    public SbpStateCollector(Function3 listener, String sessionId, Function0 onOtherState, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.sessionId = sessionId;
        this.onOtherState = onOtherState;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // The work runs on the copy made by create, which holds the value, and Unit is passed in
        // as the successful result for invokeSuspend.
        return ((SbpStateCollector)this.create(state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SbpStateCollector result = new SbpStateCollector(this.listener, this.sessionId, this.onOtherState, completion);
        result.currentState = value;
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result carries a failure, before either callback runs.
        ResultKt.throwOnFailure(result);
        SbpState state = (SbpState)this.currentState;
        if (state instanceof SbpLinkState) {
            String url = ((SbpLinkState)state).url;
            String paymentId = ((SbpLinkState)state).paymentId;
            this.listener.invoke(this.sessionId, url, paymentId);
        }
        else if (state instanceof SbpOtherState) {
            this.onOtherState.invoke();
        }
        else {
            // Reached for an SbpState that is neither a link nor an other state, and for null,
            // since both instanceof checks are false for null.
            throw new NoWhenBranchMatchedException();
        }
        // Returns Unit without ever suspending, so one call runs the whole handler.
        return Unit.INSTANCE;
    }
}
