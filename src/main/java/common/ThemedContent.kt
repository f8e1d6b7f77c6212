package common

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeState
import theme.ThemeVariant

/** [content] in the [variant] palette. */
@Composable
fun ThemedContent(variant: ThemeVariant, content: @Composable () -> Unit) = content()

/** The notice host over [hostState]. */
@Composable
fun rememberNoticeHost(hostState: SnackbarHostState): NoticeState = theme.rememberNoticeState(hostState)
