/*
 * Error form of the choose-account reply, holding the process error read from "error".
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class PasswordRecoveryChooseAccountErrorResponse(
    @b_2("error") val error: ProcessError
) : PasswordRecoveryChooseAccountResponse()
