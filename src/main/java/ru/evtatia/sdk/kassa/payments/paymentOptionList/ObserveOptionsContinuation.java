/*
 * Suspension frame for OptionsObserver.observe that stores the resume value and calls observe
 * again with two nulls and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveOptionsContinuation extends ContinuationImpl {
    /**
     * Public slot next to result and label; nothing in this class writes it.
     */
    public OptionsObserver savedObserver;
    public Object result;
    public int label;
    public final OptionsObserver observer;

    public ObserveOptionsContinuation(OptionsObserver observer, ContinuationImpl completion) {
        super(completion);
        this.observer = observer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.observer.observe(null, null, this);
    }
}
