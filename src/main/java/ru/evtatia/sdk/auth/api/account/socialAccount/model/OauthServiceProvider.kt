package ru.evtatia.sdk.auth.api.account.socialAccount.model

/** The social services an account can be bound to. */
enum class OauthServiceProvider {
    SBER,
    VK,
    ESIA,
}
