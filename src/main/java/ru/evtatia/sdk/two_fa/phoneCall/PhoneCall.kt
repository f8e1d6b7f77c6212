package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ApiException

/**
 * The phone-call confirmation screen's states, actions and one-shot effects. Every state carries
 * [State.nextSessionType], the way to confirm that the user may switch to.
 */
object PhoneCall {
    sealed class State {
        abstract val processId: String
        abstract val nextSessionType: SessionType

        data class Init(override val processId: String, override val nextSessionType: SessionType) : State()
        data class InitialError(override val processId: String, val failure: ApiException, override val nextSessionType: SessionType) : State()
        data class Content(override val processId: String, val session: SessionPhoneCall, val code: String, override val nextSessionType: SessionType) : State()
        data class Confirm(override val processId: String, val session: SessionPhoneCall, val code: String, override val nextSessionType: SessionType) : State()
        data class Error(override val processId: String, val session: SessionPhoneCall, val code: String, val failure: ApiException, override val nextSessionType: SessionType) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionPhoneCall) : Action()
        data class SessionStartFail(val failure: ApiException) : Action()
        data object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        data object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: ApiException, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: ApiException) : Action()
        /** The user asks for the next way to confirm. */
        data object NextAvailableSession : Action()
        /** The next way may be used now. */
        data object ForwardToNextAvailableSession : Action()
    }

    sealed class Effect {
        data object ConfirmSuccess : Effect()
        data class TechnicalFail(val failure: ApiException) : Effect()
        /** Go on with [sessionType] instead of the call. */
        data class ForwardToNextAvailableSession(val sessionType: SessionType) : Effect()
    }

    /** Sees every (state, action) pair before it is reduced. */
    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }
}
