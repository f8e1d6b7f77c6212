/*
 * Compose content lambdas for the option list, chosen by kind: kind 0 draws LoadingStateScreen,
 * and any other kind draws MoneyPaymentComposeContent wrapping LOADING_LAMBDA, which itself runs
 * kind 0. OptionListComposables wraps the two shared instances as composable lambdas.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import kotlin.Unit;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;

public final class OptionListComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final OptionListComposable LOADING_COMPOSABLE = new OptionListComposable(0);
    public static final OptionListComposable CONTENT_COMPOSABLE = new OptionListComposable(1);
    public final int kind;

    public OptionListComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // Skips the group when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).z()) {
                    composerImpl.Q();
                } else {
                    LoadingStateScreenKt.LoadingStateScreen(null, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).z()) {
                    composerImpl.Q();
                } else {
                    // Passes false and LOADING_LAMBDA, so this branch shows the loading screen
                    // inside MoneyPaymentComposeContent.
                    FragmentComposeViewKt.MoneyPaymentComposeContent(false, OptionListComposables.LOADING_LAMBDA, composer, 48, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
