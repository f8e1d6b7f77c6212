/*
 * Shows the given notice state in the given snackbar host through the shared NoticeSnackbar.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import notice.NoticeState
import snackbar.NoticeSnackbar

@Composable
internal fun PasswordEnterSnackbarContent(
    snackbarHostState: SnackbarHostState,
    title: NoticeState
) = with(title) {
    NoticeSnackbar(snackbarHostState, title)
}
