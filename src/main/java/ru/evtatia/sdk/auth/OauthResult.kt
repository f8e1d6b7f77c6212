package ru.evtatia.sdk.auth

/** What a social sign-in gave. */
class OauthResult {
    /** What became of the social account's link. */
    enum class OauthLinkStatus { ACCOUNT_CREATED }
}
