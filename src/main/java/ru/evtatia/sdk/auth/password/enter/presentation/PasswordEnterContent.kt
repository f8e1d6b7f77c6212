/*
 * Lays out the password entry screen: a scrolling column with a title, an optional warning, an
 * account header, the password field and a restore link, above a continue button at the bottom.
 * The texts come from the process type, product type and remote config passed in. The field's text
 * lives in the caller's passwordState, while loading and failure come from the store's
 * PasswordEnterState. Each edit updates passwordState and then calls onPasswordChange, and the
 * button hands passwordState's current text to onContinue.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import button.PrimaryButton
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.kassa.payments.model.mapper.TextInput
import theme.AuthTheme
import v4.AccountHeader

@Composable
internal fun PasswordEnterContent(
    padding: PaddingValues,
    state: PasswordEnterState,
    processType: ProcessType,
    productType: Config.ProductType?,
    remoteConfig: RemoteConfig?,
    forceLogin: Boolean,
    showServices: Boolean,
    account: Account?,
    passwordState: MutableState<String>,
    failureMapper: AuthUtils,
    onPasswordChange: (String) -> Unit,
    onContinue: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
) = Column(modifier = Modifier.fillMaxSize().padding(padding)) {
    // weight(1f) gives the scrolling part all the height left after the button, so the button
    // stays on screen however long the content grows.
    Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
        // CHANGE_PASSWORD is checked first, so it wins over the product type: a WEBBANKIR
        // change-password flow still gets the string resource. For WEBBANKIR with no remote
        // config, the title is an empty string.
        val title = when {
            processType == ProcessType.CHANGE_PASSWORD -> stringResource(R.string.loginpassword_label)
            productType == Config.ProductType.WEBBANKIR -> remoteConfig?.passwordEnterScreenTitle.orEmpty()
            else -> stringResource(R.string.enter_account_password)
        }
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = AuthTheme.dimens.spaceM),
            style = AuthTheme.typography.title,
        )

        // The warning is not shown at all during a password change.
        if (processType != ProcessType.CHANGE_PASSWORD) {
            val warningModifier = Modifier.padding(
                start = AuthTheme.dimens.spaceM,
                top = AuthTheme.dimens.spaceS,
                end = AuthTheme.dimens.spaceM,
                bottom = AuthTheme.dimens.spaceXL,
            )
            // For WEBBANKIR, forceLogin picks between two remote-config texts, and a null
            // remoteConfig gives empty text; every other product uses the fixed resource.
            val warning = when {
                productType == Config.ProductType.WEBBANKIR -> {
                    if (forceLogin) {
                        remoteConfig?.passwordEnterScreenForceLoginWarning.orEmpty()
                    } else {
                        remoteConfig?.passwordEnterScreenWarning.orEmpty()
                    }
                }
                else -> stringResource(R.string.authentication_warning)
            }
            Text(
                text = warning,
                modifier = warningModifier,
                style = AuthTheme.typography.body.copy(color = AuthTheme.colors.text.secondary),
            )
        }

        // Without an account no header is drawn; with showServices false the header gets an empty
        // service list instead of the account's services.
        if (account != null) {
            AccountHeader(
                title = account.title,
                logoUrl = account.logoUrl,
                services = if (showServices) account.services else emptyList(),
            )
        }

        val passwordModifier = Modifier.padding(
            start = AuthTheme.dimens.spaceM,
            top = AuthTheme.dimens.spaceM,
            end = AuthTheme.dimens.spaceM,
        )
        val password = passwordState.value
        val label = stringResource(R.string.password_hint)
        // Only ErrorInvalidPassword and ErrorInvalidPasswordOrAccount, each carrying attemptsLeft,
        // produce field error text through attemptsErrorMessage; any other failure leaves the
        // field without an error, and no failure gives null.
        val failure = state.failure
        val errorMessage = if (failure == null) {
            null
        } else {
            when (val error = failure.error) {
                is ErrorInvalidPassword -> attemptsErrorMessage(
                    failure,
                    error.attemptsLeft,
                    failureMapper
                )
                is ErrorInvalidPasswordOrAccount -> attemptsErrorMessage(
                    failure,
                    error.attemptsLeft,
                    failureMapper
                )
                else -> null
            }
        }

        TextInput(
            value = password,
            onValueChange = { value ->
                passwordState.value = value
                onPasswordChange(value)
            },
            modifier = passwordModifier,
            label = label,
            error = errorMessage,
            enabled = !state.isLoading,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )

        // The restore link appears by default when no remote config is loaded, and otherwise only
        // if restorePasswordEnabled is true; like the field, it is inert while loading.
        if (remoteConfig == null || remoteConfig.restorePasswordEnabled) {
            Text(
                text = stringResource(R.string.enter_password),
                modifier = Modifier
                    .padding(horizontal = AuthTheme.dimens.spaceM, vertical = AuthTheme.dimens.spaceXS)
                    .clickable(enabled = !state.isLoading, role = Role.Button, onClick = onForgotPasswordClick),
                color = AuthTheme.colors.theme.tint.primary,
                style = AuthTheme.typography.caption,
            )
        }
    }

    // The button sits outside the weighted column and shows progress while loading. Enabling reads
    // state.password from the store, so the button stays off until the store holds a non-empty
    // password, while the click sends the locally held passwordState text.
    PrimaryButton(
        text = stringResource(R.string.btn_continue),
        modifier = Modifier
            .padding(
                start = AuthTheme.dimens.spaceM,
                top = AuthTheme.dimens.spaceL,
                end = AuthTheme.dimens.spaceM,
                bottom = AuthTheme.dimens.spaceM,
            )
            .fillMaxWidth(),
        progress = state.isLoading,
        enabled = !state.password.isNullOrEmpty(),
        onClick = { onContinue(passwordState.value) },
    )
}
