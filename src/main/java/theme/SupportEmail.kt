package theme

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.R
import texts.toNotice

/** Opens a mail to [email] in the user's mail app; with no such app, the user is told in [notices]. */
suspend fun sendSupportEmail(context: Context, email: String, notices: MutableSharedFlow<Notice>) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    } catch (e: ActivityNotFoundException) {
        notices.emit(context.getString(R.string.auth_operation_failed).toNotice())
    }
}
