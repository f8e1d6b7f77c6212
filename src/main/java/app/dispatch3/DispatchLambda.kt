/*
 * Routes one callback argument to one of twenty-six behaviours chosen by branch, using first and
 * second as the values captured when the object was built. Each branch casts p1, first and second
 * to the types it expects, so a mismatch between branch and captured values surfaces as a
 * ClassCastException only when invoke runs, not at construction. Branches cover touch forwarding,
 * layout alignment and placement, component-callback registration, cleanup on completion or
 * cancellation, focus search, SQL execution and payment-result delivery. The class keeps no state
 * of its own between calls; all effects land on the casted objects.
 */
package app.dispatch3

import G.i0_2
import G.j0_2

import J0.B_2
import J0.y_2

import N0.g0_2
import N0.v0_2
import N0.w0_2

import P0.H0_2
import P0.O_2

import Q0.J0_2
import Q0.Q_2
import Q0.V_2
import Q0.W_2
import Q0.Z_2
import Q0.d0_2
import Q0.e0_2
import Q0.f0_2
import Q0.v1_2
import Q0.w1_2

import Y.q0_2

import a0.N_2
import a0.b0_2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View

import app.ui.a0_2

import java.util.concurrent.CancellationException

import device.spay.Ka_2
import device.spay.Vh

import ru.fp.sdk.corext.c6_2

import spay.sdk.RedirectActivity
import spay.sdk.api.PaymentResult
import spay.sdk.api.model.SPaymentRequest

/**
 * Single-argument callback whose behaviour is selected by [branch]; [first] and [second]
 * hold the values captured for that branch.
 */
class DispatchLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : G8.k_2 {
    /**
     * Most branches return Unit; branches 2, 3, 4, 8, 11, 18 and 20 return a built or computed
     * value instead.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val event = p1 as MotionEvent
                val ref = second as B_2
                // actionMasked 0 is ACTION_DOWN, so the callback's Boolean result sets logic.c
                // only at the start of a gesture; later events are forwarded and their results
                // ignored, leaving that decision fixed for the rest of the gesture.
                if (event.actionMasked == 0) {
                    val logic = first as w7.w_2
                    // Throws if ref.a is null, with the same message an unset lateinit property
                    // would give; the non-down path checks the same way.
                    val callback = ref.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    logic.c = if (callback.invoke(event) as Boolean) {
                        y_2.Dispatching
                    } else {
                        y_2.NotDispatching
                    }
                } else {
                    val callback = ref.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    callback.invoke(event)
                }
                return Unit
            }

            1 -> {
                val scope = p1 as O_2
                val layoutNode = first as g0_2
                // Nothing is recorded when layoutNode.o.g.h() is zero or less; otherwise scope.a
                // is set before any lines are reported.
                if (layoutNode.o.g.h() > 0) {
                    scope.a = true
                    val coordinator = scope.d
                    val coords = coordinator.u0()
                    // scope.b and scope.c are refreshed from coords only when n1.j_2.a returns
                    // true for the current scope.b and this fixed value; otherwise the earlier
                    // values are kept.
                    if (n1.j_2.a(scope.b, 9223372034707292159L)) {
                        scope.b = ru.evtatia.sdk.kassa.payments.api.a_2.I(coords.o(0L))
                        scope.c = coords.l()
                    }
                    coordinator.w0().F.b()
                    val size = coords.l()
                    val lookaheadDelegate = (second as N0.r).f
                    // packed size: high 32 bits width, low 32 bits height
                    val widthPx = (size shr 32).toInt()
                    val heightPx = (size and 0xFFFFFFFF).toInt()
                    // For each line the c and d entries are always reported, the f and g entries
                    // only when linePropsRecord.b holds true, and every call receives the same
                    // widthPx and heightPx.
                    for (alignmentLine in androidx.compose.ui.layout.b_2.b) {
                        // The !! throws NullPointerException if lookaheadDelegate has no
                        // properties for a line.
                        val alignmentLineProps = lookaheadDelegate.g(alignmentLine)!!
                        val linePropsRecord = alignmentLineProps as w0_2
                        val line = alignmentLine as v0_2
                        androidx.compose.ui.layout.b_2.a(scope, line.c, linePropsRecord.h, widthPx, heightPx)
                        if (linePropsRecord.b.value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(scope, linePropsRecord.f, linePropsRecord.j, widthPx, heightPx)
                            androidx.compose.ui.layout.b_2.a(scope, linePropsRecord.g, linePropsRecord.k, widthPx, heightPx)
                        }
                        androidx.compose.ui.layout.b_2.a(scope, line.d, linePropsRecord.i, widthPx, heightPx)
                    }
                    if (layoutNode.o.h.h()) {
                        val rectStates = layoutNode.o.h
                        val size = rectStates.b
                        // The same index reads layoutNode.o.h and layoutNode.o.i, so the two must
                        // stay in matching order; each rect's left, top, right and bottom go to
                        // the four slots of the matching entry.
                        for (index in 0 until size) {
                            val lookaheadRect = rectStates.a[index] as a0_2
                            val coordinatesRect =
                                layoutNode.o.i.get(index) as N0.q_2
                            val rect = lookaheadRect.value as Rect
                            scope.a(coordinatesRect.b(), rect.left)
                            scope.a(coordinatesRect.d(), rect.top)
                            scope.a(coordinatesRect.c(), rect.right)
                            scope.a(coordinatesRect.a(), rect.bottom)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val scope = p1 as app.ui.J_2
                val context = first as Context
                val applicationContext = context.applicationContext
                val appContext = second as V_2
                // Registration uses the application context rather than the passed one; the
                // returned j0_2 is built with tag 5 and both objects.
                applicationContext.registerComponentCallbacks(appContext)
                return j0_2(5, context, appContext)
            }

            3 -> {
                val scope = p1 as app.ui.J_2
                val context = first as Context
                val applicationContext = context.applicationContext
                val appContext = second as W_2
                applicationContext.registerComponentCallbacks(appContext)
                // Same as branch 2, but for a W_2 and with tag 6 on the returned j0_2.
                return j0_2(6, context, appContext)
            }

            4 -> {
                val scope = p1 as ba.y_2
                return J0_2(
                    first as V.u_2,
                    D0.I_2(second as Z_2, 12)
                )
            }

            5 -> {
                val cause = p1 as Throwable?
                val store = first as J0_2
                // Setting store.e and clearing store.d happen under one lock on store.c, so other
                // code that locks the same object never sees e unset after the entries are gone.
                synchronized(store.c) {
                    store.e = true
                    val ids = store.d
                    for (index in 0 until ids.c) {
                        val entryRef = ids.a[index] as H0_2
                        // References whose get() returns null are skipped; a non-null it.b is
                        // passed to it.a and then cleared, so each is handed over at most once.
                        val entry = entryRef.get() as f1.l?
                        entry?.let {
                            it.b?.let { callback ->
                                it.a(callback)
                                it.b = null
                            }
                        }
                    }
                    store.d.g()
                }
                val holder = second as Z_2
                val state = holder.b
                // This runs after the lock is released, whatever the cause, including null.
                state.b.set(null)
                state.a.d()
                return Unit
            }

            6 -> {
                val cause = p1 as Throwable?
                val entry = first as d0_2
                val ids = second as e0_2
                synchronized(entry.e) {
                    // Removal holds entry.e so it cannot interleave with other code that locks the
                    // same object.
                    entry.g.remove(ids)
                }
                return Unit
            }

            7 -> {
                val cause = p1 as Throwable?
                val binding = first as f0_2
                val ids = binding.b
                val callback = second as e0_2
                (ids as Choreographer).removeFrameCallback(callback)
                return Unit
            }

            8 -> {
                val startView = p1 as View
                val root = first as View
                val nextFocusForwardId = startView.nextFocusForwardId
                val forwardDirection = Q0.w_2(nextFocusForwardId, 1)
                var cur: View = startView
                var prev: View? = null
                // search the subtree, then climb towards root until a match is found
                while (true) {
                    val next = Q_2.w(cur, forwardDirection, prev)
                    // Returns whether the found view, which may be null once root is reached, is
                    // the same object as second.
                    if (next != null || cur === root) return next === second as View?
                    val parent = cur.parent
                    // Leaving the View hierarchy ends the search with null, so the result is true
                    // only when second is also null.
                    if (parent == null || parent !is View) return null === second as View?
                    prev = cur
                    cur = parent
                }
            }

            9 -> {
                val activity = p1 as Q0.o_2
                val key = second as G8.n_2
                val config = first as w1_2
                // When config.c is true nothing happens; otherwise key is always stored, the first
                // call records the lifecycle in config.d and passes config to lifecycle.a, and
                // later calls go on only in the next check.
                if (!config.c) {
                    val lifecycle = activity.a.lifecycle
                    config.e = key
                    if (config.d == null) {
                        config.d = lifecycle
                        lifecycle.a(config)
                    } else if (lifecycle.b().compareTo(androidx.lifecycle.w_2.CREATED) >= 0) {
                        config.b.B(l0.b_2(1330788943, v1_2(config, key, 1), true))
                    }
                }
                return Unit
            }

            10 -> {
                val completionHandler = p1 as Throwable?
                val transformOnCompletion = first as A0.b_2
                // The transform runs before resumer.h receives the cause, so it always sees the
                // completion first.
                transformOnCompletion.invoke(completionHandler)
                val resumer = (second as D4.i_2).d as da.h_2
                resumer.h(completionHandler, false)
                // fail every pending update still queued in the channel
                while (true) {
                    // Drains until da.o_2.a returns null; each queued message's ack gets the
                    // completion cause, or, when the scope ended with a null cause, a new
                    // CancellationException.
                    val message = da.o_2.a(resumer.i()) as W1.Z_2? ?: break
                    val ack = message.b
                    val cause = completionHandler
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    ack.Y(ba.s_2(cause, false))
                }
                return Unit
            }

            11 -> {
                val saved = p1 as J5.i_2
                val outer = second as J5.i_2
                val context = first as X5.g_2
                // Yields false on the two early exits, helper results for J5.g_2, J5.j_2 and
                // J5.n_2, and null for any other type or when UnsupportedOperationException is
                // thrown.
                return try {
                    if (context.d && outer.f().C()) {
                        false
                    } else if (context.e && outer.f() is U5.h_2) {
                        false
                    } else {
                        when (outer) {
                            is J5.g_2 -> X5.g_2.y0(context, outer)
                            is J5.j_2 -> X5.g_2.z0(context, outer)
                            is J5.n_2 -> {
                                // required is null when outer has no q5.I_2 entry; a null node
                                // skips B0, and null is passed on.
                                val required = (outer.b(q5.I_2::class.java) as q5.I_2?)?.required
                                val node = context.c.a(outer)
                                X5.g_2.D0(required, node?.let { context.B0(it) })
                            }

                            else -> null
                        }
                    }
                } catch (e: UnsupportedOperationException) {
                    null
                }
            }

            12 -> {
                val set = p1 as i0_2
                val anim = first as q0_2
                val animation = second as G.F_2
                anim.a.value = G.C_2(animation, set)
                return Unit
            }

            13 -> {
                val r = p1 as x0.G_2
                val input = first as b0_2
                val rawW = (input.c.i as d0.e0_2).h()
                val realW = w0.d_2.b(r.l)
                // Skipped when either width is NaN or realW is zero, which keeps rawR / realW
                // finite. Example: rawW 10 and realW 20 give rawR 30 and a ratio of 1.5 passed to
                // x0.F_2.h with 0.5.
                if (!rawW.isNaN() && !realW.isNaN() && realW != 0.0f) {
                    val raw = second as z.c_2
                    // raw.d() must return a Number or this cast throws.
                    val density = (raw.d() as Number).toFloat()
                    val rawR = rawW + realW
                    r.e(N_2.d(r, density))
                    r.g(N_2.e(r, density))
                    val midpoint = 0.5f
                    r.k(x0.F_2.h(midpoint, rawR / realW))
                }
                return Unit
            }

            14 -> {
                val s = p1 as X0.k_2
                val style = X0.v_2.a
                X0.t.s.a(s, 1.0f)
                val lineHeight = first as String
                val scaleFactor = X0.v_2.a[10]
                X0.v_2.b(s, lineHeight)
                // second is wrapped in I4.b_2 with tag 2 and installed under key X0.j_2.b.
                val rangeProvider = I4.b_2(2, second as G8.a_2)
                s.h(X0.j_2.b, X0.a_2(null, rangeProvider))
                return Unit
            }

            15 -> {
                val paymentResult = p1 as PaymentResult
                val reqScope = first as SPaymentRequest
                // The request's callback receives the result first; the event goes through ref.f
                // only when ref.f is non-null.
                reqScope.callback.invoke(paymentResult)
                val ref = second as spay.sdk.d_2
                ref.f?.c(Vh(device.spay.M_2.MACPay, 0, 17, null, null, null, null, 122))
                return Unit
            }

            16 -> {
                val cause = p1 as Throwable?
                val activity = first as RedirectActivity
                val listener = second as Ka_2
                // Runs for any cause, null included, so the listener is removed whether the work
                // finished, failed or was cancelled.
                activity.removeOnNewIntentListener(listener)
                return Unit
            }

            17 -> {
                val item = p1 as q0.q_2
                val builder = first as P0.J_2
                // The value item.f derives from second goes to builder.h0.
                val sub = item.f(second as q0.q_2)
                builder.h0(sub)
                return Unit
            }

            18 -> {
                val scope = p1 as app.ui.J_2
                val root = first as r1.u_2
                val overlap = second as r1.x_2
                // The provider is set before root.o() is called, so o() runs with it in place.
                root.setPositionProvider(overlap)
                root.o()
                return r1.h_2()
            }

            19 -> {
                val db = p1 as SQLiteDatabase
                val sql = first as String
                @Suppress("UNCHECKED_CAST")
                val args = second as List<String>
                // execSQL binds args to the statement's placeholders in list order.
                db.execSQL(sql, args.toTypedArray())
                return Unit
            }

            20 -> {
                val server = p1 as c6_2
                val name = first as String
                val url = second as String
                val retained = server.b
                // The new c6_2 keeps server.b and takes name and url from the captured values,
                // with false as the last argument.
                return c6_2(name, retained, url, false)
            }

            21 -> {
                val cancelled = p1 as Throwable?
                if (cancelled is v4.t) {
                    val cancellable = first as u4.u_2
                    val code = cancelled.a
                    // compareAndSet writes the code only while cancellable.c still holds -256, so
                    // the first code recorded wins; group.cancel(false) runs for every cause,
                    // including null.
                    cancellable.c.compareAndSet(-256, code)
                }
                val group = second as a7.b_2
                group.cancel(false)
                return Unit
            }

            22 -> {
                val childrenParams = p1 as N0.a0_2
                val placeable = first as N0.b0_2
                val offset = (second as x0.l).o
                // Places at 0, 0 with the offset read from second.o; branch 23 does the same with
                // second.z.
                N0.a0_2.k(childrenParams, placeable, 0, 0, offset, 4)
                return Unit
            }

            23 -> {
                val childrenParams = p1 as N0.a0_2
                val placeable = first as N0.b0_2
                val offset = (second as x0.K_2).z
                N0.a0_2.k(childrenParams, placeable, 0, 0, offset, 4)
                return Unit
            }

            24 -> {
                val childrenParams = p1 as N0.a0_2
                val placeable = first as N0.b0_2
                val zIndex = (second as y.u_2).c.h()
                N0.a0_2.a(childrenParams, placeable)
                val offset = 0L
                // With offset 0 the packed position is 0, and zIndex comes from second's c.h().
                placeable.c0(n1.j_2.c(0xFFFFFFFF and offset or (offset shl 32), placeable.e), zIndex, null)
                return Unit
            }

            else -> {
                val ruleOrTransform = p1 as z4.c_2
                val state = first as ba.u0_2
                // Any branch outside 0 to 24 lands here; state.c(null) runs before second's r
                // handles p1.
                state.c(null)
                (second as da.t).r(ruleOrTransform)
                return Unit
            }
        }
    }

    /** Executes [sql] with [list] as bind arguments when invoked with a database. */
    constructor(list: List<*>, sql: String) : this(19, sql, list)
}
