/*
 * Stateless OptionListAction, shared through its single INSTANCE field.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class OptionListActionA extends OptionListAction {
    public static final OptionListActionA INSTANCE = new OptionListActionA();
}
