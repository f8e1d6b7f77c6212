package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

import y8.c_2;

/**
 * Resumption frame for SessionCheck.check. result holds the value delivered on resume, and label
 * records the resume point.
 */
public final class SessionCheckContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionCheck sessionCheck;

    public SessionCheckContinuation(SessionCheck sessionCheck, c_2 completion) {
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
