package ru.evtatia.sdk.auth.api.account.socialAccount.model

import java.io.Serializable

/** What a social provider's sign-in needs, as the sign-in server gives it for a login process's OAuth step. */
sealed interface OauthCodeParameters : Serializable

/** ESIA's sign-in page [url]. */
data class EsiaOauthCodeParameters(val url: String) : OauthCodeParameters

/** Sber ID's sign-in for the client [clientId]; its answer carries [state] back. */
data class SberOauthCodeParameters(val clientId: String, val state: String) : OauthCodeParameters

/** VK ID's sign-in for the client [clientId]. */
data class VkOauthCodeParameters(val clientId: String) : OauthCodeParameters
