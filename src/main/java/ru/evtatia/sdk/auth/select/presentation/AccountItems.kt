package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.Account
import theme.AuthTheme

/** What the select-account screen shows: the accounts to choose from, and whether a choice is being sent. */
data class SelectAccountState(val accounts: List<Account> = emptyList(), val isProgress: Boolean = false)

/** A row of the account list: [account], its title in full when [longAccountId], else on one line. */
data class AccountItem(val account: Account, val longAccountId: Boolean)

/** The list's last row: create a new account. */
data object CreateAccountItem

@Composable
internal fun AccountListItem(item: AccountItem, longAccountId: Boolean, onSelect: (Account) -> Unit) =
    Column(
        Modifier.fillMaxWidth()
            .clickable(role = Role.Button) { onSelect(item.account) }
            .padding(horizontal = AuthTheme.dimens.spaceL, vertical = AuthTheme.dimens.spaceS)
    ) {
        Text(item.account.title, maxLines = if (longAccountId) Int.MAX_VALUE else 1, style = AuthTheme.typography.body)
        if (item.account.services.isNotEmpty()) {
            Text(item.account.services.joinToString(", "), color = AuthTheme.colors.text.secondary, style = AuthTheme.typography.caption)
        }
    }

@Composable
internal fun CreateAccountListItem(onCreate: () -> Unit) =
    Text(
        stringResource(R.string.auth_select_account_create),
        Modifier.fillMaxWidth()
            .clickable(role = Role.Button, onClick = onCreate)
            .padding(horizontal = AuthTheme.dimens.spaceL, vertical = AuthTheme.dimens.spaceM),
        color = AuthTheme.colors.theme.tint.primary,
        style = AuthTheme.typography.body
    )
