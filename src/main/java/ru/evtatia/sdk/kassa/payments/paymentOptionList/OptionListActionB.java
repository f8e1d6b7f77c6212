/*
 * Stateless OptionListAction, reached only through its INSTANCE field.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class OptionListActionB extends OptionListAction {
    public static final OptionListActionB INSTANCE = new OptionListActionB();
}
