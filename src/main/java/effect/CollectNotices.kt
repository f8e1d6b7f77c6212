package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import notice.Notice
import notice.Notices

/** Hands every notice of [notices] to [handler] while the screen is composed. */
@Composable
fun CollectNotices(notices: Notices, handler: suspend (Notice) -> Unit) =
    LaunchedEffect(notices) { notices.collect { handler(it) } }
