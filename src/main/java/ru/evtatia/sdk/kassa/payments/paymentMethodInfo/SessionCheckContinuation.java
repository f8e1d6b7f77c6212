/*
 * Suspension frame for SessionCheck.check that saves the resume value in result and re-enters
 * check with itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The instance whose check is re-entered; it is fixed at construction, so every resumption
     * targets the same object.
     */
    public final SessionCheck sessionCheck;

    public SessionCheckContinuation(SessionCheck sessionCheck, ContinuationImpl completion) {
        super(completion);
        this.sessionCheck = sessionCheck;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.sessionCheck.check(null, this);
    }
}
