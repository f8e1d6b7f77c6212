/*
 * Email-confirm event that doubles as a Process, overriding its type and id.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

internal data class Submit(
    override val processType: ProcessType,
    override val processId: String
) : EmailConfirmEvent(), Process
