/*
 * Suspension frame for OptionSelector.select that stores the resume value and re-enters select
 * with two nulls and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionSelectContinuation extends ContinuationImpl {
    public OptionSelector savedSelector;
    public Object result;
    public int label;
    public final OptionSelector selector;

    public OptionSelectContinuation(OptionSelector selector, ContinuationImpl completion) {
        super(completion);
        this.selector = selector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // Because both inputs are null here, a resumed select must take them from this frame.
        return this.selector.select(null, null, this);
    }
}
