/*
 * Mutable box for one OptionSelection, null until a caller assigns it.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.model.OptionSelection;

public final class OptionSelectionHolder {
    public OptionSelection selection;
}
