package ru.evtatia.sdk.auth.api.account.socialAccount.model

/** The result of a sign-in that also bound a social account of [service]. */
data class BindSocialAccountSuccessResult(val service: OauthServiceProvider)
