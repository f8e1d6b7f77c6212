package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreen

/** The 2FA screens' waiting and failure states as compiled code calls them. */
object o0_2 {
    /** A spinner. */
    @JvmStatic
    fun n(composer: Composer, changed: Int) = LoadingStateScreen(null, composer, changed, 1)

    /** A failure: its [title], the [message] (else the [error]'s) and the [action] to take. */
    @JvmStatic
    fun f(title: String, message: String?, error: Throwable?, action: String?, composer: Composer, changed: Int) {
        Column {
            Text(title)
            (message ?: error?.message)?.let { Text(it) }
            action?.let { Text(it) }
        }
    }
}
