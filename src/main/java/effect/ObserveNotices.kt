package effect

import androidx.compose.runtime.Composable
import notice.Notice
import notice.Notices

/** [CollectNotices] under the name the bank-list file uses. */
@Composable
fun ObserveNotices(notices: Notices, handler: suspend (Notice) -> Unit) = CollectNotices(notices, handler)
