package ru.evtatia.sdk.two_fa.emailConfirm.impl

import collector.Class2faApiHolder

/** Checks the code of an email session on the 2FA server. */
class EmailConfirmInteractor(private val apiHolder: Class2faApiHolder) {
    /** The token proving the [code] of [processId], or the failure. */
    suspend fun confirmCode(processId: String, code: String): Result<String> = apiHolder.confirmCodeRequest(processId, code)
}
