package ru.evtatia.sdk.auth.api.enrollment.model

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** An enrollment process at its [step] ("ACCEPT_TERMS", "SUCCESS"); it expires at [expireAt]. */
data class EnrollmentProcess(override val processId: String, val step: String?, val expireAt: OffsetDateTime?) : Process {
    override val processType get() = ProcessType.ENROLLMENT
}
