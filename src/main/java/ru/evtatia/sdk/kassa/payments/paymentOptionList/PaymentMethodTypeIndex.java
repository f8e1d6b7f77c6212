/*
 * Maps each PaymentMethodType ordinal to a switch case number: BANK_CARD gets 1 and every other
 * type stays 0. If BANK_CARD is missing at runtime, the NoSuchFieldError is swallowed and every
 * slot stays 0.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public abstract class PaymentMethodTypeIndex {
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$PaymentMethodType;

    static {
        int[] indices = new int[PaymentMethodType.values().length];
        try {
            indices[PaymentMethodType.BANK_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$PaymentMethodType = indices;
    }
}
