package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Built by ConfirmEffectLambda only when the submitted code's process has not expired.
 */
internal data class Submit(
    val processType: ProcessType,
    val processId: String
) : EmailConfirmEvent()
