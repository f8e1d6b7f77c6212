package ru.evtatia.sdk.two_fa

/**
 * What the 2FA screens are opened with: the process to confirm, the 2FA server's base URL
 * ([apiHost]), the user's access token if any, whether the help screen shows its action, and the
 * host's style.
 */
data class Config(
    val processId: String,
    val apiHost: String,
    val accessToken: String?,
    val confirmationHelpActionVisible: Boolean,
    val style: Any?,
)
