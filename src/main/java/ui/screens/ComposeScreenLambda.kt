/*
 * Runs one of several composable bodies, chosen by caseId, on each invoke. The composer comes from
 * p2 and the changed flags from p3. The four captured fields supply each body's inputs, and their
 * types differ per case, so they are cast on every call; a field of the wrong type fails at its
 * cast. Case 0 builds and returns a cursor-drawing modifier from remembered objects, and the other
 * cases emit layout nodes and return Unit. On the normal path, every composerImpl.W or a0 opening
 * in a branch is matched by a composerImpl.p call before the branch ends.
 */
package ui.screens

import B.S0
import Y.w1_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import java.util.Locale
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig

/**
 * Composable content lambdas of several screens; [caseId] selects which one runs.
 */
class ComposeScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The when is an expression, so case 0 yields its modifier and every other case yields Unit;
     * p1 is cast per case to either a modifier or a G.U_2 or G.w_2 value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        0 -> {
            // Case 0 never uses the changed flags, but p3 is still cast to Number, so a
            // non-numeric third argument throws even though its value is discarded.
            val modifier = p1 as q0.q_2
            val composer = p2 as d0.n_2
            (p3 as Number).toInt()

            val textFieldState = secondary as M.f0_2
            val cursorBrush = primary as x0.F_2
            val textFieldValue = tertiary as f1.w_2
            // The b field of the text field value is later tested by a1.S_2.c and wrapped in
            // a1.S_2 before being passed to d0.b_2.g.
            val selection = textFieldValue.b
            val composerImpl = composer as d0.s_2

            // This W is closed by the final p(false) just before the result is returned, so both
            // inner branches sit inside it.
            composerImpl.W(-84507373)
            val animationsEnabled = composerImpl.j(Q0.y0_2.w) as Boolean
            val animationsChanged = composerImpl.g(animationsEnabled)
            var rememberedAnimation = composerImpl.K()
            // The animation object is rebuilt only when g reports that animationsEnabled changed
            // or when K returns the d0.m_2.a sentinel; otherwise the instance stored through h0 on
            // an earlier pass is reused.
            if (animationsChanged || rememberedAnimation === d0.m_2.a) {
                rememberedAnimation = V.k_2(animationsEnabled)
                composerImpl.h0(rememberedAnimation)
            }
            val cursorAnimation = rememberedAnimation as V.k_2
            // A solid brush with the unspecified colour draws no cursor.
            val drawCursor = !(cursorBrush is x0.L_2 && cursorBrush.e == 16L)

            // All four checks must pass for the cursor branch, and they short-circuit in order:
            // the boolean read from the Q0.y0_2.t local, textFieldState.b(), a1.S_2.c(selection),
            // then drawCursor; if any check is false, the plain q0.n_2.a modifier is returned.
            val resultModifier: q0.q_2 = if (
                (composerImpl.j(Q0.y0_2.t) as Q0.L0_2).a.value as Boolean
                && textFieldState.b()
                && a1.S_2.c(selection)
                && drawCursor
            ) {
                composerImpl.W(-707487962)
                val text = textFieldValue.a
                val selectionRange = a1.S_2(selection)
                // The effect is keyed only on cursorAnimation, so a new M.t0_2 is created when
                // that object is replaced, which happens when animationsEnabled flips above.
                val animationChanged = composerImpl.h(cursorAnimation)
                var rememberedEffect = composerImpl.K()
                if (animationChanged || rememberedEffect === d0.m_2.a) {
                    rememberedEffect = M.t0_2(cursorAnimation, null)
                    composerImpl.h0(rememberedEffect)
                }
                d0.b_2.g(text, selectionRange, rememberedEffect as Function2<*, *, *>, composerImpl)
                val offsetMapping = quaternary as f1.p_2
                // The non-short-circuiting or makes every h and f call run on each pass; a change
                // reported for any of the five inputs rebuilds the D.h0_2 drawing lambda.
                val drawChanged = composerImpl.h(cursorAnimation) or composerImpl.h(offsetMapping) or
                        composerImpl.f(textFieldValue) or composerImpl.h(textFieldState) or
                        composerImpl.f(cursorBrush)
                var rememberedDraw = composerImpl.K()
                if (drawChanged || rememberedDraw === d0.m_2.a) {
                    rememberedDraw = D.h0_2(
                        cursorAnimation,
                        offsetMapping,
                        textFieldValue,
                        textFieldState,
                        cursorBrush,
                        2
                    )
                    composerImpl.h0(rememberedDraw)
                }
                // The remembered drawing lambda is combined with the modifier from p1 to give the
                // value this branch returns.
                val localModifier = androidx.compose.ui.draw.a_2.c(modifier, rememberedDraw as Function1<*, *>)
                composerImpl.p(false)
                localModifier
            } else {
                // Even the empty branch opens its own W group and closes it at once, in the same
                // open-and-close shape as the cursor branch.
                composerImpl.W(-705473241)
                composerImpl.p(false)
                q0.n_2.a
            }
            composerImpl.p(false)
            resultModifier
        }

        // Builds two nested nodes. The inner node holds the title, the description and an optional
        // version label, and the action button is emitted after the inner node closes, so it goes
        // into the root node.
        1 -> {
            val padding = p1 as G.U_2
            val composer = p2 as d0.n_2
            val changedFlags = (p3 as Number).toInt()
            val composerImpl = composer as d0.s_2

            // When neither bit of 6 is set in the incoming flags, the padding is compared and 4
            // (changed) or 2 (unchanged) is ORed in; for example, changedFlags 0 with f(padding)
            // false gives 2.
            val flags = if ((changedFlags and 6) == 0) {
                changedFlags or (if (composerImpl.f(padding)) 4 else 2)
            } else {
                changedFlags
            }
            // Skipping needs flags AND 0x13 to equal exactly 18 (bits 16 and 2 set, bit 1 clear)
            // and z() to return true. Flags 18 call Q() instead of emitting content, while 20
            // (padding changed) masks to 16 and the body runs.
            if ((flags and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                // Only the root modifier applies the padding from p1, starting from c_2.c; the
                // inner node starts from the empty q0.n_2.a modifier.
                val rootModifier = androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.foundation.layout.c_2.c,
                    padding
                )
                val remoteConfig = primary as RemoteConfig?
                val acceptTermsViewModel = secondary as ru.evtatia.sdk.auth.acceptTerms.presentation.f_2
                val acceptTerms = tertiary as Function0<*>?
                val sdkConfig = quaternary as Config

                val verticalArrangement = G.j_2.b
                val horizontalAlignment = q0.c_2.m
                val rootMeasurePolicy = G.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val rootKeyHash = d0.b_2.o(composer)
                val rootLocalMap = composerImpl.l()
                val rootMaterialized = q0.a_2.c(composer, rootModifier)
                val nodeCompanion = P0.j_2.N
                val nodeFactory = P0.i_2.b
                // a0 opens the node, and k then creates it with nodeFactory when S is true;
                // otherwise k0 is called instead. The same a0, S and k or k0 sequence repeats for
                // every node in this class.
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val rootSetKeyHash = a.a_2.e(nodeCompanion, composer, rootMeasurePolicy, composer, rootLocalMap)
                // The hash from d0.b_2.o is passed to a_2.d when S is true or when K returns a
                // value different from it; a matching stored hash skips that call.
                if (composerImpl.S || composerImpl.K() != rootKeyHash) {
                    android.support.v4.media.session.a_2.d(rootKeyHash, rootKeyHash, rootSetKeyHash, composer)
                }
                val setModifier = P0.i_2.c
                // The materialized modifier is applied last, through P0.i_2.c, after the measure
                // policy and local map have gone to a.a_2.e.
                d0.b_2.v(setModifier, composer, rootMaterialized)

                val emptyModifier = q0.n_2.a
                val contentModifier = X5.b_2.Y(G.w_2.a(emptyModifier), X5.b_2.Q(composer))
                val contentMeasurePolicy = G.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val contentKeyHash = d0.b_2.o(composer)
                val contentLocalMap = composerImpl.l()
                val contentMaterialized = q0.a_2.c(composer, contentModifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val contentSetKeyHash =
                    a.a_2.e(nodeCompanion, composer, contentMeasurePolicy, composer, contentLocalMap)
                if (composerImpl.S || composerImpl.K() != contentKeyHash) {
                    android.support.v4.media.session.a_2.d(contentKeyHash, contentKeyHash, contentSetKeyHash, composer)
                }
                d0.b_2.v(setModifier, composer, contentMaterialized)

                val titleTextPadding = androidx.compose.foundation.layout.b_2.f(
                    emptyModifier,
                    X5.b_2.D(composer).e,
                    0.0f,
                    2
                )
                // A null remoteConfig or a null title yields an empty string, so the text call
                // still runs with no characters; the description and the button text follow the
                // same rule.
                val title = remoteConfig?.acceptTermsScreenTitle ?: ""
                w1_2.b(
                    title,
                    titleTextPadding,
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    X5.b_2.K(composer).g,
                    composer,
                    0,
                    0,
                    65532
                )

                val descriptionTop = X5.b_2.D(composer).e
                // The description is padded at the start, top and end with the e field of
                // X5.b_2.D, and the bottom is left at 0.0f.
                val textModifier = androidx.compose.foundation.layout.b_2.h(
                    emptyModifier,
                    X5.b_2.D(composer).e,
                    descriptionTop,
                    X5.b_2.D(composer).e,
                    0.0f,
                    8
                )
                val message = remoteConfig?.acceptTermsScreenDescription ?: ""
                B5.d_2.v(
                    textModifier,
                    message,
                    a1.T_2.a(X5.b_2.K(composer).k, X5.b_2.C(composer).a.b, 0L, null, 0L, 0L, null, null, 16777214),
                    null,
                    0,
                    null,
                    composer,
                    0,
                    56
                )

                val versionText = sdkConfig.partnerCardsSdkVersion
                // The version block has its own W group, which is closed whether or not
                // versionText is null, so a null version emits nothing inside the group.
                composerImpl.W(-1129553217)
                if (versionText != null) {
                    val versionTop = X5.b_2.D(composer).i
                    val textModifier2 = androidx.compose.foundation.layout.b_2.h(
                        emptyModifier,
                        X5.b_2.D(composer).e,
                        versionTop,
                        X5.b_2.D(composer).e,
                        0.0f,
                        8
                    )
                    // versionText is passed to Qa.d_2.P as its only format argument, and the
                    // result becomes the label text.
                    val versionLabel = Qa.d_2.P(2131951848, arrayOf<Any?>(versionText), composer)
                    val versionStyle = X5.b_2.K(composer).n
                    w1_2.b(
                        versionLabel,
                        textModifier2,
                        X5.b_2.C(composer).a.j,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        versionStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                }
                // The p(false) closes the version group, and the p(true) then closes the inner
                // node, so the button below lands in the root node.
                composerImpl.p(false)
                composerImpl.p(true)

                val buttonTop = X5.b_2.D(composer).f
                val buttonBottom = X5.b_2.D(composer).e
                // The button is padded with e on the start, end and bottom and with f on the top,
                // then fills the width through c_2.a.
                val buttonModifier = androidx.compose.foundation.layout.b_2.g(
                    emptyModifier,
                    X5.b_2.D(composer).e,
                    buttonTop,
                    X5.b_2.D(composer).e,
                    buttonBottom
                ).f(androidx.compose.foundation.layout.c_2.a)
                val buttonText = remoteConfig?.acceptTermsScreenActionText ?: ""
                // The view model's a field is passed as the third argument, and acceptTerms, which
                // may be null, as the fifth.
                D4.f_2.d(
                    buttonText,
                    buttonModifier,
                    acceptTermsViewModel.a,
                    false,
                    acceptTerms,
                    composer,
                    0,
                    8
                )
                // Closes the root node, which was opened before the inner one.
                composerImpl.p(true)
            }
            Unit
        }

        // Emits one node holding whichever of the content, loading or error views matches
        // viewState; the flag and skip logic is the same as in case 1.
        2 -> {
            val padding = p1 as G.U_2
            val composer = p2 as d0.n_2
            val changedFlags = (p3 as Number).toInt()
            val composerImpl = composer as d0.s_2

            val flags = if ((changedFlags and 6) == 0) {
                changedFlags or (if (composerImpl.f(padding)) 4 else 2)
            } else {
                changedFlags
            }
            if ((flags and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val mainModifier = androidx.compose.foundation.layout.b_2.c(q0.n_2.a, padding)
                    .f(androidx.compose.foundation.layout.c_2.c)
                val viewState = primary as ru.evtatia.sdk.auth.auxToken.presentation.m_2?
                val onSuccess = secondary as Function0<*>?
                val onError = tertiary as Function0<*>?
                val onAuxError = quaternary as Function0<*>?

                val measurePolicy = G.u_2.a(G.j_2.b, q0.c_2.m, composer, 0)
                val keyHash = d0.b_2.o(composer)
                val localMap = composerImpl.l()
                val materialized = q0.a_2.c(composer, mainModifier)
                val nodeCompanion = P0.j_2.N
                val nodeFactory = P0.i_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setKeyHash = a.a_2.e(nodeCompanion, composer, measurePolicy, composer, localMap)
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    android.support.v4.media.session.a_2.d(keyHash, keyHash, setKeyHash, composer)
                }
                d0.b_2.v(P0.i_2.c, composer, materialized)

                // Each known state type gets its own W group with a distinct key. A null viewState
                // or any other type falls to else, which throws the value built by
                // kotlin.jvm.internal.k_2.f after the node was already opened.
                when (viewState) {
                    is ru.evtatia.sdk.auth.auxToken.presentation.j_2 -> {
                        composerImpl.W(219492396)
                        // Only the content state receives onSuccess and onError; the loading view
                        // receives no callbacks.
                        auxtoken.AuxTokenScreen.content(viewState, onSuccess, onError, composer, 6)
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.auth.auxToken.presentation.l -> {
                        composerImpl.W(219498540)
                        auxtoken.AuxTokenScreen.loading(composer, 0)
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.auth.auxToken.presentation.k_2 -> {
                        composerImpl.W(219500707)
                        // The error state receives onAuxError, not onError.
                        auxtoken.AuxTokenScreen.error(viewState, onAuxError, composer, 0)
                        composerImpl.p(false)
                    }

                    else -> throw kotlin.jvm.internal.k_2.f(219490584, composerImpl, false)
                }
                composerImpl.p(true)
            }
            Unit
        }

        // p1 is only type-checked here. The skip test masks with 0x11, so changedFlags 16 (bit 1
        // clear) together with z() true calls Q(), while 17 runs the body.
        3 -> {
            p1 as G.w_2
            val contentComposer = p2 as d0.n_2
            val changedFlags = (p3 as Number).toInt()
            val composerImpl = contentComposer as d0.s_2

            val onHelpSelectedAction = quaternary as Function0<*>?
            val onHelpRequestSuccess = secondary as Function0<*>?
            val onRetryClicked = primary as Function0<*>?

            if ((changedFlags and 0x11) == 16 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                // uppercase(Locale.ROOT) makes the header casing independent of the device locale.
                val headerText = Qa.d_2.Q(contentComposer, 2131951879).uppercase(Locale.ROOT)
                ru.evtatia.sdk.kassa.payments.payment.successPayment.b_2.a(headerText, null, 0, contentComposer, 0)
                val titleText = Qa.d_2.Q(contentComposer, 2131951685)
                composerImpl.W(-44933086)
                // The first action is rebuilt when onRetryClicked or onHelpRequestSuccess changes;
                // it passes 0 as the first argument to bottomSheet.a_2, and the second action
                // below passes 1.
                val firstChanged = composerImpl.f(onRetryClicked) or composerImpl.f(onHelpRequestSuccess)
                var firstRemembered = composerImpl.K()
                if (firstChanged || firstRemembered === d0.m_2.a) {
                    firstRemembered = ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.a_2(
                        0,
                        onRetryClicked,
                        onHelpRequestSuccess
                    )
                    composerImpl.h0(firstRemembered)
                }
                val onFirstClick = firstRemembered as Function0<*>
                composerImpl.p(false)
                // The title row is given no modifier, whereas the description row below gets
                // contentModifier with the bottom inset.
                s2.h_2.d(
                    titleText,
                    null,
                    null,
                    0L,
                    false,
                    onFirstClick,
                    composerImpl,
                    0,
                    2046
                )

                composerImpl.W(-943981937)
                val insetsConfig = composerImpl.j(mb.g_2.b) as mb.b_2
                composerImpl.p(false)
                // The bottom padding is the i field of the mb.b_2 value read from the mb.g_2.b
                // local; the other three sides stay at zero.
                val bottomPadding = insetsConfig.i
                val contentModifier = androidx.compose.foundation.layout.b_2.h(
                    q0.n_2.a,
                    0.0f,
                    0.0f,
                    0.0f,
                    bottomPadding,
                    7
                )

                // tertiary must be a non-null String: a null value or a value of another type
                // throws at this cast, before any formatting is tried.
                val userLabel = tertiary as String
                // Formats the parsed phone number; the raw value is kept when parsing fails.
                val finalPhoneNumber = runCatching {
                    // An exception from parsing, or from any formatting step in map, makes the
                    // result a failure, and getOrDefault then returns userLabel unchanged.
                    ru.evtatia.sdk.auth.utils.e_2.a.j(userLabel, null)
                }.map { phoneNumber ->
                    val util = ru.evtatia.sdk.auth.utils.e_2.a
                    val builder = StringBuilder(20)
                    builder.setLength(0)
                    val countryCode = phoneNumber.a
                    var nationalNumber = F7.c_2.c(phoneNumber)
                    // Formatting runs only when util.b contains the country code; otherwise the
                    // bare national number is returned with no country prefix and no extension.
                    if (util.b.containsKey(countryCode)) {
                        val metadata = util.b(countryCode, util.e(countryCode))
                        val regexCache = util.e
                        // The p0 format list is used when it is non-empty, and o0 otherwise.
                        val formats = if (metadata.p0.size != 0) metadata.p0 else metadata.o0
                        var matchedFormat: F7.d_2? = null
                        // A candidate with leading-digit patterns is skipped when the last of them
                        // does not match at the start of the number. The first remaining candidate
                        // whose a pattern matches the whole number wins. For national number
                        // 9001234567, a format whose last leading pattern matches 9 and whose a
                        // pattern matches all ten digits is chosen.
                        for (candidate in formats) {
                            val format = candidate as F7.d_2
                            val leadingDigits = format.c
                            if (leadingDigits.size != 0 &&
                                !regexCache.r(leadingDigits[leadingDigits.size - 1] as String)
                                    .matcher(nationalNumber).lookingAt()
                            ) {
                                continue
                            }
                            if (regexCache.r(format.a).matcher(nationalNumber).matches()) {
                                matchedFormat = format
                                break
                            }
                        }
                        // When no candidate matches, the national number is appended unformatted.
                        if (matchedFormat != null) {
                            nationalNumber = regexCache.r(matchedFormat.a).matcher(nationalNumber)
                                .replaceAll(matchedFormat.b)
                        }
                        builder.append(nationalNumber)
                        // An extension is appended only when c is true and d is non-empty. The
                        // separator is metadata.i0 when h0 is set, and the literal ext. text
                        // otherwise.
                        if (phoneNumber.c && phoneNumber.d.length > 0) {
                            if (metadata.h0) {
                                builder.append(metadata.i0)
                                builder.append(phoneNumber.d)
                            } else {
                                builder.append(" ext. ")
                                builder.append(phoneNumber.d)
                            }
                        }
                        // The value of t1.f_2.c(2) selects the prefix, which is built by inserting
                        // at index 0 in reverse order. For country code 7, 0 gives +7 before the
                        // number, 1 gives +7 and a space, and 3 gives tel:+7- before it; any other
                        // value leaves the number without a country prefix.
                        when (t1.f_2.c(2)) {
                            0 -> builder.insert(0, countryCode).insert(0, '+')
                            1 -> builder.insert(0, " ").insert(0, countryCode).insert(0, '+')
                            3 -> builder.insert(0, "-").insert(0, countryCode).insert(0, '+').insert(0, "tel:")
                        }
                    } else {
                        builder.append(nationalNumber)
                    }
                    builder.toString()
                }.getOrDefault(userLabel)

                // The formatted number, or the raw label if formatting failed, is the only format
                // argument given to Qa.d_2.P.
                val descriptionText = Qa.d_2.P(2131951686, arrayOf<Any?>(finalPhoneNumber), composerImpl)
                composerImpl.W(-44921502)
                // The second action is rebuilt when onRetryClicked or onHelpSelectedAction
                // changes, and it passes 1 as its first argument.
                val secondChanged = composerImpl.f(onRetryClicked) or composerImpl.f(onHelpSelectedAction)
                var secondRemembered = composerImpl.K()
                if (secondChanged || secondRemembered === d0.m_2.a) {
                    secondRemembered = ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.a_2(
                        1,
                        onRetryClicked,
                        onHelpSelectedAction
                    )
                    composerImpl.h0(secondRemembered)
                }
                val onSecondClick = secondRemembered as Function0<*>
                composerImpl.p(false)
                s2.h_2.d(
                    descriptionText,
                    contentModifier,
                    null,
                    0L,
                    false,
                    onSecondClick,
                    composerImpl,
                    0,
                    2044
                )
            }
            Unit
        }

        // Emits one node, padded from p1 and measured by G.m_2.d with c_2.a, whose only child is
        // C5.p_2.h with the four captured values; the flag and skip logic matches case 1.
        4 -> {
            val rowScopeHelper = p1 as G.U_2
            val bottomSheetComposer = p2 as d0.n_2
            val changedFlags = (p3 as Number).toInt()
            val composerImpl = bottomSheetComposer as d0.s_2

            val flags = if ((changedFlags and 6) == 0) {
                changedFlags or (if (composerImpl.f(rowScopeHelper)) 4 else 2)
            } else {
                changedFlags
            }
            if ((flags and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val resultModifier = androidx.compose.foundation.layout.b_2.c(q0.n_2.a, rowScopeHelper)
                val nicknameEntryViewModel = primary as ru.evtatia.sdk.auth.nickname.presentation.b_2?
                val phone = secondary as String?
                val onNicknameChanged = tertiary as Function1<*, *>?
                val onBackPressed = quaternary as Function0<*>?

                val measurePolicy = G.m_2.d(q0.c_2.a, false)
                val keyHash = d0.b_2.o(bottomSheetComposer)
                val localMap = composerImpl.l()
                val materialized = q0.a_2.c(bottomSheetComposer, resultModifier)
                val nodeCompanion = P0.j_2.N
                val nodeFactory = P0.i_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setKeyHash = a.a_2.e(nodeCompanion, bottomSheetComposer, measurePolicy, bottomSheetComposer, localMap)
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    android.support.v4.media.session.a_2.d(keyHash, keyHash, setKeyHash, bottomSheetComposer)
                }
                d0.b_2.v(P0.i_2.c, bottomSheetComposer, materialized)
                C5.p_2.h(
                    nicknameEntryViewModel,
                    phone,
                    onNicknameChanged,
                    onBackPressed,
                    bottomSheetComposer,
                    0
                )
                composerImpl.p(true)
            }
            Unit
        }

        5 -> {
            p1 as G.w_2
            val composer = p2 as d0.n_2
            val changedFlags = (p3 as Number).toInt()
            val composerImpl = composer as d0.s_2
            // passportComponent, context and the callback may all be null; they are only forwarded
            // into the remembered action.
            val passportComponent = quaternary as da.l?
            val context = tertiary as Context?
            val onResetPasswordTappedAction = secondary as Function0<*>?

            if ((changedFlags and 0x11) == 16 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                // The text and the button both start from the width-filling c_2.a element. The
                // text is padded on all four sides with e, and the button only on the start, end
                // and bottom.
                val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val startPadding = X5.b_2.D(composer).e
                val endPadding = X5.b_2.D(composer).e
                val containerResultModifier = androidx.compose.foundation.layout.b_2.g(
                    fillMaxWidth,
                    startPadding,
                    X5.b_2.D(composer).e,
                    endPadding,
                    X5.b_2.D(composer).e
                )

                // primary is cast only here, so a wrong type throws after the padding values have
                // been read; the a field of the cast value is passed as the first argument.
                a0.g0_2.a(
                    (primary as ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2).a,
                    containerResultModifier, 0L, 0L, 0L, 0L,
                    0, false, 0, 0, a1.T_2.a(X5.b_2.K(composer).k,
                        X5.b_2.C(composer).a.b, 0L, null, 0L, 0L, null, null, 16777214),
                    composer, 0
                )

                val rowModifier = androidx.compose.foundation.layout.b_2.h(
                    fillMaxWidth,
                    X5.b_2.D(composer).e,
                    0.0f,
                    X5.b_2.D(composer).e,
                    X5.b_2.D(composer).e,
                    2
                )

                val resetPasswordButtonText = Qa.d_2.Q(composer, 2131951700)
                composerImpl.W(-847991937)
                // The button action is rebuilt when the callback, context or passportComponent
                // changes; null values are still compared.
                val changed = composerImpl.f(onResetPasswordTappedAction) or composerImpl.h(context) or
                        composerImpl.h(passportComponent)
                var rememberedAction = composerImpl.K()
                if (changed || rememberedAction === d0.m_2.a) {
                    rememberedAction = D.h_2(
                        onResetPasswordTappedAction,
                        context,
                        passportComponent,
                        6
                    )
                    composerImpl.h0(rememberedAction)
                }
                val actionLambdaInvoker = rememberedAction as Function0<*>
                composerImpl.p(false)

                // The third argument is false here, whereas case 1 passes its view model's a field
                // in that position.
                D4.f_2.d(
                    resetPasswordButtonText,
                    rowModifier,
                    false,
                    false,
                    actionLambdaInvoker,
                    composerImpl,
                    0,
                    12
                )
            }
            Unit
        }

        // Emits one node, aligned with c_2.e and padded from p1, holding the loading, content or
        // other state view that matches the email state.
        6 -> {
            val outerRowHelper = p1 as G.U_2
            val rowContentComposer = p2 as d0.n_2
            val rowFlags = (p3 as Number).toInt()
            val composerImpl = rowContentComposer as d0.s_2

            val flags = if ((rowFlags and 6) == 0) {
                rowFlags or (if (composerImpl.f(outerRowHelper)) 4 else 2)
            } else {
                rowFlags
            }
            if ((flags and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val rootContainerModifier = androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.foundation.layout.c_2.c,
                    outerRowHelper
                )
                val contentAlignment = q0.c_2.e
                val emailConfirmViewState =
                    primary as ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmState?
                val sendEmailOnTimerRequest = secondary as Function1<*, *>?
                val verifyCodeOnSubmissionRequest = tertiary as Function0<*>?
                val startFlowOnNavigationAction = quaternary as Function0<*>?

                val measurePolicy = G.m_2.d(contentAlignment, false)
                val keyHash = d0.b_2.o(rowContentComposer)
                val localMap = composerImpl.l()
                val materialized = q0.a_2.c(rowContentComposer, rootContainerModifier)
                val nodeFactory = P0.i_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                // Unlike cases 1 to 5, the measure policy and local map are set directly through
                // d0.b_2.v with P0.i_2.f and P0.i_2.e, and the hash update goes through e_2.p with
                // P0.i_2.i.
                d0.b_2.v(P0.i_2.f, rowContentComposer, measurePolicy)
                d0.b_2.v(P0.i_2.e, rowContentComposer, localMap)
                val setKeyHash = P0.i_2.i
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    ru.evtatia.sdk.auth.loading.presentation.e_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.b_2.v(P0.i_2.c, rowContentComposer, materialized)

                // Only the content state receives all three callbacks. The l state passes its b,
                // c, a and d fields to o0_2.f in that order, and a null or unknown state throws.
                when (emailConfirmViewState) {
                    is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.k_2 -> {
                        composerImpl.W(1775196385)
                        ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2.n(rowContentComposer, 0)
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState -> {
                        composerImpl.W(1775304327)
                        ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.k_2.s(
                            emailConfirmViewState,
                            sendEmailOnTimerRequest,
                            verifyCodeOnSubmissionRequest,
                            startFlowOnNavigationAction,
                            rowContentComposer,
                            0
                        )
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.l -> {
                        composerImpl.W(1775627192)
                        ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2.f(
                            emailConfirmViewState.b,
                            emailConfirmViewState.c,
                            emailConfirmViewState.a,
                            emailConfirmViewState.d,
                            rowContentComposer,
                            0
                        )
                        composerImpl.p(false)
                    }

                    else -> throw kotlin.jvm.internal.k_2.f(1719831137, composerImpl, false)
                }
                // Closes the node opened by a0; a state that throws skips this call.
                composerImpl.p(true)
            }
            Unit
        }

        else -> {
            // Any caseId outside 0 to 6, including a negative one, reaches this branch and renders
            // the SMS confirmation states.
            val rowArrangement = p1 as G.U_2
            val rowComposer = p2 as d0.n_2
            val rowCompLocals = (p3 as Number).toInt()
            val composerImpl = rowComposer as d0.s_2

            val flags = if ((rowCompLocals and 6) == 0) {
                rowCompLocals or (if (composerImpl.f(rowArrangement)) 4 else 2)
            } else {
                rowCompLocals
            }
            if ((flags and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val rootModifier = androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.foundation.layout.c_2.c,
                    rowArrangement
                )
                val contentAlignment = q0.c_2.e
                val newSmsConfirmUiState = primary as ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.g_2?
                val selectedPageIndex = secondary as S0?
                val smsConfirmViewModelHelper = tertiary as Function1<*, *>?
                val onNewPageHelper = quaternary as Function0<*>?

                val measurePolicy = G.m_2.d(contentAlignment, false)
                val keyHash = d0.b_2.o(rowComposer)
                val localMap = composerImpl.l()
                val materialized = q0.a_2.c(rowComposer, rootModifier)
                val nodeFactory = P0.i_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                d0.b_2.v(P0.i_2.f, rowComposer, measurePolicy)
                d0.b_2.v(P0.i_2.e, rowComposer, localMap)
                val setKeyHash = P0.i_2.i
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    ru.evtatia.sdk.auth.loading.presentation.e_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.b_2.v(P0.i_2.c, rowComposer, materialized)

                // The e_2 state calls o0_2.n like the email k_2 state, and the f_2 state passes b,
                // c, a and d like the email l state. Only the d_2 state uses selectedPageIndex and
                // the two callbacks.
                when (newSmsConfirmUiState) {
                    is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2 -> {
                        composerImpl.W(-1604920167)
                        ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2.n(rowComposer, 0)
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.f_2 -> {
                        composerImpl.W(1787153739)
                        ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2.f(
                            newSmsConfirmUiState.b,
                            newSmsConfirmUiState.c,
                            newSmsConfirmUiState.a,
                            newSmsConfirmUiState.d,
                            rowComposer,
                            0
                        )
                        composerImpl.p(false)
                    }

                    is ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2 -> {
                        composerImpl.W(-1604908874)
                        ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.h_2.c(
                            selectedPageIndex,
                            newSmsConfirmUiState,
                            smsConfirmViewModelHelper,
                            onNewPageHelper,
                            rowComposer,
                            0
                        )
                        composerImpl.p(false)
                    }

                    else -> throw kotlin.jvm.internal.k_2.f(-1604921477, composerImpl, false)
                }
                // Closes this branch's node, which was opened by a0, after the state view has been
                // emitted.
                composerImpl.p(true)
            }
            Unit
        }
    }
}
