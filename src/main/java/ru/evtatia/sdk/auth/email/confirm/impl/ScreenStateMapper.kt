/*
 * Turns one argument into a value for one of the auth screens, choosing the branch on each call
 * from the variant fixed at construction. Most branches take an EffectScope, seed an
 * EffectAccumulator with a screen's starting state, pass it with a ViewModelEffect to a_2.H, and
 * return a ReducerResult of the accumulator's actions and state. Other branches turn a sealed
 * screen state into its view state, build a ConfirmationHelpScreen from the scope's handler and
 * runner, or format a String. Nothing is kept between calls, and an argument of the wrong type for
 * the variant throws at its cast.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import mvi.EffectAccumulator
import mvi.EffectScope
import mvi.ReducerResult
import ru.evtatia.sdk.auth.acceptTerms.impl.ViewModelEffect
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpScreen
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.enter.EmailEnterData
import ru.evtatia.sdk.auth.email.enter.EmailEnterProgress
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterContent
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState
// The loading screen's first state; loading.LoadingState names its one-shot effects.
import ru.evtatia.sdk.auth.loading.b_2 as LoadingState
import ru.evtatia.sdk.auth.login.LoginInput
import ru.evtatia.sdk.auth.login.LoginProgress
import ru.evtatia.sdk.auth.login.LoginState
import ru.evtatia.sdk.auth.login.presentation.LoginViewState
import ru.evtatia.sdk.auth.nickname.NicknameInput
import ru.evtatia.sdk.auth.nickname.NicknameProgress
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState
import ru.evtatia.sdk.auth.oauth.failure.OauthFailureState
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureViewState
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundContent
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundFailure
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundLoading
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.presentation.NotFoundViewState
import ru.evtatia.sdk.auth.password.create.PasswordCreateContent
import ru.evtatia.sdk.auth.password.create.PasswordCreateProgress
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateViewState
import ru.evtatia.sdk.auth.password.enter.PasswordEnterContent
import ru.evtatia.sdk.auth.password.enter.PasswordEnterProgress
import ru.evtatia.sdk.auth.password.enter.PasswordEnterState
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterViewState
import ru.evtatia.sdk.auth.password.finish.PasswordFinishContent
import ru.evtatia.sdk.auth.password.finish.PasswordFinishProgress
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishDone
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishRetry
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterCountryInput
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterCountryOnly
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterDefault
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterState
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterContent
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterIdle
import ru.evtatia.sdk.auth.qrAuth.failure.QrFailureState
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoState
import ru.evtatia.sdk.auth.qrAuth.success.QrSuccessState
import ru.evtatia.sdk.auth.utils.AuthUtils

/**
 * Several small functions of the auth screens, chosen by [variant]: initial view model states,
 * state-to-view-state mappers and business logic factories.
 */
internal class ScreenStateMapper(val variant: Int) : (Any?) -> Any {

    // The utils argument is not used; this constructor always selects the email state mapper.
    constructor(authUtils: AuthUtils) : this(2)

    /**
     * Each branch casts arg to the type its variant expects, so callers must pair a variant with
     * the matching argument. Results differ in type from branch to branch, which is why the
     * declared return type is Any.
     */
    override fun invoke(arg: Any?): Any = when (variant) {
        // The ReducerResult is built only after the a_2.H call, so it holds the accumulator's
        // actions and state as they stand once that call returns. Every branch that creates an
        // EffectAccumulator repeats this shape, differing only in the seed state and the
        // ViewModelEffect's last argument.
        0 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(EmailConfirmState(null, 0, 11, true))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 3))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        1 -> {
            val scope = arg as EffectScope
            // Email entry starts from an empty address that is flagged as not valid.
            val accumulator = EffectAccumulator(EmailEnterData("", false))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 4))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // A progress state wraps the entered data, so email and validity are read from state.data
        // and only the first flag becomes true; for example,
        // EmailEnterProgress(EmailEnterData("a@b", true)) gives EmailEnterContent(true, "a@b",
        // true).
        2 -> when (val state = arg as EmailEnterState) {
            is EmailEnterData -> EmailEnterContent(false, state.email, state.emailIsValid)
            is EmailEnterProgress -> EmailEnterContent(true, state.data.email, state.data.emailIsValid)
        }
        // This branch returns a help screen rather than a reducer result. Variants 12, 23 and 27
        // build the same type, passing 2, 3 and 4 as the last argument instead of 1.
        3 -> {
            val scope = arg as EffectScope
            ConfirmationHelpScreen(scope.effectHandler, scope.actionRunner, 1)
        }
        4 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(FinishingSuccessState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 6))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Puts an em dash and a space before the string and a newline after it, so "Code sent"
        // becomes "— Code sent\n". A null or non-String argument throws at the cast.
        5 -> "\u2014 " + (arg as String) + "\n"
        6 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(LoadingState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 7))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        7 -> {
            val scope = arg as EffectScope
            // Login starts from empty text, and variant 8 later maps that state to its view state.
            val accumulator = EffectAccumulator(LoginInput(""))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 8))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Both subtypes carry login, so the typed text is kept in either case and only the
        // progress flag tells them apart.
        8 -> when (val state = arg as LoginState) {
            is LoginInput -> LoginViewState(state.login, false)
            is LoginProgress -> LoginViewState(state.login, true)
        }
        9 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(NicknameInput(""))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 9))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // This mirrors the login mapping: the nickname is always copied and the flag is true only
        // for NicknameProgress.
        10 -> when (val state = arg as NicknameState) {
            is NicknameInput -> NicknameViewState(state.nickname, false)
            is NicknameProgress -> NicknameViewState(state.nickname, true)
        }
        11 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(OauthFailureState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 10))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        12 -> {
            val scope = arg as EffectScope
            ConfirmationHelpScreen(scope.effectHandler, scope.actionRunner, 2)
        }
        13 -> {
            // The cast only checks the argument's type, so anything other than OauthFailureState
            // throws before the constant view state is returned.
            arg as OauthFailureState
            OauthFailureViewState
        }
        14 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(NotFoundContent)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 11))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Each of the three subtypes sets at most one flag: failure sets the first, loading sets
        // the second, and content sets neither. For example, NotFoundLoading gives
        // NotFoundViewState(false, true).
        15 -> when (arg as NotFoundState) {
            is NotFoundContent -> NotFoundViewState(false, false)
            is NotFoundLoading -> NotFoundViewState(false, true)
            is NotFoundFailure -> NotFoundViewState(true, false)
        }
        16 -> {
            val scope = arg as EffectScope
            // The seed's positional arguments go straight to PasswordCreateContent, and variant 17
            // maps the resulting state to its view state.
            val accumulator = EffectAccumulator(PasswordCreateContent(null, 255, null, false))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 13))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Content copies all four validation flags into the view state. Progress passes only the
        // two password fields and true, so this call does not set the validation flags.
        17 -> when (val state = arg as PasswordCreateState) {
            is PasswordCreateContent -> PasswordCreateViewState(
                state.password,
                state.passwordRepeat,
                false,
                state.isLengthValid,
                state.hasDigit,
                state.hasLowercase,
                state.hasUppercase,
                state.isConfirmed
            )
            is PasswordCreateProgress -> PasswordCreateViewState(state.password, state.passwordRepeat, true)
        }
        18 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(PasswordEnterContent(null, 3))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 14))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // The progress branch passes null for the failure, so the view state carries no error
        // while a request is running.
        19 -> when (val state = arg as PasswordEnterState) {
            is PasswordEnterContent -> PasswordEnterViewState(false, state.password, state.failure)
            is PasswordEnterProgress -> PasswordEnterViewState(true, state.password, null)
        }
        20 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(PasswordFinishContent)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 15))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Content maps to PasswordFinishDone and progress to PasswordFinishRetry. Both targets are
        // used as plain values, so no field of the state is read.
        21 -> when (arg as PasswordFinishState) {
            is PasswordFinishContent -> PasswordFinishDone
            is PasswordFinishProgress -> PasswordFinishRetry
        }
        22 -> {
            val scope = arg as EffectScope
            // The phone confirmation screen starts from this seed, and its help screen comes from
            // variant 23.
            val accumulator = EffectAccumulator(PhoneConfirmState(null, false, null, 15))
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 16))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        23 -> {
            val scope = arg as EffectScope
            ConfirmationHelpScreen(scope.effectHandler, scope.actionRunner, 3)
        }
        24 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(PhoneEnterDefault)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 18))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        // Phone input keeps both the calling code and the phone. Country-only keeps the code,
        // leaves the phone null and sets the flag. Country input reads the code through
        // state.data.
        25 -> when (val state = arg as PhoneEnterState) {
            is PhoneEnterPhoneInput -> PhoneEnterContent(state.countryCallingCode, state.phone, false)
            is PhoneEnterCountryOnly -> PhoneEnterContent(state.countryCallingCode, null, true)
            is PhoneEnterCountryInput -> PhoneEnterContent(state.data.countryCallingCode, null, false)
            // The default state is a single object and maps to the idle view state rather than to
            // PhoneEnterContent.
            PhoneEnterDefault -> PhoneEnterIdle
        }
        26 -> {
            val scope = arg as EffectScope
            // Each QR screen seeds its accumulator with one object state. The QR failure screen's
            // help screen comes from variant 27.
            val accumulator = EffectAccumulator(QrFailureState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 19))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        27 -> {
            val scope = arg as EffectScope
            ConfirmationHelpScreen(scope.effectHandler, scope.actionRunner, 4)
        }
        28 -> {
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(QrInfoState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 20))
            ReducerResult(accumulator.actions, accumulator.state)
        }
        else -> {
            // Any variant above 28 or below 0 lands here and builds the QR success reducer result,
            // so an out-of-range variant still needs an EffectScope argument.
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(QrSuccessState)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(scope, accumulator, null, 21))
            ReducerResult(accumulator.actions, accumulator.state)
        }
    }
}
