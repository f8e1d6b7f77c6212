package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The password a login process is given. */
data class LoginEnterPasswordRequest(val password: String)

/** The answer to a password. */
sealed class LoginEnterPasswordResponse

data class LoginEnterPasswordSuccessResponse(val process: LoginProcess) : LoginEnterPasswordResponse()

data class LoginEnterPasswordErrorResponse(val error: ProcessError) : LoginEnterPasswordResponse()

/** The account [uid] chosen to go on with. */
data class SelectAccountRequest(val uid: String)

/** An SMS code (or an email code) a process is given. */
data class ConfirmCodeRequest(val code: String)
