/*
 * Builds a suspend effect that starts a new session for the error state's processId and returns
 * the resulting Action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal fun PhoneCallReducer.StartSessionEffect(
    state: PhoneCall.State.InitialError
) = suspend { interactor.startSession(state.processId) }
