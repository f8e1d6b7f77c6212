package ru.evtatia.sdk.auth.api.passwordRecovery.model

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** A password-recovery process at its [step]; it expires at [expireAt]. */
data class PasswordRecoveryProcess(override val processId: String, val step: String?, val expireAt: OffsetDateTime?) : Process {
    override val processType get() = ProcessType.PASSWORD_RECOVERY
}
