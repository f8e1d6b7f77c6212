package ru.evtatia.sdk.auth

/** The sign-in flow's settings, as the host starts it; the screens that read it add what they read. */
class Config(
    val productType: ProductType? = null,
    val processType: ProcessType? = null,
    val remoteConfig: RemoteConfig? = null,
    val emailFillingReason: EmailFillingReason? = null,
    val identificationAccessible: Boolean = false,
    val showServices: Boolean = false,
) {
    /** The kind of flow the host asks for (not the server's api.ProcessType). */
    enum class ProcessType { LOGIN_SBER }

    /** The host product: some take their screen texts from the remote config. */
    enum class ProductType { WEBBANKIR }

    /** Why the email is asked for. */
    enum class EmailFillingReason { AFTER_PASSWORD_FAILURE, AFTER_OAUTH_FAILURE }
}
