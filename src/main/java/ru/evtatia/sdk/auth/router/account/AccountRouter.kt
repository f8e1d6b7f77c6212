package ru.evtatia.sdk.auth.router.account

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.router.auth.AuthFlow
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The router of the account screens: an account chosen goes to [onAccount] before its process's next step opens. */
class AccountRouter(private val flow: AuthFlow, private val onAccount: (UserAccount) -> Unit) : AuthRouter(flow) {
    suspend fun accountSelected(account: UserAccount, process: Process) {
        onAccount(account)
        flow.open(process)
    }
}
