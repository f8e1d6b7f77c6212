/*
 * Builds a suspend effect in an EffectScope that passes the holder's state to the scope's runner
 * when invoked.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.EffectScope
import mvi.StateWithEffects

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal fun EffectScope.SessionStateEffect(
    stateHolder: StateWithEffects<PhoneCall.State, PhoneCall.Effect>
) = suspend { runner(stateHolder.state) }
