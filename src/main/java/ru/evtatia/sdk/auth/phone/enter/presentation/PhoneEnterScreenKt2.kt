/*
 * Builds the phone entry screen in Compose and decides when the entered number is acceptable for
 * the current process type. PhoneEnterScreen sets up the scaffold, top bar and snackbar notices,
 * then hands the state to PhoneEnterLayout. The layout keeps the typed phone as saveable local
 * state and recomputes validity on every edit with isPhoneValid. ContentBody then turns that phone
 * and validity into the Next button and the optional extra actions. User actions leave through the
 * callbacks only; the screen never changes the state it is given.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import button.FlatButton
import button.PrimaryButton
import com.google.i18n.phonenumbers.PhoneNumberUtil
import effect.CollectNotices
import text.LinkedText as LinkText
import notice.Notices
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import ru.evtatia.sdk.kassa.payments.model.mapper.TextInput as InputField
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar as TopBar
import snackbar.NoticeSnackbar as NoticeHost
import theme.AppTheme
import theme.rememberNoticeState

/**
 * Matches any single character that is neither a digit nor a plus sign.
 */
internal val nonDigitRegex = Regex("[^\\d+]")

/**
 * Matches a leading "+7", "7" or "8" at the very start of a string.
 */
internal val countryPrefixRegex = Regex("^(\\+7|7|8)")

/**
 * Phone input with a fixed keyboard type and a single line. The raw text is passed through
 * unchanged, and its display is shaped by PhoneVisualTransformation built from prefix and hint.
 * The placeholderChar parameter is not read here.
 */
@Composable
@Suppress("UnusedParameter")
internal fun PhoneField(
    phone: String,
    prefix: String,
    modifier: Modifier,
    hint: String,
    placeholderChar: Char = '0',
    label: String,
    enabled: Boolean,
    onPhoneChanged: (String) -> Unit
) {
    // onPhoneChanged receives the untransformed text, so callers store and validate the digits the
    // user typed, not the formatted display.
    InputField(
        value = phone,
        onValueChange = onPhoneChanged,
        modifier = modifier,
        label = label,
        enabled = enabled,
        visualTransformation = PhoneVisualTransformation(prefix, hint),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        singleLine = true
    )
}

/**
 * Bottom action area, placed below the scrolling part of the layout. It receives the current phone
 * and validity from PhoneEnterLayout rather than holding its own state.
 */
@Composable
@Suppress("ComplexMethod", "LongParameterList")
private fun ContentBody(
    content: Content,
    phone: String,
    isValid: Boolean,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Sends the current phone text, not a value from content. Disabled until isPhoneValid
        // accepts the input, and shows progress while content.isProgress is set.
        PrimaryButton(
            text = stringResource(id = R.string.next),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.spaceM,
                    top = AppTheme.dimens.spaceL,
                    end = AppTheme.dimens.spaceM,
                    bottom = AppTheme.dimens.spaceM
                )
                .fillMaxWidth(),
            progress = content.isProgress,
            enabled = isValid,
            onClick = { onActionClick(phone) }
        )

        // Only password recovery offers this extra button. In that process the link text in the
        // layout above is hidden instead.
        if (processType == ProcessType.PASSWORD_RECOVERY) {
            FlatButton(
                text = stringResource(id = R.string.password_reset_hint),
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.spaceM,
                        end = AppTheme.dimens.spaceM,
                        bottom = AppTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                onClick = onPhoneDisabledClick
            )
        }

        // The linked text appears only when all three checks pass: config is non-null with
        // identificationAccessible true, its processType is LOGIN_SBER, and the link status is
        // ACCOUNT_CREATED. Links inside it go to onUrlClick.
        if (config?.identificationAccessible == true) {
            if (config.processType == Config.ProcessType.LOGIN_SBER) {
                if (oauthLinkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED) {
                    LinkText(
                        modifier = Modifier
                            .padding(bottom = AppTheme.dimens.spaceM)
                            .padding(horizontal = AppTheme.dimens.spaceM),
                        text = stringResource(id = R.string.auth_oath_already_linked),
                        style = AppTheme.typography.caption.copy(color = AppTheme.colors.text.secondary),
                        onUrlClick = onUrlClick
                    )
                }
            }
        }
    }
}

/**
 * Holds the phone text and its validity, and renders the title, input field and hint above
 * ContentBody.
 */
@Composable
@Suppress("ComplexMethod", "LongParameterList")
private fun PhoneEnterLayout(
    content: Content,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    isNotEdit: Boolean,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    ) {

    // Saveable, so typed text survives recreation. Starts from predefinedPhone, or from an empty
    // string when that is null.
    val phone = rememberSaveable { mutableStateOf(content.predefinedPhone.orEmpty()) }
    // Not saveable. On recreation the initializer runs again against the restored phone, so
    // validity matches the restored text. After that, it changes only when an input callback runs.
    val isValid = remember {
        mutableStateOf(isPhoneValid(phone.value, content.selectedCountry.countryCode, processType))
    }

    Column(Modifier.fillMaxSize()) {
        // imePadding with vertical scrolling keeps the field reachable above the keyboard, while
        // ContentBody stays outside this scrolling column.
        Column(
            Modifier
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            // The title text depends only on whether the process is CHANGE_PHONE.
            Text(
                if (processType == ProcessType.CHANGE_PHONE) {
                    stringResource(id = R.string.yoo_money_phone_screen_title_change_phone)
                } else {
                    stringResource(id = R.string.yoo_money_phone_screen_title_enter)
                },
                Modifier.padding(horizontal = AppTheme.dimens.spaceM),
                style = AppTheme.typography.title
            )

            // With isNotEdit, the field shows the country prefix plus a space and a mask hint, for
            // example a prefix "+7" is shown as "+7 ". Otherwise a plain field is used with a
            // generic label.
            if (isNotEdit) {
                PhoneField(
                    phone = phone.value,
                    prefix = "${content.selectedCountry.phonePrefix} ",
                    hint = "000 000-00-00",
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.spaceM,
                            top = AppTheme.dimens.spaceM,
                            end = AppTheme.dimens.spaceM
                        ),
                    label = stringResource(id = R.string.yoo_money_phone_hint, content.selectedCountry.title),
                    enabled = content.isProgress.not(),
                    onPhoneChanged = { value ->
                        phone.value = value
                        isValid.value = isPhoneValid(value, content.selectedCountry.countryCode, processType)
                    }
                )
            } else {
                // This branch has no visual transformation, and its label does not include the
                // country title. Validation is the same as in the other branch.
                InputField(
                    value = phone.value,
                    onValueChange = { value ->
                        phone.value = value
                        isValid.value = isPhoneValid(value, content.selectedCountry.countryCode, processType)
                    },
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.spaceM,
                            top = AppTheme.dimens.spaceM,
                            end = AppTheme.dimens.spaceM
                        ),
                    label = stringResource(id = R.string.yoo_money_phone_label),
                    enabled = content.isProgress.not(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    singleLine = true
                )
            }

            // Hidden during password recovery. Its click is disabled while a request is in
            // progress and calls onCountryClick.
            if (processType != ProcessType.PASSWORD_RECOVERY) {
                Text(
                    stringResource(id = R.string.yoo_money_phone_screen_description_phone_disabled),
                    Modifier
                        .padding(AppTheme.dimens.spaceS)
                        .padding(horizontal = AppTheme.dimens.spaceM)
                        .clickable(
                            enabled = content.isProgress.not(),
                            role = Role.Button,
                            onClick = onCountryClick
                        ),
                    color = AppTheme.colors.theme.tint.link,
                    style = AppTheme.typography.body
                )
            }
        }

        // Positional arguments must follow ContentBody's parameter order.
        ContentBody(
            content,
            phone.value,
            isValid.value,
            config,
            processType,
            oauthLinkStatus,
            onActionClick,
            onPhoneDisabledClick,
            onUrlClick
        )
    }
}

/**
 * Entry point of the screen. The state must actually be a Content instance, because the cast below
 * throws ClassCastException for any other PhoneEnterState.
 */
@Composable
internal fun PhoneEnterScreen(
    state: PhoneEnterState,
    notices: Notices,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    isNotEdit: Boolean,
    onBack: () -> Unit,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {

    // The snackbar host state is remembered so it survives recomposition. The notice state wraps
    // it, and CollectNotices shows each incoming notice through it.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)

    CollectNotices(notices) { notice -> noticeState.show(notice) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBar(onBack = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = AppTheme.colors.theme.background,
        content = {
            PhoneEnterLayout(
                content = state as Content,
                config = config,
                processType = processType,
                oauthLinkStatus = oauthLinkStatus,
                isNotEdit = isNotEdit,
                onCountryClick = onCountryClick,
                onActionClick = onActionClick,
                onPhoneDisabledClick = onPhoneDisabledClick,
                onUrlClick = onUrlClick
            )
        }
    )
}

/**
 * For password recovery, any non-empty text counts as valid. Otherwise the text is parsed with
 * libphonenumber using countryCode as the default region, and it passes only when the result is
 * IS_POSSIBLE. A possible-length check does not confirm that the number is assigned.
 */
private fun isPhoneValid(phone: String, countryCode: String, processType: ProcessType): Boolean {
    if (processType == ProcessType.PASSWORD_RECOVERY) {
        return phone.isNotEmpty()
    } else {
        // Any exception from parsing or checking, such as a parse failure on malformed text,
        // yields false. A failure therefore keeps the Next button disabled instead of crashing the
        // screen.
        return try {
            val phoneNumber = phoneNumberUtil.parse(phone, countryCode)
            phoneNumberUtil.isPossibleNumberWithReason(phoneNumber) == PhoneNumberUtil.ValidationResult.IS_POSSIBLE
        } catch (e: Exception) {
            false
        }
    }
}
