/*
 * Shared inclusive integer ranges with step 1: 0 through 9 and 13 through 19.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionInfo;

import kotlin.ranges.IntProgression;

public abstract class NumericRanges {
    public static final IntProgression DIGIT_RANGE = new IntProgression(0, 9, 1);
    public static final IntProgression TEEN_RANGE = new IntProgression(13, 19, 1);
}
