/*
 * Suspension frame for MethodInfoSaver.save; on resumption it stores the value and calls save
 * again with null and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MethodInfoSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MethodInfoSaver saver;

    public MethodInfoSaveContinuation(MethodInfoSaver saver, ContinuationImpl completion) {
        super(completion);
        this.saver = saver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // The null argument means a resumed save must take its input from this frame, not from the
        // parameter.
        return this.saver.save(null, this);
    }
}
