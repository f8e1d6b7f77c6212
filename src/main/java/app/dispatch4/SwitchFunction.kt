/*
 * Bundles many small one-argument callbacks into one class. Each instance keeps a kind code and
 * two captured values. On each call, invoke casts those values and its argument to the types that
 * kind expects, then runs one branch. The branches map auth-screen states to presentation models,
 * dispatch entered codes as actions, format timers and dates into mutable values, launch scroll
 * work, register listeners that return disposable results, handle SberPay results, and build
 * starting outcomes for two-factor screens. No state is shared between instances, but a kind
 * paired with the wrong values fails at its first cast with ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.view.View

import composition.ComposableBlock

import coroutines.Launcher
import coroutines.StartMode
import coroutines.TaskScope

import effects.DisposableResult
import effects.TaggedFunction

import errors.UnmatchedStateException

import focus.FocusStatus
import focus.FocusStatusValue

import functions.NullaryFunction
import functions.UnaryFunction

import handlers.HandlerGroup

import itemcontent.ItemContent

import lists.ItemListScope

import logging.LogAction
import logging.LogSettings

import mvi.ActionSink
import mvi.OutBuilder
import mvi.Outcome
import mvi.RuntimeScope

import navigation.RouteNavigator

import requesters.ScrollRequester

import requests.ScrollRequestBlock

import runtime.DisposableScope
import runtime.MutableValue

import scrolling.NoOpDisposable
import scrolling.Request
import scrolling.RequestQueue
import scrolling.ScrollNode
import scrolling.ScrollNodeJob

import tasks.Completion

import views.ViewUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import ru.fp.sdk.corext.L4_2
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.C_2
import ru.evtatia.sdk.auth.email.confirm.c_2
import ru.evtatia.sdk.auth.email.confirm.e_2
import ru.evtatia.sdk.auth.email.confirm.presentation.w_2
import ru.evtatia.sdk.auth.passport.J_2
import ru.evtatia.sdk.auth.passport.L_2
import ru.evtatia.sdk.auth.passport.N_2
import ru.evtatia.sdk.auth.passport.P_2
import ru.evtatia.sdk.auth.passport.S_2
import ru.evtatia.sdk.auth.passport.presentation.l
import ru.evtatia.sdk.auth.passport.presentation.n_2
import ru.evtatia.sdk.auth.phone.confirm.u_2
import ru.evtatia.sdk.auth.phone.confirm.v_2
import ru.evtatia.sdk.auth.phone.enter.f_2
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.g_2
import ru.evtatia.sdk.auth.utils.d_2
import ru.evtatia.sdk.auth.utils.i_2
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.D_2
import ru.evtatia.sdk.kassa.payments.contract.X_2
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity
import ru.evtatia.sdk.kassa.payments.metrics.h_2
import ru.evtatia.sdk.kassa.payments.model.V_2
import ru.evtatia.sdk.kassa.payments.navigation.q_2
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import ru.evtatia.sdk.kassa.payments.utils.compose.b
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.j_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

import spay.sdk.api.PaymentResult

/**
 * One-argument callback whose behaviour is chosen by [kind]; [first] and [second]
 * hold the values captured for that behaviour.
 */
class SwitchFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : UnaryFunction {
    /**
     * Returns Unit for kinds that only act through side effects. Other kinds return the value they
     * build: a presentation model, a view, an Outcome, a TaggedFunction or a disposable result.
     * Both captured fields are read once at the top, so every branch sees the same pair.
     */
    override fun invoke(p1: Any?): Any? {
        val self = first
        val p2 = second
        // Any kind outside 0 to 28, negatives included, reaches the final else branch rather than
        // failing. A new kind must therefore get its own branch before that point.
        return when (kind) {
            0 -> {
                val n = self as Completion
                val block = p2 as NullaryFunction
                // The block runs only while the Completion is not done. Once it reports done, each
                // later call does nothing and still returns Unit.
                if (!n.isDone()) {
                    block.invoke()
                }
                Unit
            }
            1 -> {
                val presentationMapper = self as i_2
                val state = p2 as AuthRoute.EmailConfirm
                val it = p1 as c_2
                val email = state.email
                // The resend value is read from the route on every call, so each mapping picks up
                // the latest value rather than one fixed when the callback was built.
                val nextResendFrom = state.nextResendFrom.value
                // All three states give the same presentation type. They differ only in the two
                // boolean flags, which are true/false, false/false and false/true in that order.
                // The first two map their optional error through the mapper, and a null error
                // stays null. The third passes its b field where the others pass c, and it never
                // carries an error.
                when (it) {
                    is ru.evtatia.sdk.auth.email.confirm.b_2 -> w_2(
                        it.a,
                        email,
                        nextResendFrom,
                        true,
                        false,
                        it.c,
                        it.b?.let { error -> presentationMapper.b(error.toFailure()) },
                    )
                    is C_2 -> w_2(
                        it.a,
                        email,
                        nextResendFrom,
                        false,
                        false,
                        it.c,
                        it.b?.let { error -> presentationMapper.b(error.toFailure()) },
                    )
                    is ru.evtatia.sdk.auth.email.confirm.a_2 -> w_2(
                        it.a,
                        email,
                        nextResendFrom,
                        false,
                        true,
                        it.b,
                        null,
                    )
                    else -> throw UnmatchedStateException()
                }
            }
            2 -> {
                val runtime = self as ActionSink
                val current = p2 as AuthRoute.EmailConfirm
                val numb = p1 as String
                // Sends the typed code together with the route's secretLength, so the receiver
                // gets the expected length alongside the input.
                runtime.dispatch(e_2(numb, current.secretLength))
                Unit
            }
            3 -> {
                val presentationMapper = self as i_2
                val resultData = p2 as ResultData
                val it = p1 as S_2
                when {
                    // Before building the model, this records on resultData whether the profile's
                    // email title is non-null. A title of null stores false.
                    it is J_2 -> {
                        val t = it.a
                        resultData.setUserHasEmail(t.email.title != null)
                        l(t)
                    }
                    it is L_2 -> {
                        ru.evtatia.sdk.auth.passport.presentation.m_2(presentationMapper.b(it.a))
                    }
                    // These three states all collapse to the same single n_2.a value. A state
                    // outside the listed five throws UnmatchedStateException.
                    it is N_2 ||
                            it is P_2 ||
                            it is ru.evtatia.sdk.auth.passport.H_2 ->
                        n_2.a
                    else ->
                        throw UnmatchedStateException()
                }
            }
            4 -> {
                val runtime = self as ActionSink
                val current = p2 as AuthRoute.PasswordEnter
                val password = p1 as String
                // The process id, the current expiry value and the process type are all read from
                // the route at call time. Here expireAt is dereferenced without a null check,
                // unlike the phone-enter and select-account kinds.
                runtime.dispatch(
                    ru.evtatia.sdk.auth.password.enter.a_2(
                        password,
                        current.processId,
                        current.expireAt.value,
                        current.processType,
                    )
                )
                Unit
            }
            5 -> {
                val presentationMapper = self as i_2
                val state = p2 as AuthRoute.PhoneConfirm
                val it = p1 as ru.evtatia.sdk.auth.phone.confirm.w_2
                val phone = state.phone
                val secretLength = state.secretLength
                val nextResendFrom = state.nextResendFrom.value
                // The v_2 state sets the flag true and carries no error. The u_2 state sets it
                // false and maps its c failure only when one is present. Phone, secretLength and
                // resend value come from the route for both.
                when (it) {
                    is v_2 -> ru.evtatia.sdk.auth.phone.confirm.presentation.o_2(
                        it.a,
                        phone,
                        secretLength,
                        nextResendFrom,
                        true,
                        null,
                    )
                    is u_2 -> ru.evtatia.sdk.auth.phone.confirm.presentation.o_2(
                        it.a,
                        phone,
                        secretLength,
                        nextResendFrom,
                        false,
                        it.c?.let { failure -> presentationMapper.b(failure) },
                    )
                    else -> throw UnmatchedStateException()
                }
            }
            6 -> {
                val runtime = self as ActionSink
                val current = p2 as AuthRoute.PhoneConfirm
                val number = p1 as String
                // Argument order differs from the password kind: secretLength and processType come
                // before processId and expiry.
                runtime.dispatch(
                    ru.evtatia.sdk.auth.phone.confirm.a_2(
                        number,
                        current.secretLength,
                        current.processType,
                        current.processId,
                        current.expireAt.value,
                    )
                )
                Unit
            }
            7 -> {
                val presentationModel = self as ru.evtatia.sdk.auth.phone.countries.presentation.b_2
                val onItemSelect = p2 as UnaryFunction
                val lazyScope = p1 as ItemListScope
                // One list entry is added per element of the model's a collection. The count is
                // taken at call time, so an empty collection adds zero items.
                val core = presentationModel.a
                val size = core.size
                val keyFactory = L4_2(core, 11)
                val itemContent = ru.evtatia.sdk.auth.phone.countries.presentation.a_2(
                    core,
                    presentationModel,
                    onItemSelect,
                )
                // The composable wraps item content built from the collection, the model and the
                // selection callback. Every row therefore shares one selection handler, and the
                // key factory is also built from the same collection.
                val composable = ComposableBlock(-1091073711, itemContent, true)
                lazyScope.intervals.addItems(size, ItemContent(null, keyFactory, composable, 8))
                Unit
            }
            8 -> {
                val runtime = self as ActionSink
                val current = p2 as AuthRoute.PhoneEnter
                val phoneNumber = p1 as String
                // expireAt is nullable on this route, so a route without an expiry sends null
                // rather than failing.
                runtime.dispatch(
                    f_2(
                        current.processId,
                        phoneNumber,
                        current.expireAt?.value,
                        current.processType,
                    )
                )
                Unit
            }
            9 -> {
                val router = self as RouteNavigator
                val route = p2 as AuthRoute.PassportProfile
                val it = p1 as String
                // Opens the nickname route with the given string and false. The second argument is
                // built from the passport-profile route the callback captured.
                router.navigate(AuthRoute.Nickname(it, false), kotlin.jvm.internal.F_2(route, 27))
                Unit
            }
            10 -> {
                val runtime = self as ActionSink
                val current = p2 as AuthRoute.SelectAccount
                val uid = p1 as String
                // As with phone entry, a missing expiry is passed through as null, and the
                // selected uid is sent with the route's process data.
                runtime.dispatch(
                    g_2(
                        uid,
                        current.processId,
                        current.expireAt?.value,
                        current.processType,
                    )
                )
                Unit
            }
            11 -> {
                val date = self as MutableValue
                val dateFormat: DateFormat = p2 as SimpleDateFormat
                val millis = p1 as Long
                // The argument is treated as epoch milliseconds and formatted with the captured
                // formatter. The result is written into the mutable value, replacing whatever text
                // it held.
                date.value = dateFormat.format(Date(millis))
                Unit
            }
            12 -> {
                val view = self as View
                val isKeyboardVisible = p2 as MutableValue
                // The listener is built from the view and the keyboard-visibility value. It is
                // added to the view's tree observer on every call, so calling twice registers two
                // listeners.
                val layoutChangeListener = d_2(view, isKeyboardVisible)
                view.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
                // Returns a result carrying both the view and the listener, so the registration
                // can be tied to the disposable's lifetime.
                DisposableResult(view, layoutChangeListener)
            }
            13 -> {
                val context = self as Context
                val formattedTime = p2 as MutableValue
                // Integer division truncates, so anything under 1000 ms counts as zero seconds.
                // For example, 125000 ms gives 125 s, that is 2 minutes and 5 seconds, which
                // selects the minutes text with 2 and 5. An input of 45000 ms gives 0 minutes,
                // which selects the seconds-only text with 45.
                val seconds = (p1 as Long) / 1000
                val minutes = seconds / 60
                val secondsLeft = seconds % 60
                formattedTime.value = if (minutes != 0L) context.getString(
                    R.string.ym_psdk_sbp_create_payment_exp_date_minutes_text,
                    minutes,
                    secondsLeft,
                ) else context.getString(
                    R.string.ym_psdk_sbp_create_payment_exp_date_seconds_text,
                    secondsLeft,
                )
                Unit
            }
            14 -> {
                val h = self as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.f_2
                val token = p2 as String
                val paymentResult = p1 as PaymentResult
                val viewModel = h.e
                val logAction = LogAction("EvtatiaSberPaySdk", paymentResult.toString(), 1)
                // The log action is built on every call, but it runs only when logging is enabled.
                if (LogSettings.enabled) {
                    logAction.invoke()
                }
                when (paymentResult) {
                    is PaymentResult.Success -> {
                        // On success, the metric is reported first. Then the captured token is
                        // dispatched to the view model's current value, which must be an
                        // ActionSink.
                        h.d.a(
                            "actionSberPayConfirmation",
                            V_2.s(ru.evtatia.sdk.kassa.payments.metrics.k_2(0)),
                        )
                        (viewModel.value as ActionSink).dispatch(D_2(token))
                    }
                    is PaymentResult.Error -> {
                        // Building the message and navigating both run inside runCatching, so any
                        // exception they throw is dropped and the call still returns Unit. The
                        // message is the resource text followed directly by merchantError.
                        kotlin.runCatching {
                            val error =
                                h.getString(R.string.ym_error_sberpay) + paymentResult.merchantError
                            (h.c as ru.evtatia.sdk.kassa.payments.navigation.b_2).b(
                                ru.evtatia.sdk.kassa.payments.navigation.p_2(
                                    error,
                                ),
                            )
                        }
                    }
                    is PaymentResult.Cancel -> {
                        (viewModel.value as ActionSink).dispatch(
                            ru.evtatia.sdk.kassa.payments.confirmation.sberpay.C_2.a
                        )
                    }
                    is PaymentResult.Processing -> {
                        (h.c as ru.evtatia.sdk.kassa.payments.navigation.b_2).b(q_2.a)
                    }
                    else -> throw UnmatchedStateException()
                }
                // Cancel dispatches a fixed action, and Processing navigates with a fixed
                // destination. Any other result type throws UnmatchedStateException.
                Unit
            }
            15 -> {
                val fragment = self as ru.evtatia.sdk.kassa.payments.contract.o_2
                val component = p2 as ru.evtatia.sdk.kassa.payments.contract.b0_2
                // Opens the additional-info screen with params built from the component's g and h
                // fields. The new-task flag is set and no options bundle is passed.
                fragment.requireContext().startActivity(
                    Intent(
                        fragment.requireContext(),
                        AdditionalInfoActivity::class.java,
                    ).putExtra(
                        "ADDITIONAL_INFO_PARAMS",
                        ru.evtatia.sdk.kassa.payments.contract.additional_info.c_2(component.g, component.h),
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ),
                    null,
                )
                Unit
            }
            16 -> {
                val fragment = self as ru.evtatia.sdk.kassa.payments.contract.o_2
                val component = p2 as X_2
                // Identical to the previous kind except that the captured component has a
                // different type. Changes to one launch path should be mirrored in the other.
                fragment.requireContext().startActivity(
                    Intent(
                        fragment.requireContext(),
                        AdditionalInfoActivity::class.java,
                    ).putExtra(
                        "ADDITIONAL_INFO_PARAMS",
                        ru.evtatia.sdk.kassa.payments.contract.additional_info.c_2(component.g, component.h),
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ),
                    null,
                )
                Unit
            }
            17 -> {
                val fragment = self as ru.evtatia.sdk.kassa.payments.contract.o_2
                val option = p2 as ru.evtatia.sdk.kassa.payments.model.n_2
                val cvc = p1 as String
                // Enables the button, then replaces its click listener. The listener captures this
                // cvc, so a later call rebinds it to the newest value.
                fragment.f().l.isEnabled = true
                fragment.f().l.setOnClickListener(
                    ru.evtatia.sdk.kassa.payments.contract.m_2(fragment, option, cvc, 1)
                )
                // The keyboard is hidden only when the fragment currently has a view. Otherwise
                // the step is skipped silently.
                fragment.view?.let { ViewUtils.hideKeyboard(it) }
                Unit
            }
            18 -> {
                val presentationModel = self as ru.evtatia.sdk.kassa.payments.unbind.impl.f_2
                val reporter = p2 as h_2
                val scope = p1 as RuntimeScope
                // The handler is assembled from the scope's state, effect and source channels plus
                // the presentation model. It is then wrapped together with the reporter into the
                // returned function.
                val handler = HandlerGroup(
                    scope.showState,
                    scope.showEffect,
                    scope.source,
                    presentationModel,
                    11,
                )
                TaggedFunction(14, reporter, handler)
            }
            19 -> {
                val cardNumber = self as String
                val cardType = p2 as String
                val context = p1 as Context
                // Builds a display-only card view: not clickable, card change disabled, additional
                // info hidden. The bank logo is chosen from the captured card number.
                BankCardView(context).apply {
                    isClickable = false
                    setChangeCardAvailable(false)
                    showBankLogo(cardNumber)
                    setCardData(cardNumber, cardType)
                    hideAdditionalInfo()
                }
            }
            20 -> b(self as MutableValue, p2 as MutableValue, p1 as DisposableScope)
            21 -> {
                val initialState = self as EmailConfirm.State
                val presentationMapper = p2 as ru.evtatia.sdk.two_fa.emailConfirm.impl.e_2
                val effectOwner = p1 as RuntimeScope
                // Collects the initial state together with the commands to run on start.
                val builder = OutBuilder(initialState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.two_fa.emailConfirm.impl.a_2(effectOwner, builder, null),
                )
                // The init-only command is added after the effect-owner command, so the returned
                // command list keeps that order. States other than Init get only the first
                // command.
                if (initialState is EmailConfirm.State.Init) {
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.two_fa.emailConfirm.impl.b_2(presentationMapper, null),
                    )
                }
                // The Outcome takes the builder's commands and its state as they stand after both
                // additions.
                Outcome(builder.commands, builder.state)
            }
            22 -> {
                val initialState = self as EntryPoint.State
                val initialEffect = p2 as ru.evtatia.sdk.two_fa.entryPoint.impl.l
                val reactor = p1 as RuntimeScope
                val builder = OutBuilder(initialState)
                // Follows the same pattern as the email-confirm kind. The reactor command is
                // always added, and the start command only when the state is Init.
                android.support.v4.media.session.a_2.H(builder, j_2(reactor, builder, null))
                if (initialState is EntryPoint.State.Init) {
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.two_fa.entryPoint.impl.k_2(initialEffect, null),
                    )
                }
                Outcome(builder.commands, builder.state)
            }
            23 -> {
                val navigator = self as RouteNavigator
                @Suppress("UNCHECKED_CAST")
                val sessionTypes = p2 as MutableList<SessionType>
                val it = p1 as SessionType?
                val type =
                    if (sessionTypes.isNotEmpty()) sessionTypes.removeAt(0) else SessionType.UNKNOWN_ENUM
                val route = when (it) {
                    SessionType.SMS -> Route.SmsConfirm
                    SessionType.EMAIL -> Route.EmailConfirm
                    SessionType.CALL -> Route.PhoneCall(type)
                    else -> {
                        // A null argument, or any type other than the three listed, throws. This
                        // happens after the list has already been shortened.
                        throw IllegalArgumentException("this SessionType not supported")
                    }
                }
                navigator.navigate(route, ru.evtatia.sdk.auth.qrAuth.navigation.a_2(navigator, 4))
                Unit
            }
            24 -> {
                val initialState = self as PhoneCall.State
                val initialEffect = p2 as ru.evtatia.sdk.two_fa.phoneCall.impl.f_2
                val reactor = p1 as RuntimeScope
                val builder = OutBuilder(initialState)
                // The reactor command is always added first. The PhoneCall start command is added
                // only for the Init state.
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.two_fa.phoneCall.impl.d_2(reactor, builder, null),
                )
                if (initialState is PhoneCall.State.Init) {
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.two_fa.phoneCall.impl.e_2(initialEffect, null),
                    )
                }
                Outcome(builder.commands, builder.state)
            }
            25 -> {
                val initialState = self as SmsConfirm.State
                val initialEffect = p2 as ru.evtatia.sdk.two_fa.smsConfirm.impl.e_2
                val reactor = p1 as RuntimeScope
                val builder = OutBuilder(initialState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.two_fa.smsConfirm.impl.b_2(reactor, builder, null),
                )
                if (initialState is SmsConfirm.State.Init) {
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.two_fa.smsConfirm.impl.c_2(initialEffect, null),
                    )
                }
                // The two state checks are independent. The Confirm command also receives the
                // state itself, and it follows any Init command in the command list.
                if (initialState is SmsConfirm.State.Confirm) {
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.two_fa.smsConfirm.impl.d_2(initialEffect, initialState, null),
                    )
                }
                Outcome(builder.commands, builder.state)
            }
            26 -> {
                val coroutineScope = self as TaskScope
                val requester = p2 as ScrollRequester
                val focusState = p1 as FocusStatus
                // Work is launched only when focus is gained, so unfocused events do nothing. A
                // FocusStatus of any other implementation fails the cast.
                if ((focusState as FocusStatusValue).isFocused()) {
                    Launcher.launch(coroutineScope, null, null, ScrollRequestBlock(requester, null), 3)
                }
                Unit
            }
            27 -> {
                val queue = self as RequestQueue
                val item = p2 as Request
                // The request is appended before the pending flag is set, so anything reacting to
                // the flag finds the request already queued.
                queue.requests.add(item)
                queue.hasPending.value = true
                // Returns a result holding the queue and this request. Each call adds its own
                // entry, even when the request is a duplicate.
                DisposableResult(12, queue, item)
            }
            28 -> {
                val coroutineScope = self as TaskScope
                val item = p2 as ScrollNode
                // The job is started with UNDISPATCHED mode for the captured node. The return is a
                // NoOpDisposable rather than a handle to the launched job.
                Launcher.launch(coroutineScope, null, StartMode.UNDISPATCHED, ScrollNodeJob(item, null), 1)
                NoOpDisposable()
            }
            else -> {
                val parent = self as ScrollNode
                val item = p2 as ScrollNode
                // The default branch appends the child to the parent's children list without
                // checking for duplicates. It returns a result holding both nodes.
                parent.children.add(item)
                DisposableResult(13, parent, item)
            }
        }
    }
}
