package ru.evtatia.sdk.auth.router

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The sign-in flow's routes; each knows whether it is already on the back stack. */
sealed class AuthRoute {
    data class Nickname(val nickname: String, val isAddedToBackStack: Boolean) : AuthRoute()

    data class PassportProfile(val isAddedToBackStack: Boolean) : AuthRoute()

    /** The flow's first screen: it creates the process and opens its first step. */
    data object AuthLoading : AuthRoute()

    /** The terms of the enrollment [processId]. */
    data class AcceptTerms(val processId: String) : AuthRoute()

    /** The password of the [processType] process [processId], for the [account] chosen if any. */
    data class PasswordEnter(val processId: String, val processType: ProcessType, val account: Account? = null) : AuthRoute()

    /** The [accounts] the process [processId] offers to go on with. */
    data class SelectAccount(val processId: String, val expireAt: OffsetDateTime?, val processType: ProcessType, val accounts: List<Account>) : AuthRoute()

    /**
     * The sign-in finished: the process [processId] of [processType], or the [applicationInfo] it
     * was for; with an [accessToken] it bound a social account ([bindSocialAccountResult]).
     */
    data class AuthFinishingSuccess(
        val processType: ProcessType,
        val processId: String,
        val accessToken: String? = null,
        val applicationInfo: Any? = null,
        val bindSocialAccountResult: Any? = null,
    ) : AuthRoute()

    /** The social account signed in with has no account here. */
    data object OauthNotFound : AuthRoute()

    /** Signing in through the social service failed. */
    data object OauthFailure : AuthRoute()

    /** The email of the [processType] process [processId] ([prefilledEmail] to start with), its code, its password, its phone. */
    data class EmailEnter(val processId: String, val processType: ProcessType, val prefilledEmail: String? = null) : AuthRoute()

    data class EmailConfirm(val processId: String) : AuthRoute()

    data class PasswordCreate(val processId: String) : AuthRoute()

    data class PhoneEnter(val processId: String, val processType: ProcessType) : AuthRoute()

    /** The phone field's country list, opened at [current]. */
    data class PhoneCountries(val current: CountryCallingCode) : AuthRoute()

    /** The SMS code of [processId], [secretLength] digits, valid until [expireAt]. */
    data class PhoneConfirm(val processId: String, val processType: ProcessType, val secretLength: Int, val expireAt: OffsetDateTime) : AuthRoute()

    /** The login of the sign-in. */
    data object LoginEnter : AuthRoute()
}
