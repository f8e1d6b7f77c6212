package ru.evtatia.sdk.auth.select

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure

/** The select-account screen's state: the accounts shown, or the chosen one being sent. */
sealed class SelectAccountState

data object SelectAccountContent : SelectAccountState()

data object SelectAccountProgress : SelectAccountState()

/** The select-account screen's actions. */
sealed class SelectAccountAction

/** The account [uid] was chosen in the process [processId] (of [processType], expiring at [expireAt]). */
data class g_2(val uid: String, val processId: String, val expireAt: OffsetDateTime?, val processType: ProcessType) : SelectAccountAction()

/** The server took the choice: the process at its next step, signed in to [account]. */
data class AccountSelected(val process: Process, val account: UserAccount) : SelectAccountAction()

/** The server refused the choice, or did not answer. */
data class SelectAccountFailed(val failure: Failure) : SelectAccountAction()
