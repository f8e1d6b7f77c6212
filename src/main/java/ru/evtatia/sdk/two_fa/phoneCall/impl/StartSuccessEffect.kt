/*
 * Builds a suspend effect that passes the holder's fresh Content state to effectHandler after a
 * successful start.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.StateWithEffects

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal fun PhoneCallReducer.StartSuccessEffect(
    stateHolder: StateWithEffects<PhoneCall.State, PhoneCall.Effect>
) = suspend { effectHandler(stateHolder.state) }
