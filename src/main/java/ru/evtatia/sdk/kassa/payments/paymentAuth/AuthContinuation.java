package ru.evtatia.sdk.kassa.payments.paymentAuth;

import y8.c_2;

/**
 * Resumption frame for AuthFlow.process. The saved fields keep locals across a suspension, and
 * label records the resume point.
 */
public final class AuthContinuation extends c_2 {
    public AuthFlow savedFlow;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final AuthFlow flow;

    public AuthContinuation(AuthFlow flow, c_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.process(null, false, this);
    }
}
