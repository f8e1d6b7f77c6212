package ru.evtatia.sdk.auth.api.passwordRecovery.method

/** The answer to choosing the account whose password is recovered. */
internal sealed class PasswordRecoveryChooseAccountResponse
