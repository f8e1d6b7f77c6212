package ui.colors

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import feedback.MessageSink
import ru.evtatia.sdk.auth.R
import texts.toNotice

/** Opens [url] in the app that views it; with no such app, the user is told in [showMessage]. */
suspend fun Context.openLink(url: String, showMessage: MessageSink) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showMessage.send(getString(R.string.auth_operation_failed).toNotice())
    }
}
