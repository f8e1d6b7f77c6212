/*
 * Zero-argument actions bound to an AdditionalInfoActivity, where variant picks the behaviour:
 * variant 0 reads the required AdditionalInfoParams from the activity's launch intent, and every
 * other variant finishes the activity.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.content.Intent;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AdditionalInfoAction implements Function0 {
    public final int variant;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoAction(AdditionalInfoActivity additionalInfoActivity, int variant) {
        this.variant = variant;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 differs; cases 1, 2, 3 and default all finish the activity and return
        // Unit, so any value other than 0 closes the screen.
        switch (variant) {
            case 0: {
                int i = AdditionalInfoActivity.stable;
                Intent intent = activity.getIntent();
                Parcelable additionalInfoParams = intent.getParcelableExtra("ADDITIONAL_INFO_PARAMS");
                // A missing extra under ADDITIONAL_INFO_PARAMS raises IllegalArgumentException, so
                // a caller gets either a non-null params object or an exception.
                if (additionalInfoParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // An extra of another Parcelable type would fail this cast with
                // ClassCastException.
                return (AdditionalInfoParams)additionalInfoParams;
            }
            case 1: {
                int i = AdditionalInfoActivity.stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                int i = AdditionalInfoActivity.stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 3: {
                int i = AdditionalInfoActivity.stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                int i = AdditionalInfoActivity.stable;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
