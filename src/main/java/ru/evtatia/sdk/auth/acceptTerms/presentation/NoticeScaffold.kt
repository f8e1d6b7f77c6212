package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import effect.CollectNotices
import notice.Notices
import snackbar.NoticeSnackbar
import theme.rememberNoticeState

/** The plain auth screens' scaffold: the back bar calling [onBack], [content], and a snackbar showing each of [notices]. */
@Composable
fun NoticeScaffold(notices: Notices, onBack: () -> Unit, content: @Composable () -> Unit) {
    val hostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(hostState)
    CollectNotices(notices) { noticeState.show(it) }
    Scaffold(topBar = { AcceptTermsTopBar(onBack) }, snackbarHost = { NoticeSnackbar(hostState, noticeState) }) { content() }
}
