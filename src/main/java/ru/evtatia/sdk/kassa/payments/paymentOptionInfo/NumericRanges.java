/*
 * Holds two shared e_2 values, built from (0, 9, 1) and (13, 19, 1).
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionInfo;

import M8.e_2;

public abstract class NumericRanges {
    public static final e_2 DIGIT_RANGE = new e_2(0, 9, 1);
    public static final e_2 TEEN_RANGE = new e_2(13, 19, 1);
}
