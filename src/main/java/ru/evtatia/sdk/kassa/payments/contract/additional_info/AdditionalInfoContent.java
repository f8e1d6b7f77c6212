/*
 * Compose bodies for the AdditionalInfoActivity screen, chosen by variant. The default variant
 * draws MoneyPaymentComposeContent and hands it an instance of variant 0 for the same activity.
 * Variant 0 picks an insets controller for the running API level, sets the system bar appearance
 * from the current dark mode, then draws the activity's content with its parameters. Both variants
 * skip all work when the change flags show no input change and the composer allows skipping.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import kotlin.jvm.functions.Function2;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerBase;

import android.os.Build;
import android.support.v4.media.session.a_2;
import android.view.Window;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import lambda.ComposableLambdas;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class AdditionalInfoContent implements Function2 {
    public final int variant;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoContent(AdditionalInfoActivity additionalInfoActivity, int variant) {
        this.variant = variant;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                Composer composerImpl;
                // (changed & 3) == 2 means the two low change bits report unchanged inputs; only
                // then, and only if getSkipping is true, is the group skipped.
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AdditionalInfoActivity activity = this.activity;
                Window window = activity.getWindow();
                activity.getWindow().getDecorView();
                // Picks the controller by API level: 35 and up, 30 to 34, 26 to 29, and the base
                // one below 26.
                a_2 insetsController = Build.VERSION.SDK_INT >= 35
                        ? new InsetsControllerApi35(window)
                        : Build.VERSION.SDK_INT >= 30
                            ? new InsetsControllerApi30(window)
                            : Build.VERSION.SDK_INT >= 26
                                ? new InsetsControllerApi26(window)
                                : new InsetsControllerBase(window);
                // Light system bar icons are used only outside dark mode
                insetsController.Q(!FragmentComposeViewKt.isUiModeDark(activity));
                insetsController.P(!FragmentComposeViewKt.isUiModeDark(activity));
                // The stored parameters are cast to AdditionalInfoParams before drawing, and 0 is
                // passed as the change flags.
                activity.content((AdditionalInfoParams)activity.infoParams.getValue(), composer, 0);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and draws the outer wrapper.
            default: final Composer composer = (Composer)p1;
            final int changed = ((Number)p2).intValue();
            Composer composerImpl;
            if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // The inner body is a new variant-0 instance for the same activity, given to
            // rememberLambda under a fixed integer key, so the wrapper's content is the screen
            // drawn above.
            FragmentComposeViewKt.MoneyPaymentComposeContent(false, ComposableLambdas.rememberLambda(-564479059, new AdditionalInfoContent(this.activity, 0), composer), composer, 48, 1);
            return Unit.INSTANCE;
        }
    }
}
