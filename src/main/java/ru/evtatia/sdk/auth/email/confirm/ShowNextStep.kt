/*
 * Email-confirm effect carrying the process to continue and the offers-checked flag.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.Process

internal data class ShowNextStep(val process: Process, val offersIsChecked: Boolean) : EmailConfirmEffect()
