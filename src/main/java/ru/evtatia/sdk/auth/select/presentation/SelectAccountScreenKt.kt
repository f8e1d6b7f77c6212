/*
 * Builds the Compose screen where the user picks an account. SelectAccountScreen wraps everything
 * in a Scaffold with a back-button top bar and a snackbar host, and sends each incoming notice to
 * that snackbar through a shared host state. With no accounts it shows an empty-state image.
 * Otherwise SelectAccountContent shows a title, a subtitle and a list of account rows, plus a
 * trailing create-account row for registration or enrollment. Title, Subtitle and AgreementTitle
 * choose their text from the process type, the product type and the optional remote config.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.colors
import theme.dimens
import theme.rememberNoticeState as rememberNoticeController
import theme.typography
import effect.CollectNotices as NoticesEffect
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar as TopBar
import snackbar.NoticeSnackbar as NoticeSnackbarHost
import notice.Notices
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.ImageWithTitle
import text.LinkedText
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography

@Composable
internal fun EmptyStateIcon() {
    // Medium vertical and large horizontal spacing are applied first; the navigation-bar inset is
    // added below as extra bottom padding.
    val modifier = Modifier
        .padding(vertical = LocalDimens.current.spacingMedium)
        .padding(horizontal = LocalDimens.current.spacingLarge)
    val density = LocalDensity.current
    // keeps the content above the navigation bar
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    ImageWithTitle(
        painterResource(ru.evtatia.sdk.kassa.payments.R.drawable.ic_search_48),
        stringResource(ru.evtatia.sdk.auth.R.string.auth_select_account_empty_screen_icon_title),
        modifier.padding(bottom = bottomInset)
    )
}

@Composable
internal fun AccountsList(list: ArrayList<Any>, longAccountId: Boolean, onCreateAccount: () -> Unit, onSelectAccount: (Account) -> Unit) {
    LazyColumn {
        items(list) { item ->
            when (item) {
                is AccountItem -> AccountListItem(item, longAccountId, onSelectAccount)
                is CreateAccountItem -> CreateAccountListItem(onCreateAccount)
            }
        }
    }
}

@Composable
internal fun ColumnScope.SelectAccountContent(
    processType: ProcessType,
    productType: Config.ProductType?,
    accounts: List<Account>,
    config: RemoteConfig?,
    longAccountId: Boolean,
    fullScreenMode: Boolean,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Account) -> Unit
) {
    // Accounts keep their incoming order and the create row always goes last. For example, two
    // accounts in REGISTRATION give three rows with the create row third, while two accounts in
    // any other process type give two rows.
    val list = ArrayList<Any>()
    list.addAll(accounts.map { AccountItem(it, longAccountId) })
    if (processType == ProcessType.REGISTRATION || processType == ProcessType.ENROLLMENT) {
        list.add(CreateAccountItem)
    }
    // weight(1f) makes this column fill the height left over in the outer column, so the agreement
    // text below it stays at the bottom. This is why the function needs a ColumnScope receiver.
    Column(modifier = Modifier.weight(1f)) {
        Title(processType, productType, config)
        Subtitle(processType, productType, config)
        AccountsList(list, fullScreenMode, onCreateAccount, onSelectAccount)
    }
    AgreementTitle(processType, productType, config)
}

@Composable
internal fun AgreementTitle(processType: ProcessType, productType: Config.ProductType?, config: RemoteConfig?) {
    // The agreement text is shown only for registration or enrollment with WEBBANKIR. If the
    // config or its field is null, it falls back to an empty string instead of a resource.
    if (processType in listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT) &&
        productType == Config.ProductType.WEBBANKIR) {
        val modifier = Modifier
            .padding(horizontal = dimens().spacingLarge)
            .padding(bottom = dimens().spacingLarge)
        val text = config?.selectAccountEnrollmentScreenAgreementTitle.orEmpty()
        LinkedText(modifier, text, typography().caption.copy(color = colors().text.secondary))
    }
}

@Composable
internal fun SelectAccountScreen(
    state: SelectAccountState,
    notices: Notices,
    processType: ProcessType,
    productType: Config.ProductType?,
    config: RemoteConfig?,
    accounts: List<Account>,
    longAccountId: Boolean,
    fullScreenMode: Boolean,
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Account) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. The notice controller and the
    // Scaffold's snackbar host both use it, so notices shown through the controller appear in that
    // host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeController = rememberNoticeController(snackbarHostState)
    NoticesEffect(notices) { notice -> noticeController.show(notice) }
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = { TopBar(onBack) },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, noticeController) },
        backgroundColor = LocalColors.current.background.primary
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // With an empty account list, no title, subtitle, create row or agreement text is
            // shown, even for REGISTRATION or ENROLLMENT.
            if (accounts.isEmpty()) {
                EmptyStateIcon()
            } else {
                SelectAccountContent(
                    processType,
                    productType,
                    accounts,
                    config,
                    longAccountId,
                    fullScreenMode,
                    onCreateAccount,
                    onSelectAccount
                )
            }
        }
    }
}

@Composable
internal fun Subtitle(processType: ProcessType, productType: Config.ProductType?, config: RemoteConfig?) {
    val modifier = Modifier.padding(horizontal = dimens().spacingLarge, vertical = dimens().spacingMedium)
    // The config text is used only for registration or enrollment with WEBBANKIR and a non-null
    // config. In every other case the Text is still laid out with its padding, but with empty
    // content.
    val subtitle = if (processType in listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT) &&
        productType == Config.ProductType.WEBBANKIR && config != null) {
        config.selectAccountEnrollmentScreenSubtitle.orEmpty()
    } else {
        ""
    }
    Text(
        subtitle,
        modifier,
        color = colors().text.secondary,
        style = typography().body
    )
}

@Composable
internal fun Title(processType: ProcessType, productType: Config.ProductType?, config: RemoteConfig?) {
    val dimensions = LocalDimens.current
    val modifier = Modifier.padding(horizontal = dimensions.spacingLarge)
    // Registration and enrollment with WEBBANKIR take the title from the remote config, which is
    // empty when the config is null. Other product types use the enrollment resource string, and
    // all other process types use the general accounts title.
    val string = when (processType) {
        ProcessType.REGISTRATION,
        ProcessType.ENROLLMENT -> when (productType) {
            Config.ProductType.WEBBANKIR -> config?.selectAccountEnrollmentScreenTitle.orEmpty()
            else -> stringResource(ru.evtatia.sdk.auth.R.string.auth_select_account_enrollment_screen_title)
        }
        else -> stringResource(ru.evtatia.sdk.auth.R.string.auth_select_accounts_screen_title)
    }
    Text(string, modifier, style = LocalTypography.current.title)
}
