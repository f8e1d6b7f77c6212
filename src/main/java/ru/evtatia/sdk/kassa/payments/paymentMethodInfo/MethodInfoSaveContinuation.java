package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

import y8.c_2;

/**
 * Resumption frame for MethodInfoSaver.save. result holds the resumed value, and label records the
 * resume point.
 */
public final class MethodInfoSaveContinuation extends c_2 {
    public Object result;
    public int label;
    public final MethodInfoSaver saver;

    public MethodInfoSaveContinuation(MethodInfoSaver saver, c_2 completion) {
        super(completion);
        this.saver = saver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.saver.save(null, this);
    }
}
