/*
 * Composable lambda object that stores its screen arguments and renders PaymentAuthScreen.Content
 * with them each time Compose calls it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.Unit;

public final class PaymentAuthComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean canGoBack;
    public final String message;
    public final boolean onCancel;
    public final kotlin.jvm.functions.Function0 onCloseTriggered;
    /**
     * Flag word captured at creation; its lowest bit is set before it is passed on, so 4 becomes 5
     * and 5 stays 5.
     */
    public final int state;

    public PaymentAuthComposable(androidx.compose.ui.Modifier modifier, boolean canGoBack, String message, boolean onCancel, kotlin.jvm.functions.Function0 onCloseTriggered, int state) {
        this.modifier = modifier;
        this.canGoBack = canGoBack;
        this.message = message;
        this.onCancel = onCancel;
        this.onCloseTriggered = onCloseTriggered;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the untyped Function2 call by unboxing the Integer and returning Unit, so the
        // second argument must be an Integer.
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        PaymentAuthScreen.Content(this.modifier, this.canGoBack, this.message, this.onCancel, this.onCloseTriggered, composer, d0.b_2.y(this.state | 1));
    }
}
