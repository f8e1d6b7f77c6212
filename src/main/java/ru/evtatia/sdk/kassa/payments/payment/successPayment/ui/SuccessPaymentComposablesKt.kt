/*
 * Renders two Compose screens through top-level composable functions that take a composer and a
 * changed bitmask: a payment success screen driven by a RuntimeViewModel, and a phone-call code
 * screen. Each composable folds its parameters into a dirty mask and then either skips or emits
 * content. It then stores a restart lambda holding its own arguments on the scope returned by
 * composerImpl.r(). renderPhoneCallContent nests renderTitle, the code input, renderDescription,
 * renderCodeError and renderProgress inside a column, with the resend button after them.
 * Standalone helpers compute an HMAC-SHA256 hex string, quote names with backticks, merge prefixed
 * type strings and add a shadow to a modifier.
 */
@file:JvmName("SuccessPaymentComposablesKt")

package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import G.Q_2
import G.u_2
import G5.e0_2
import Kb.RuntimeViewModel
import Y.G0_2
import Y.U0_2
import Y.u0_2
import Y.w1_2
import Y9.x_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.ui.n_2
import app.ui.s_2
import da.w_2
import java.nio.charset.Charset
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import q0.q_2
import q5.i0_2
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListText
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInteractor
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModelFactory
import ru.evtatia.sdk.kassa.payments.paymentOptionList.ResendCodeButton
import ru.evtatia.sdk.kassa.payments.utils.ViewModelFactories
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContentState
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallState
import x0.J_2

/**
 * Hands text to BankListText.render with a theme colour, style and three spacing values. Because
 * dirty always carries 0x1b0, the skip test (dirty and 0x93) == 146 comes down to bit 1 set and
 * bit 0 clear. For example, f(text) false with changed 0 gives 2 or 0x1b0, which masks to 0x92 =
 * 146.
 */
fun renderText(text: String, modifier: q_2?, maxLines: Int, composer: n_2?, changed: Int) {
    var lines = maxLines
    val composerImpl = composer as s_2
    composerImpl.Y(-1280952591)
    // modifier and maxLines always take their defaults
    val dirty = (if (composerImpl.f(text)) 4 else 2) or changed or 0x1b0
    val usedModifier: q_2?
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val color = X5.b_2.C(composerImpl).a.b
        val style = X5.b_2.K(composerImpl).h
        val start = X5.b_2.D(composerImpl).e0
        val end = X5.b_2.D(composerImpl).h
        val vertical = X5.b_2.D(composerImpl).c
        val defaultModifier = q0.n_2.a
        // dirty and 0x3fe drops bit 0 and keeps bits 1-9, the groups for the first three
        // parameters, as the flags passed to render.
        BankListText.render(text, defaultModifier, color, style, start, end, vertical, null, composerImpl,
            dirty and 0x3fe)
        // The restart lambda below gets these values rather than the incoming ones; only the skip
        // branch forwards the caller's modifier and maxLines unchanged.
        lines = Int.MAX_VALUE
        usedModifier = defaultModifier
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // renderCaption builds the same vb.c_2 but passes 1 in this last position instead of 2.
        scope.d = vb.c_2(text, usedModifier, lines, changed, 2)
    }
}

/**
 * Follows the same flow as renderText, but uses typography field i and spacing fields f0 and j0
 * instead of h, e0 and h; a null value goes straight to BankListText.render.
 */
fun renderCaption(value: String?, modifier: q_2?, maxLines: Int, composer: n_2?, changed: Int) {
    var lines = maxLines
    val composerImpl = composer as s_2
    composerImpl.Y(657219811)
    // modifier and maxLines always take their defaults
    val dirty = (if (composerImpl.f(value)) 4 else 2) or changed or 0x1b0
    val usedModifier: q_2?
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val color = X5.b_2.C(composerImpl).a.b
        val style = X5.b_2.K(composerImpl).i
        val start = X5.b_2.D(composerImpl).f0
        val end = X5.b_2.D(composerImpl).j0
        val vertical = X5.b_2.D(composerImpl).c
        val defaultModifier = q0.n_2.a
        BankListText.render(value, defaultModifier, color, style, start, end, vertical, null, composerImpl,
            dirty and 0x3fe)
        lines = Int.MAX_VALUE
        usedModifier = defaultModifier
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = vb.c_2(value, usedModifier, lines, changed, 1)
    }
}

fun hmacSha256Hex(data: String?, key: String?): String {
    try {
        // Both strings are encoded with the platform default charset, so non-ASCII input gives
        // charset-dependent bytes. A null key or data throws at !!, is caught below, and produces
        // an empty string.
        val keyBytes = key!!.toByteArray(Charset.defaultCharset())
        val dataBytes = data!!.toByteArray(Charset.defaultCharset())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
        val digest: ByteArray? = mac.doFinal(dataBytes)
        if (digest != null) {
            var length = digest.size
            val hex: String
            // An empty digest maps to an empty string; HmacSHA256 yields 32 bytes, so the loop
            // below appends 64 characters.
            if (digest.size <= 0) {
                hex = ""
            } else {
                if (length > digest.size) {
                    length = digest.size
                }
                val builder = StringBuilder(length * 2)
                for (index in 0 until length) {
                    val b = digest[index].toInt()
                    val digits = bz.g_2.f
                    // Each byte gives two table lookups, high nibble first: byte -85 (0xAB) gives
                    // (b and 0xff) ushr 4 = 10 and b and 0xf = 11. Masking with 0xff before the
                    // shift keeps the sign bits of negative bytes out of the index.
                    builder.append(digits[(b and 0xff) ushr 4])
                    builder.append(digits[b and 0xf])
                }
                hex = builder.toString()
            }
            // Lower-casing with Locale.ROOT keeps the output independent of the device locale.
            return hex.lowercase(Locale.ROOT)
        }
    } catch (e: Exception) {
    }
    // Reached after any exception from encoding, Mac lookup, init or doFinal, and when doFinal
    // returns null.
    return ""
}

/**
 * Renders i0_2.i with an empty first argument and onClick; onClick is the only value tracked in
 * the dirty mask.
 */
fun renderLabel(onClick: G8.a_2?, composer: n_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Y(1117817358)
    // When changed has neither bit 1 nor bit 2 set, composerImpl.h(onClick) supplies 4 or 2 for
    // this parameter's group.
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipping needs (dirty and 3) == 2, that is, bit 1 set and bit 0 clear.
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // (dirty shl 12) and 0xe000 moves onClick's group from bits 1-3 up to bits 13-15; for
        // example, dirty 4 becomes 0x4000.
        i0_2.i("", null, null, onClick, null, 0L, 0L, composerImpl, ((dirty shl 12) and 0xe000) or 6, 494)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2(onClick, changed, 5)
    }
}

/**
 * Has no parameters, so it skips only when changed is 0 and composerImpl.z() is true. Otherwise it
 * reads spacing, typography and colours from three mb.g_2 locals and renders a string resource
 * under the tag PhoneCallTestTags.descriptionText.
 */
fun renderDescription(composer: n_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Y(-172917507)
    if (changed == 0 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.a
        composerImpl.W(-943981937)
        val dimens = composerImpl.j(mb.g_2.b) as mb.b_2
        composerImpl.p(false)
        val modifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.h(fill, 0.0f, dimens.g, 0.0f, 0.0f, 13),
            "PhoneCallTestTags.descriptionText"
        )
        val text = Qa.d_2.Q(composerImpl, 2131952358)
        composerImpl.W(-1883904958)
        val typography = composerImpl.j(mb.g_2.c) as mb.i_2
        composerImpl.p(false)
        val style = typography.k
        composerImpl.W(688974506)
        val colors = composerImpl.j(mb.g_2.a) as mb.k_2
        composerImpl.p(false)
        w1_2.b(text, modifier, colors.a.b, 0L, 0L, l1.k_2(3), 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0,
            65016)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.auxToken.presentation.h_2(changed, 18)
    }
}

/**
 * Emits text only for a non-null error; a null error emits nothing here but still registers the
 * restart lambda. Compared with renderDescription, it uses colours.a.h and passes 2 in the eighth
 * and tenth argument positions instead of 0.
 */
fun renderCodeError(error: String?, composer: n_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Y(1464837707)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.f(error)) 4 else 2)
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else if (error != null) {
        val fill = androidx.compose.foundation.layout.c_2.a
        composerImpl.W(-943981937)
        val dimens = composerImpl.j(mb.g_2.b) as mb.b_2
        composerImpl.p(false)
        val modifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.h(fill, 0.0f, dimens.g, 0.0f, 0.0f, 13),
            "PhoneCallTestTags.codeErrorText"
        )
        composerImpl.W(-1883904958)
        val typography = composerImpl.j(mb.g_2.c) as mb.i_2
        composerImpl.p(false)
        val style = typography.k
        composerImpl.W(688974506)
        val colors = composerImpl.j(mb.g_2.a) as mb.k_2
        composerImpl.p(false)
        // dirty and 0xe forwards only error's group, as the flags for the first argument.
        w1_2.b(error, modifier, colors.a.h, 0L, 0L, l1.k_2(3), 0L, 2, false, 2, 0, null, style, composerImpl,
            dirty and 0xe, 3120, 54776)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.confirmationHelp.presentation.f_2(error, changed, 12)
    }
}

fun renderSuccessPayment(
    successPaymentParams: SuccessPaymentInfo,
    viewModelFactory: SuccessPaymentViewModelFactory,
    imageLoader: H4.g_2,
    closeSuccessPayment: G8.a_2,
    onCloseClick: G8.a_2,
    onBannerClick: G8.k_2,
    onUrlClick: G8.k_2,
    composer: n_2?,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.Y(-114110002)
    // Each parameter owns a three-bit group starting at bit 1 + 3 * index, so the seven groups sit
    // at bits 1, 4, 7, 10, 13, 16 and 19. A group is computed only when changed leaves it zero:
    // the upper value (4, 32, 256, ...) when the check reports a change, the lower value (2, 16,
    // 128, ...) otherwise.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(successPaymentParams)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // For viewModelFactory, bit 0x40 of changed selects composerImpl.h instead of
        // composerImpl.f for the check.
        val factoryChanged = if ((changed and 0x40) == 0) {
            composerImpl.f(viewModelFactory)
        } else {
            composerImpl.h(viewModelFactory)
        }
        dirty = dirty or (if (factoryChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(imageLoader)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(closeSuccessPayment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onCloseClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onBannerClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onUrlClick)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 plus the low bit of each group. 599186 is 2 + 16 + 128 + 1024 + 8192 +
    // 65536 + 524288, so skipping needs all seven groups at their lower value and bit 0 clear.
    if ((0x92493 and dirty) == 599186 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(-1162961104)
        // Fails with IllegalStateException when n2.a_2.a returns no view model store owner.
        val viewModelStoreOwner = n2.a_2.a(composerImpl)
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        val viewModelStore = viewModelStoreOwner.viewModelStore
        val providers = viewModelFactory.providers
        // providers.b and providers.c must be L7.h_2 instances whose get() returns a
        // MetricsReporter and a SuccessPaymentInteractor; any other type throws ClassCastException
        // here.
        val reporter = (providers.b as L7.h_2).get() as MetricsReporter
        val interactor = (providers.c as L7.h_2).get() as SuccessPaymentInteractor
        // The factory captures reporter, interactor and successPaymentParams, and the same key
        // string is used here and when the view model is obtained below.
        val factory = ViewModelFactories.create(
            ru.evtatia.sdk.kassa.payments.confirmation.bankCard.j_2(reporter, interactor, successPaymentParams),
            "SuccessPaymentViewModel"
        )
        val defaultCreationExtras = m2.a_2.b
        val viewModel = androidx.lifecycle.viewmodel.compose.k_2.i(
            RuntimeViewModel::class.java,
            D4.i_2(viewModelStore, factory, defaultCreationExtras),
            "SuccessPaymentViewModel",
            composerImpl,
            false
        ) as RuntimeViewModel
        val effects = viewModel.effects
        composerImpl.W(-2049137859)
        // The effect handler captures closeSuccessPayment and onBannerClick. It is rebuilt only
        // when one of their groups holds the changed value (0x1c00 group == 2048 or 0x70000 group
        // == 131072), or when the slot is empty.
        val handlersChanged = (dirty and 0x1c00) == 2048 || (0x70000 and dirty) == 131072
        var effectHandler = composerImpl.K()
        val empty = d0.m_2.a
        if (handlersChanged || effectHandler === empty) {
            effectHandler = c_2(closeSuccessPayment, onBannerClick, null)
            composerImpl.h0(effectHandler)
        }
        composerImpl.p(false)
        e0_2.Z(effects, effectHandler as G8.n_2, composerImpl, 0)
        val states = viewModel.states
        composerImpl.W(-2049125607)
        var stateMapper = composerImpl.K()
        // The state mapper captures nothing, so it is built once, when the slot is still empty.
        if (stateMapper === empty) {
            stateMapper = ru.evtatia.sdk.auth.qrAuth.success.impl.a_2(22)
            composerImpl.h0(stateMapper)
        }
        composerImpl.p(false)
        // The screen renders SuccessPaymentDefaults.initialState until states supplies a value,
        // and the result is cast to SuccessPaymentState.
        val state = e0_2.b0(states, SuccessPaymentDefaults.initialState, stateMapper as G8.k_2, composerImpl, 432)
            .value as SuccessPaymentState
        composerImpl.W(-2049121341)
        // actionHandler wraps viewModel, so it is rebuilt whenever composerImpl.h(viewModel)
        // reports a change.
        val viewModelChanged = composerImpl.h(viewModel)
        var actionHandler = composerImpl.K()
        if (viewModelChanged || actionHandler === empty) {
            actionHandler = ru.evtatia.sdk.auth.email.confirm.presentation.i_2(viewModel, 15)
            composerImpl.h0(actionHandler)
        }
        composerImpl.p(false)
        // The flags move three groups to their argument positions: imageLoader from bits 7-9 down
        // 3 to bits 4-6 (second argument), onCloseClick from bits 13-15 down 3 to bits 10-12
        // (fourth), and onUrlClick from bits 19-21 down 6 to bits 13-15 (fifth). state and
        // actionHandler get no flags.
        SuccessPaymentScreen.content(state, imageLoader, actionHandler as G8.k_2, onCloseClick, onUrlClick,
            composerImpl, ((dirty shr 6) and 0xe000) or ((dirty shr 3) and 0x1c70))
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda keeps all seven arguments and the original changed value, not dirty.
        scope.d = ru.evtatia.sdk.auth.finishing.success.presentation.e_2(successPaymentParams, viewModelFactory,
            imageLoader, closeSuccessPayment, onCloseClick, onBannerClick, onUrlClick, changed)
    }
}

fun renderPhoneCallContent(
    state: PhoneCallContentState?,
    onValueChange: G8.k_2?,
    onResendPhoneCallClick: G8.a_2?,
    composer: n_2?,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.Y(-1618944646)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onResendPhoneCallClick)) 256 else 128)
    }
    // Same skip test as renderText: 146 = 2 + 16 + 128, so the groups for state, onValueChange and
    // onResendPhoneCallClick must all hold their lower value, with bit 0 clear.
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.c
        val modifier = X5.b_2.Y(
            androidx.compose.foundation.layout.b_2.f(fill, X5.b_2.D(composerImpl).e, 0.0f, 2),
            X5.b_2.Q(composerImpl)
        )
        val arrangement = G.j_2.d
        val horizontalAlignment = q0.c_2.m
        val columnPolicy = u_2.a(arrangement, horizontalAlignment, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = q0.a_2.c(composerImpl, modifier)
        val nodeConstructor = P0.i_2.b
        // Builds the outer column node, then writes its measure policy, local map, composite key
        // hash and modifier in that order; whether k(nodeConstructor) or k0() runs depends on
        // composerImpl.S.
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = P0.i_2.f
        d0.b_2.v(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = P0.i_2.e
        d0.b_2.v(setLocalMap, composerImpl, localMap)
        val setCompositeKeyHash = P0.i_2.i
        // The key hash is written only on the S branch, or when the value read from
        // composerImpl.K() differs from compositeKeyHash.
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            ru.evtatia.sdk.auth.loading.presentation.e_2.p(compositeKeyHash, composerImpl, compositeKeyHash,
                setCompositeKeyHash)
        }
        val setModifier = P0.i_2.c
        d0.b_2.v(setModifier, composerImpl, materializedModifier)
        // The inner column uses arrangement G.j_2.b instead of G.j_2.d, keeps the same horizontal
        // alignment, and takes the bare q0.n_2.a modifier.
        val innerColumnPolicy = u_2.a(G.j_2.b, horizontalAlignment, composerImpl, 0)
        val innerCompositeKeyHash = composerImpl.T.hashCode()
        val innerLocalMap = composerImpl.l()
        val modifierCompanion = q0.n_2.a
        val innerMaterializedModifier = q0.a_2.c(composerImpl, modifierCompanion)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        d0.b_2.v(setMeasurePolicy, composerImpl, innerColumnPolicy)
        d0.b_2.v(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.S || composerImpl.K() != innerCompositeKeyHash) {
            ru.evtatia.sdk.auth.loading.presentation.e_2.p(innerCompositeKeyHash, composerImpl,
                innerCompositeKeyHash, setCompositeKeyHash)
        }
        d0.b_2.v(setModifier, composerImpl, innerMaterializedModifier)
        renderTitle(composerImpl, 0)
        // state is dereferenced only here, after both column nodes have been started; a null state
        // throws NullPointerException at this point.
        val code = state!!.code
        val sessionType = state.sessionType
        val isProgress = state.isProgress
        val codeLength = state.codeLength
        // enabled is false while isProgress is true, and it gates both the code input and the
        // resend button.
        val enabled = !isProgress
        val inputModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.h(modifierCompanion, 0.0f, X5.b_2.D(composerImpl).i, 0.0f,
                0.0f, 13),
            "PhoneCallTestTags.phoneCodeInput"
        )
        composerImpl.W(-539481043)
        // (dirty and 0x70) == 32 means onValueChange's group holds the changed value, so the Q_2
        // wrapper is recreated around the new callback.
        val onValueChangeChanged = (dirty and 0x70) == 32
        var valueChangeHandler = composerImpl.K()
        if (onValueChangeChanged || valueChangeHandler === d0.m_2.a) {
            valueChangeHandler = Q_2(3, onValueChange)
            composerImpl.h0(valueChangeHandler)
        }
        composerImpl.p(false)
        ub.e_2.b(code, inputModifier, codeLength, enabled, valueChangeHandler as G8.k_2, composerImpl, 0)
        // After the title and input, the inner column's children follow in this order:
        // description, error (nothing when null) and progress (nothing when not in progress).
        renderDescription(composerImpl, 0)
        renderCodeError(state.error, composerImpl, 0)
        renderProgress(isProgress, composerImpl, 0)
        // Closes the inner column, so ResendCodeButton becomes the next child of the outer column.
        composerImpl.p(true)
        // Both resource ids come from the switch-map entry for sessionType: an entry of 1 picks
        // the first id of each pair, and a null sessionType maps to -1 and picks the second. The
        // flags (dirty shl 9) and 0x70000 move onResendPhoneCallClick's group from bits 7-9 to
        // bits 16-18.
        ResendCodeButton.show(
            androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.b_2.f(modifierCompanion, X5.b_2.D(composerImpl).c, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, X5.b_2.D(composerImpl).h, 7
                ).f(fill),
                "PhoneCallTestTags.getSmsButton"
            ),
            if ((if (sessionType == null) -1 else ru.evtatia.sdk.two_fa.phoneCall.presentation.e_2.`$SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType`[sessionType.ordinal]) == 1) 2131952359 else 2131952360,
            if ((if (sessionType != null) ru.evtatia.sdk.two_fa.phoneCall.presentation.e_2.`$SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType`[sessionType.ordinal] else -1) == 1) 2131952361 else 2131952362,
            state.timeLeftForResend,
            enabled,
            onResendPhoneCallClick,
            composerImpl,
            (dirty shl 9) and 0x70000
        )
        // Closes the outer column.
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.i_2(state, onValueChange,
            onResendPhoneCallClick, changed, 2)
    }
}

fun renderPhoneCallScreen(
    state: PhoneCallState,
    notices: w_2,
    onBack: G8.a_2,
    onReload: G8.a_2,
    onValueChange: G8.k_2,
    composer: n_2?,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.Y(1630174824)
    var dirty = if ((changed and 6) == 0) {
        // Bit 8 of changed selects composerImpl.h instead of composerImpl.f for checking state.
        val stateChanged = if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)
        (if (stateChanged) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(notices)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onReload)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onValueChange)) 16384 else 8192)
    }
    // 9362 = 2 + 16 + 128 + 1024 + 8192, so skipping needs all five parameter groups at their
    // lower value and bit 0 clear.
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(-1012816810)
        var rememberedHostState = composerImpl.K()
        val empty = d0.m_2.a
        if (rememberedHostState === empty) {
            // The U0_2 host state is created only while the slot is empty and then reused;
            // noticeHandler and the snackbar slot both receive it.
            rememberedHostState = U0_2()
            composerImpl.h0(rememberedHostState)
        }
        val hostState = rememberedHostState as U0_2
        composerImpl.p(false)
        val noticeHandler = Qa.d_2.N(hostState, composerImpl)
        composerImpl.W(-1012812866)
        val noticeHandlerChanged = composerImpl.h(noticeHandler)
        var noticeCollector = composerImpl.K()
        // The collector captures noticeHandler, so it is rebuilt when composerImpl.h reports that
        // noticeHandler changed.
        if (noticeHandlerChanged || noticeCollector === empty) {
            noticeCollector = ru.evtatia.sdk.auth.acceptTerms.presentation.c_2(noticeHandler, null, 20)
            composerImpl.h0(noticeCollector)
        }
        composerImpl.p(false)
        // (dirty shr 3) and 0xe moves the notices group from bits 4-6 down to bits 1-3, its
        // first-argument position.
        e0_2.Z(notices, noticeCollector as G8.n_2, composerImpl, (dirty shr 3) and 0xe)
        val modifier = G.d_2.i(q0.n_2.a)
        val topBar = l0.c_2.d(682902275, ru.evtatia.sdk.auth.acceptTerms.presentation.d_2(16, onBack),
            composerImpl)
        val snackbarHost = l0.c_2.d(-281025137,
            ru.evtatia.sdk.auth.acceptTerms.presentation.e_2(hostState, noticeHandler, 19), composerImpl)
        composerImpl.W(688974506)
        val colors = composerImpl.j(mb.g_2.a) as mb.k_2
        composerImpl.p(false)
        // Each value reaches one slot only: onBack goes to the top bar lambda, hostState and
        // noticeHandler to the snackbar lambda, and state, onValueChange and onReload to the
        // content lambda; colours.c.d is passed as a colour argument.
        G0_2.a(modifier, null, topBar, null, snackbarHost, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.c.d, 0L,
            l0.c_2.d(649581034, C.d_2(state, onValueChange, onReload, 4), composerImpl), composerImpl, 24960,
            98282)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda keeps all five arguments and the original changed value.
        scope.d = C.i_2(state as Any, notices as Any, onBack, onReload as s8.e_2, onValueChange as s8.e_2, changed,
            18)
    }
}

fun renderProgress(visible: Boolean, composer: n_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Y(-1337439626)
    // The Boolean is checked with composerImpl.g, unlike the f and h checks used for object
    // parameters.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.g(visible)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else if (visible) {
        val fill = androidx.compose.foundation.layout.c_2.c
        composerImpl.W(-943981937)
        val dimens = composerImpl.j(mb.g_2.b) as mb.b_2
        composerImpl.p(false)
        // The box modifier starts from fill c_2.c with the dimens.e spacing value, and the content
        // is aligned by q0.c_2.e.
        val modifier = androidx.compose.foundation.layout.b_2.f(fill, 0.0f, dimens.e, 1)
        val boxPolicy = G.m_2.d(q0.c_2.e, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = q0.a_2.c(composerImpl, modifier)
        val nodeConstructor = P0.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        d0.b_2.v(P0.i_2.f, composerImpl, boxPolicy)
        d0.b_2.v(P0.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = P0.i_2.i
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            ru.evtatia.sdk.auth.loading.presentation.e_2.p(compositeKeyHash, composerImpl, compositeKeyHash,
                setCompositeKeyHash)
        }
        d0.b_2.v(P0.i_2.c, composerImpl, materializedModifier)
        composerImpl.W(688974506)
        val colors = composerImpl.j(mb.g_2.a) as mb.k_2
        composerImpl.p(false)
        val color = colors.c.a
        // Draws u0_2.a in colour colours.c.a inside the box; the p(true) that follows closes the
        // box node.
        u0_2.a(q0.n_2.a, color, 0.0f, 0L, 0, composerImpl, 6, 28)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.ui.compose.f_2(changed, visible, 1)
    }
}

fun renderTitle(composer: n_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Y(-526972199)
    // Like renderDescription, this skips only when changed is 0. It uses typography field f,
    // passes 0L for the colour argument and 48 as flags, and renders under the tag
    // PhoneCallTestTags.titleText.
    if (changed == 0 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.a,
            "PhoneCallTestTags.titleText")
        val text = Qa.d_2.Q(composerImpl, 2131952363)
        composerImpl.W(-1883904958)
        val typography = composerImpl.j(mb.g_2.c) as mb.i_2
        composerImpl.p(false)
        val style = typography.f
        w1_2.b(text, modifier, 0L, 0L, 0L, l1.k_2(3), 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65020)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.auxToken.presentation.h_2(changed, 19)
    }
}

/** Returns the name as is when it is a plain identifier, otherwise wrapped in backticks. */
fun v9.f_2.renderNameSegment(): String {
    // A name listed in x9.n_2.a is quoted even when it would otherwise pass as plain; b() is read
    // again for whichever result is returned.
    val asString = b()
    if (!x9.n_2.a.contains(asString)) {
        var index = 0
        // Every char is checked first, and the first code point is tested only once the end is
        // reached. So foo_1 is returned bare, 1abc fails the start test, a-b stops at the '-', and
        // an empty name becomes a pair of backticks.
        while (true) {
            if (index >= asString.length) {
                if (asString.length == 0 || !Character.isJavaIdentifierStart(asString.codePointAt(0))) {
                    break
                }
                return b()
            }
            val ch = asString[index]
            // A '$' passes isJavaIdentifierStart but fails this test, so any name containing it is
            // quoted.
            if (!Character.isLetterOrDigit(ch) && ch != '_') {
                break
            }
            index++
        }
    }
    return "`" + b() + "`"
}

fun renderNamePath(list: List<v9.f_2>): String {
    val builder = StringBuilder()
    // Segments are joined with dots and each is quoted on its own: the list a, b-c gives a.`b-c`,
    // and an empty list gives an empty string.
    for (segment in list) {
        if (builder.length > 0) {
            builder.append(".")
        }
        builder.append(segment.renderNameSegment())
    }
    return builder.toString()
}

fun mergeFlexiblePrefixes(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String,
): String? {
    // The prefixes are cut off by length only when x_2.o0 accepts both rendered/prefix pairs;
    // foldedPrefix is then placed in front of the lower remainder.
    if (x_2.o0(lowerRendered, lowerPrefix, false) && x_2.o0(upperRendered, upperPrefix, false)) {
        val lowerArguments = lowerRendered.substring(lowerPrefix.length)
        val upperArguments = upperRendered.substring(upperPrefix.length)
        // With foldedPrefix F and both remainders <T>, the result is F<T>. Remainders A and (A)?
        // satisfy the last test in isNullableVariant and give FA!.
        val mergedArguments = foldedPrefix + lowerArguments
        if (lowerArguments == upperArguments) {
            return mergedArguments
        }
        if (isNullableVariant(lowerArguments, upperArguments)) {
            return "$mergedArguments!"
        }
    }
    // Returns null when either prefix check fails or the remainders differ in any other way.
    return null
}

fun applyShadow(modifier: q_2?, elevation: Float, shape: J_2?, defaultsMask: Int): q_2? {
    // clip defaults to whether the elevation is positive
    val clip = if ((defaultsMask and 4) != 0) {
        elevation.compareTo(0f) > 0
    } else {
        false
    }
    val shadowColor = x0.v_2.a
    // Clip can be true only with a positive elevation, so any elevation at or below 0 returns
    // modifier unchanged. NaN compares above 0 under Float.compareTo and therefore gets a shadow.
    if (elevation.compareTo(0f) <= 0 && !clip) {
        return modifier
    }
    // A null modifier throws here whenever a shadow is needed; the same x0.v_2.a value is passed
    // for both colour arguments.
    return modifier!!.f(ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor))
}

fun <A, B> pairOf(first: A, second: B): s8.l<A, B> = s8.l(first, second)

/**
 * Accepts three forms. lower equals x_2.l0(upper, "?", "") ; or upper passes x_2.e0 and equals
 * lower plus a trailing ?; or upper is lower in parentheses followed by ?, as with () -> Unit
 * against (() -> Unit)?.
 */
fun isNullableVariant(lower: String, upper: String): Boolean =
    lower == x_2.l0(upper, "?", "") ||
            x_2.e0(upper, "?", false) && lower + "?" == upper ||
            "(" + lower + ")?" == upper
