/*
 * Suspension frame for AmountOptionHandler.handleAmount; besides result and label it has public
 * slots for a handler, an Amount and PaymentOptionsData, and on resumption it re-enters
 * handleAmount with itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AmountOptionContinuation extends ContinuationImpl {
    public AmountOptionHandler savedHandler;
    public Amount savedAmount;
    public PaymentOptionsData savedData;
    public Object result;
    public int label;
    public final AmountOptionHandler handler;

    public AmountOptionContinuation(AmountOptionHandler handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // Both null arguments replace the original inputs, so resumed code must read them from the
        // saved fields.
        return this.handler.handleAmount(null, null, this);
    }
}
