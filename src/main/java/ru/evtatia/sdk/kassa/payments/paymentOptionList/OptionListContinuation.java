/*
 * Suspension frame for OptionListInteractor.fetchOptions, which takes only a continuation; on
 * resumption it stores the value and calls fetchOptions again with this same frame.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Target of every resumption, fixed at construction.
     */
    public final OptionListInteractor interactor;

    public OptionListContinuation(OptionListInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchOptions(this);
    }
}
