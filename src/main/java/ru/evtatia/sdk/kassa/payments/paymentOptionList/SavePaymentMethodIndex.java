/*
 * Maps each SavePaymentMethod ordinal to a switch case number: ON is 1, OFF is 2 and USER_SELECTS
 * is 3. Each assignment has its own try, so a constant missing at runtime leaves only its own slot
 * at 0 while the others still fill. The array is sized from values(), so any other constant also
 * reads 0.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

public abstract class SavePaymentMethodIndex {
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod;

    static {
        int[] indices = new int[SavePaymentMethod.values().length];
        try {
            indices[SavePaymentMethod.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[SavePaymentMethod.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[SavePaymentMethod.USER_SELECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod = indices;
    }
}
