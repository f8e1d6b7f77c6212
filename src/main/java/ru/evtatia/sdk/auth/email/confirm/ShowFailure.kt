/*
 * Email-confirm effect that carries a Failure to be shown.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(val failure: Failure) : EmailConfirmEffect()
