package ru.evtatia.sdk.auth.password.create.presentation

/**
 * What the password-create screen shows: the two typed fields, whether they are being sent, and
 * the password rules' checks (all unmet while the password is sent).
 */
data class PasswordCreateViewState(
    val password: String?,
    val passwordRepeat: String?,
    val isProgress: Boolean,
    val isLengthValid: Boolean = false,
    val hasDigit: Boolean = false,
    val hasLowercase: Boolean = false,
    val hasUppercase: Boolean = false,
    val isConfirmed: Boolean = false,
)
