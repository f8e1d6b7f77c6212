/*
 * Sends the account choice of a select-account step to the sign-in server through ProcessSteps. It
 * then turns the result into the screen's next action.
 */
package ru.evtatia.sdk.auth.select.impl

import keys.KeyProvider
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSelectAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectAccountFailed
import ru.evtatia.sdk.auth.select.g_2

/** The select-account screen's interactor for the process [process], which offers its accounts, on the sign-in server. */
class SelectAccountInteractor(private val steps: ProcessSteps, private val process: LoginProcessSelectAccount) : KeyProvider {

    /**
     * On success, the chosen account is found by uid among the process's accounts to build a
     * UserAccount with its uid and title. first throws NoSuchElementException if no account
     * matches. On failure, the error is cast to Failure.
     */
    override suspend fun selectAccount(action: g_2): SelectAccountAction = steps.selectAccount(process, action.uid).fold(
        onSuccess = { next ->
            val account = process.accounts.first { it.uid == action.uid }
            AccountSelected(next, UserAccount(account.uid, account.title))
        },
        onFailure = { SelectAccountFailed(it as Failure) },
    )
}
