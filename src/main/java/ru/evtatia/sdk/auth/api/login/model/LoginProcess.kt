package ru.evtatia.sdk.auth.api.login.model

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

/** A login process at one of its steps. */
sealed class LoginProcess : Process {
    override val processType get() = ProcessType.LOGIN
}

/** The account's password is asked for. */
data class LoginProcessEnterPassword(override val processId: String) : LoginProcess()

/** An SMS code sent to [phone] is asked for; the process expires at [expireAt]. */
data class LoginProcessConfirmPhone(override val processId: String, val phone: String?, val expireAt: OffsetDateTime?) : LoginProcess()

/** The phone belongs to several [accounts]: the one to sign in to is asked for; the process expires at [expireAt]. */
data class LoginProcessSelectAccount(override val processId: String, val accounts: List<Account>, val expireAt: OffsetDateTime?) : LoginProcess()

/** The user signed in: the process can be finished. */
data class LoginProcessSuccess(override val processId: String) : LoginProcess()

/** The account signs in through the social [oauthService]: its answer to [oauthCodeParameters] is asked for. */
data class LoginProcessEnterOauthCode(
    override val processId: String,
    val oauthService: ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider,
    val oauthCodeParameters: ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters,
) : LoginProcess()
