/*
 * Bundles many one-argument functions into one class, picked by the kind given at construction;
 * any kind outside 0 to 28, negative ones included, runs the last branch. invoke casts its
 * argument to the type that kind expects and builds its return value from it. The animation kinds
 * create further instances of this class as their offset functions, so kinds 8, 11 and 12 are
 * reached through kinds 6, 7, 9 and 10.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import G3.N_2

import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpScreen
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.two_fa.exception.RetryAfterException

import y.B_2
import y.G_2
import y.H_2
import y.U_2
import y.W_2

import z.D0_2
import z.E0_2
import z.F0_2
import z.V_2
import z.f0_2

class UserAuthLambdas(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts first, so an argument of the wrong type throws ClassCastException before
     * anything else runs; branches 0, 16, 17 and 18 do only that and return Unit.
     */
    override fun invoke(attacher: Any?): Any? {
        return when (kind) {
            0 -> {
                attacher as Throwable
                Unit
            }

            1 -> {
                attacher as Kb.u_2
                Kb.s_2(kotlin.jvm.internal.k_2.t(attacher.c), UserAuthInitialState)
            }

            2 -> {
                attacher as Kb.u_2
                ConfirmationHelpScreen(attacher.a, attacher.b, attacher.c)
            }

            // Kinds 3 and 4 are identical: both set a on the N_2 to true.
            3 -> {
                attacher as N_2
                attacher.a = true
                Unit
            }

            4 -> {
                attacher as N_2
                attacher.a = true
                Unit
            }

            5 -> {
                attacher as y.l
                G_2.b
            }

            6 -> {
                attacher as y.l
                // Kinds 6 and 10 differ only in the offset function: 6 uses kind 11, which
                // negates, and 10 uses kind 12, which returns its input unchanged, so an Int of 40
                // becomes -40 or 40.
                val animationSpec: E0_2 = z.d_2.o(250, 6, null)
                val offsetLambda = UserAuthLambdas(11)
                val defaultSpec: F0_2 = B_2.a
                val slide = Lb.d_2(2, offsetLambda)
                H_2(W_2(null, U_2(slide, animationSpec), null, null, null, 61))
            }

            7 -> {
                attacher as y.l
                // Kinds 7 and 9 mirror that pair with Lb.d_2(1, ...) and G_2: 7 passes kind 8,
                // which negates, and 9 passes kind 12, which does not.
                val animationSpec: E0_2 = z.d_2.o(250, 6, null)
                val offsetLambda = UserAuthLambdas(8)
                val defaultSpec: F0_2 = B_2.a
                val slide = Lb.d_2(1, offsetLambda)
                G_2(W_2(null, U_2(slide, animationSpec), null, null, null, 61))
            }

            8 -> {
                attacher as Int
                -attacher
            }

            9 -> {
                attacher as y.l
                val animationSpec: E0_2 = z.d_2.o(250, 6, null)
                val offsetLambda = UserAuthLambdas(12)
                val defaultSpec: F0_2 = B_2.a
                val slide = Lb.d_2(1, offsetLambda)
                G_2(W_2(null, U_2(slide, animationSpec), null, null, null, 61))
            }

            10 -> {
                attacher as y.l
                val animationSpec: E0_2 = z.d_2.o(250, 6, null)
                val offsetLambda = UserAuthLambdas(12)
                val defaultSpec: F0_2 = B_2.a
                val slide = Lb.d_2(2, offsetLambda)
                H_2(W_2(null, U_2(slide, animationSpec), null, null, null, 61))
            }

            11 -> {
                attacher as Int
                -attacher
            }

            12 -> {
                attacher as Int
                attacher
            }

            13 -> {
                // Kinds 13 to 15 do not throw; each returns a failed Result whose exception
                // carries attacher.retryAfter.
                attacher as ProcessApiResponseBody
                Result.failure<Any?>(RetryAfterException(code = attacher.retryAfter))
            }

            14 -> {
                attacher as ProcessApiResponseBody
                Result.failure<Any?>(RetryAfterException(code = attacher.retryAfter))
            }

            15 -> {
                attacher as ProcessApiResponseBody
                Result.failure<Any?>(RetryAfterException(code = attacher.retryAfter))
            }

            16 -> {
                attacher as Boolean
                Unit
            }

            17 -> {
                attacher as Float
                Unit
            }

            18 -> {
                attacher as z.k_2
                Unit
            }

            19 -> {
                attacher as f0_2
                // Re-observes the node and updates its animation state when the value changed
                val previousSize = attacher.g
                ((D0_2.b as s8.i_2).value as o0.t).d(attacher, D0_2.a, attacher.h)
                // Read after the call to d, so only a change in g made by that call starts the
                // work below; if g is unchanged nothing else runs.
                val currentSize = attacher.g
                if (previousSize != currentSize) {
                    val animation: V_2? = attacher.o
                    if (animation != null) {
                        // If animation.a exceeds the new g, N0 is called; otherwise g is stored in
                        // animation.g and, while animation.b is null, h gets V of (1 - e.a(0)) *
                        // g, e.g. e.a(0) = 0.25 and g = 200 give V(150.0).
                        if (animation.a > currentSize) {
                            attacher.N0()
                        } else {
                            animation.g = currentSize
                            if (animation.b == null) {
                                animation.h = I8.a_2.V((1.0 - animation.e.a(0)) * attacher.g)
                            }
                        }
                    } else if (currentSize != 0L) {
                        // Reached only with no animation and a nonzero g; with g of 0 and no
                        // animation this branch does nothing.
                        attacher.Q0()
                    }
                }
                Unit
            }

            20 -> {
                attacher as Function0<*>
                attacher.invoke()
                Unit
            }

            21 -> {
                val floatValue = attacher as Float
                z.n_2(floatValue)
            }

            22 -> {
                attacher as Int
                z.n_2(attacher.toFloat())
            }

            23 -> {
                attacher as z.n_2
                attacher.a.toInt()
            }

            24 -> {
                attacher as n1.f_2
                z.n_2(attacher.a)
            }

            25 -> {
                attacher as z.n_2
                n1.f_2(attacher.a)
            }

            // Two floats packed into one Long (high and low 32 bits)
            26 -> {
                attacher as n1.g_2
                // For a = 0x3F800000_40000000 the high half gives 1.0f and the low half 2.0f.
                z.o_2(Float.fromBits((attacher.a shr 32).toInt()), Float.fromBits((attacher.a and 0xFFFFFFFF).toInt()))
            }

            27 -> {
                attacher as z.o_2
                val first = attacher.a
                val second = attacher.b
                // The mask after toLong is needed because a negative Int sign-extends; without it,
                // -1.0f as second (bits 0xBF800000) would set all 32 high bits and overwrite
                // first.
                n1.g_2((first.toRawBits()
                    .toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFF))
            }

            28 -> {
                attacher as w0.d_2
                // Unpacks w0.d_2 the same way kind 26 unpacks n1.g_2; the else branch packs back
                // into w0.d_2, so the two round-trip.
                z.o_2(Float.fromBits((attacher.a shr 32).toInt()), Float.fromBits((attacher.a and 0xFFFFFFFF).toInt()))
            }

            else -> {
                attacher as z.o_2
                val first = attacher.a
                val second = attacher.b
                w0.d_2((first.toRawBits()
                    .toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFF))
            }
        }
    }
}
