/*
 * Holds the suspended state of AuthFlow.process and, when resumed, stores the result and calls
 * process again with itself as the frame.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public AuthFlow savedFlow;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final AuthFlow flow;

    public AuthContinuation(AuthFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // Null and false replace the original arguments, so resumed code must read its state from
        // this frame.
        return this.flow.process(null, false, this);
    }
}
