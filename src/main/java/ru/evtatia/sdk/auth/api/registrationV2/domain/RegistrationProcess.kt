package ru.evtatia.sdk.auth.api.registrationV2.domain

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * A registration process at its [step] ("SET_EMAIL", "CONFIRM_EMAIL", "SET_PASSWORD", "SET_PHONE",
 * "CONFIRM_PHONE", "SUCCESS"); it expires at [expireAt]; [phone] is the phone a code went to.
 */
data class RegistrationProcess(override val processId: String, val step: String?, val expireAt: OffsetDateTime?, val phone: String?) : Process {
    override val processType get() = ProcessType.REGISTRATION
}

/** The registration waits for its second factor, confirmed in the 2FA screens. */
data class TwoFaConfirmState(override val processId: String) : Process {
    override val processType get() = ProcessType.REGISTRATION
}

/** The registration waits for a second factor confirmed elsewhere. */
data class TwoFaWaitState(override val processId: String) : Process {
    override val processType get() = ProcessType.REGISTRATION
}
