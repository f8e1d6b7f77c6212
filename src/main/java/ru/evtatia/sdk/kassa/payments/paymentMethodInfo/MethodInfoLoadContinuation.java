/*
 * Suspension frame for MethodInfoLoader.load that records the resume value and re-enters load with
 * itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MethodInfoLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MethodInfoLoader loader;

    public MethodInfoLoadContinuation(MethodInfoLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored first; the OR below keeps the low bits, so label 2 becomes
        // 0x80000002 and the state number survives.
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
