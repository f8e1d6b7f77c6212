package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.TwoFaException

/** The SMS confirmation screen's states, actions and one-shot effects. */
object SmsConfirm {
    sealed class State {
        abstract val processId: String

        /** Starting the SMS session. */
        data class Init(override val processId: String) : State()
        data class InitialError(override val processId: String, val failure: TwoFaException) : State()
        /** Entering the [code]. */
        data class Content(override val processId: String, val session: SessionSms, val code: String) : State()
        /** The [code] is being checked. */
        data class Confirm(override val processId: String, val session: SessionSms, val code: String) : State()
        data class Error(override val processId: String, val session: SessionSms, val code: String, val failure: TwoFaException) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionSms) : Action()
        data class SessionStartFail(val failure: TwoFaException) : Action()
        data object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        data object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: TwoFaException, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: TwoFaException) : Action()
        data object ShowHelp : Action()
    }

    /** What the view is told once: the code is confirmed, a technical failure, or open the help. */
    sealed class Effect {
        data object ConfirmSuccess : Effect()
        data class TechnicalFail(val failure: TwoFaException) : Effect()
        data object ShowHelp : Effect()
    }

    /** Sees every (state, action) pair before it is reduced. */
    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }
}
