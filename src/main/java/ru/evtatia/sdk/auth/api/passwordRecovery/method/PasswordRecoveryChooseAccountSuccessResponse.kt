/*
 * Success form of the choose-account reply, chosen when no "error" key exists, carrying "process".
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryChooseAccountSuccessResponse(
    @b_2("process") val process: PasswordRecoveryProcess
) : PasswordRecoveryChooseAccountResponse()
