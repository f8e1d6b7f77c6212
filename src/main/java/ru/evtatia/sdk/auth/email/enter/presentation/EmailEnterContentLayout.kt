/*
 * Lays out the email entry body as a scrollable column with the header and the email field, and
 * places the primary action button below that column. Each edit to the field is written into the
 * caller's emailState before it is passed to onEmailChange, so the field and the view model see
 * the same text. The button's label comes from remote config when webBankir is set, and from a
 * bundled string otherwise.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.kassa.payments.model.mapper.TextInput
import theme.dimens

@Composable
internal fun EmailEnterContentLayout(
    padding: PaddingValues,
    uiState: EmailEnterUiState,
    onAction: () -> Unit,
    onEmailChange: (String) -> Unit,
    emailState: MutableState<String>,
    config: Config,
    remoteConfig: RemoteConfig?,
    webBankir: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // weight(1f) gives the scrolling part all the height the button does not use, so the
        // button stays at the bottom however tall the header and field grow.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            EmailEnterHeader(config, remoteConfig, webBankir)
            TextInput(
                emailState.value,
                { email ->
                    emailState.value = email
                    // The state is written first, so the field's next value is the typed text;
                    // onEmailChange only reports that text onward.
                    onEmailChange(email)
                },
                Modifier.padding(start = dimens().spaceM, top = dimens().spaceM, end = dimens().spaceM),
                stringResource(2131951708),
                stringResource(2131951709),
                uiState.error,
                null,
                !uiState.isProgress,
                null,
                null,
                null,
                null,
                true,
                0
            )
        }
        // For WEBBANKIR there is no fallback to the bundled string: a null remoteConfig or a null
        // text gives an empty label.
        val emailEnterActionText = if (webBankir) {
            remoteConfig?.emailEnterActionText ?: ""
        } else {
            stringResource(2131951704)
        }
        // The button takes the progress flag and the email validity from uiState, and onAction
        // fires when the button is pressed.
        PrimaryButton(
            emailEnterActionText,
            Modifier
                .padding(start = dimens().spaceM, top = dimens().spaceL, end = dimens().spaceM, bottom = dimens().spaceM)
                .fillMaxWidth(),
            uiState.isProgress,
            uiState.emailIsValid,
            onAction
        )
    }
}
