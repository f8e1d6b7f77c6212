/*
 * Stateless OptionListAction, shared through the INSTANCE singleton field.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class OptionListActionC extends OptionListAction {
    public static final OptionListActionC INSTANCE = new OptionListActionC();
}
