package ru.evtatia.sdk.kassa.payments.ui.compose

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

/** Whether the device is in night mode. */
fun isUiModeDark(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The payment SDK's screens' frame around [content]. */
@Composable
fun MoneyPaymentComposeContent(darkTheme: Boolean = false, content: @Composable () -> Unit) = content()

/** [MoneyPaymentComposeContent] as compiled code calls it: the composer, changed and default flags are the compiled form's. */
fun MoneyPaymentComposeContent(darkTheme: Boolean, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
    MoneyPaymentComposeContent(darkTheme) { content(composer, 0) }

/** A view showing [content] in the SDK's frame, for a fragment. */
fun Context.fragmentComposeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(this).apply { setContent { MoneyPaymentComposeContent(isUiModeDark(context), content) } }
