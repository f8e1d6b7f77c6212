package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** The answer of the social [provider]'s sign-in that an OAuth step is given: its [code] and what comes with it. */
abstract class SocialAccountEnterOauthCodeRequest(val provider: OauthServiceProvider) {
    abstract val code: String?
}

/** Sber ID's [code] and [state], returned to the app by [redirectScheme]. */
data class SocialAccountEnterOauthCodeSberRequest(override val code: String?, val state: String?, val redirectScheme: String?) :
    SocialAccountEnterOauthCodeRequest(OauthServiceProvider.SBER)

/** VK ID's silent token (the [code]) with its [uuid], for the user's [language]. */
data class SocialAccountEnterOauthCodeVkRequest(override val code: String?, val uuid: String?, val language: String) :
    SocialAccountEnterOauthCodeRequest(OauthServiceProvider.VK)
