package snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeState

/** The snackbar host that shows what [noticeState] sends to [hostState]. */
@Composable
fun NoticeSnackbar(hostState: SnackbarHostState, noticeState: NoticeState) = SnackbarHost(hostState)
