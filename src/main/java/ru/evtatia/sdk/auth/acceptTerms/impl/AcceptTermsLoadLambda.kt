/*
 * Suspend block that reads the holder's state only when invoked and returns whatever
 * logic.showState returns for it.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import logic.AcceptTermsLogic
import mvi.StateHolder

// Every variant makes the same call.
internal class AcceptTermsLoadLambda(
    private val logic: AcceptTermsLogic,
    private val holder: StateHolder,
    val variant: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        logic.showState(holder.state)
}
