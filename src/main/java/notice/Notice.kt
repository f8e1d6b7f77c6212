package notice

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.Flow

/** A message a screen shows in its snackbar. */
data class Notice(val message: String) {
    /** The obfuscated name of [message]. */
    val a: String get() = message
}

/** The notices a screen is sent. */
typealias Notices = Flow<Notice>

/** Shows notices in [hostState]'s snackbar; [shown] keeps every one, in order. */
class NoticeState(private val hostState: SnackbarHostState = SnackbarHostState()) {
    val shown = mutableListOf<Notice>()

    suspend fun show(notice: Notice) {
        shown.add(notice)
        hostState.showSnackbar(notice.message)
    }

    /** [show], as the finishing-failure screen calls it. */
    suspend fun send(notice: Notice) = show(notice)

    /** The obfuscated name of [show]. */
    suspend fun z(notice: Notice) = show(notice)
}
