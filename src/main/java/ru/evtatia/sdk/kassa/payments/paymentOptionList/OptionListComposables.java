/*
 * Wraps the two OptionListComposable instances in l0.b_2 objects with fixed integer keys, kept as
 * shared static constants.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class OptionListComposables {
    public static final l0.b_2 LOADING_LAMBDA = new l0.b_2(-1467641377, OptionListComposable.LOADING_COMPOSABLE, false);
    public static final l0.b_2 CONTENT_LAMBDA = new l0.b_2(1092393540, OptionListComposable.CONTENT_COMPOSABLE, false);
}
