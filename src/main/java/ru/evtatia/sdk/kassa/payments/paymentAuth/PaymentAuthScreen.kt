/*
 * Draws the auth screen inside a Compose restart group and registers how to draw it again on
 * recomposition.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The payment auth screen: [message], a progress while [loading], and a way back when [canGoBack]. */
object PaymentAuthScreen {
    @JvmStatic
    fun Content(modifier: Modifier, canGoBack: Boolean, message: String, loading: Boolean, onCloseTriggered: () -> Any?, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1102373527)
        Column(modifier) {
            Text(message)
            // The progress indicator and the back button appear only when their flags are set, and
            // the button calls onCloseTriggered.
            if (loading) CircularProgressIndicator()
            if (canGoBack) TextButton(onClick = { onCloseTriggered() }) { Text("Назад") }
        }
        // The restart scope gets a lambda built from all of this call's arguments. The composer
        // can then re-run the content with the same inputs. It is registered only after the group
        // has ended.
        val lambda = PaymentAuthComposable(modifier, canGoBack, message, loading, onCloseTriggered, changed)
        group.endRestartGroup().updateScope { c, i -> lambda.invoke(c, i) }
    }
}
