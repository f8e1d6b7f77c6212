/*
 * Wraps a payload and an integer kind as a no-argument function whose invoke casts the payload to
 * the type the kind expects and returns the callee's result or Unit. Kind 0 is the one
 * LayoutDirectionNode registers through P0.f_2.r; it refreshes that node's cached lookup and
 * override state. Kinds 0 to 28 have their own branches, and any other value reads a bundle from
 * the payload.
 */
package app.dispatch2

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.Result

// Function0 whose target is chosen by kind.
class DispatchFunction(
    val payload: Any,
    val kind: Int,
) : G8.a_2 {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val node = payload as LayoutDirectionNode
            val source = P0.f_2.i(node, B.H0_2.a) as B.v_2?
            node.cachedSource = source
            // overrideState becomes a B.u_2 built from the four fields of the found source, or
            // null when the lookup finds none.
            node.overrideState = if (source != null) B.u_2(source.a, source.b, source.c, source.d) else null
            Unit
        }
        1 -> da.o_2.a((payload as da.l).i()) as D.d0_2
        2 -> (payload as D.M0_2).n
        3 -> {
            val entry = payload as G3.i_2
            val h = entry.h
            // Both checks throw IllegalStateException with their messages: while h.b is false, and
            // once the lifecycle state is DESTROYED. Only after both pass is the store queried
            // under the default key plus the class name.
            check(h.b) {
                "You cannot access the NavBackStackEntry's SavedStateHandle until it is " +
                    "added to the NavController's back stack (i.e., the Lifecycle of the " +
                    "NavBackStackEntry reaches the CREATED state)."
            }
            check((h.l as androidx.lifecycle.I_2).d != androidx.lifecycle.w_2.DESTROYED) {
                "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                    "NavBackStackEntry is destroyed."
            }
            val provider = androidx.lifecycle.x0_2.h(
                h.c as G3.i_2,
                (h.n as s8.p_2).value as androidx.lifecycle.y0_2,
                4,
            )
            val modelClass = kotlin.jvm.internal.B_2.a.b(J3.c_2::class.java)
            val store = provider.a as D4.i_2
            // A class for which k() gives no name throws IllegalArgumentException before the store
            // is read.
            val className = modelClass.k()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            (store.r(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as J3.c_2).b
        }
        4 -> u4.A_2.p(payload as Context)
        5 -> payload as w0.b_2
        6 -> payload as a1.g_2
        7 -> M.H0_2(payload as D.q0_2, 0.0f)
        8 -> (payload as M.f0_2).d()
        9 -> n1.j_2((payload as n1.k_2).a())
        10 -> {
            val holder = payload as B4.k_2
            // The activity in holder.b supplies the package name; when it is null, holder.a is
            // used as the Context.
            val activity = holder.b as Activity?
            ru.evtatia.sdk.auth.loading.presentation.e_2.i(
                (activity ?: holder.a as Context).packageName,
                ".flutter.share_provider",
            )
        }
        11 -> (payload as T.f_2).R()
        12 -> {
            (payload as P.g_2).close()
            Unit
        }
        13 -> {
            val actionIntent = (payload as RemoteAction).actionIntent
            // On API 34 and up the intent is sent with options from A2.L_2.i, and a cancelled
            // intent is only logged. Below 34 the send has no catch, so a CanceledException
            // propagates out of invoke.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(A2.L_2.i(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                }
            } else {
                actionIntent.send()
            }
            Unit
        }
        14 -> {
            val node: q0.p_2 = payload as S.h_2
            if (node.n) android.support.v4.media.session.a_2.r(node) else P.c_2.b
        }
        15 -> {
            val owner = payload as U3.g_2
            owner.lifecycle.a(U3.b_2(owner, 0))
            Unit
        }
        16 -> ((payload as V.o_2).a as View).context.getSystemService("input_method") as InputMethodManager
        17 -> BaseInputConnection((payload as V.u_2).a, false)
        18 -> {
            val node = payload as W.h_2
            // Kinds 18 and 19 run the same steps on two node types: clear one field, call n, m and
            // l on P0.f_2 in that order, and return true.
            node.D = null
            P0.f_2.n(node)
            P0.f_2.m(node)
            P0.f_2.l(node)
            true
        }
        19 -> {
            val node = payload as W.k_2
            node.z = null
            P0.f_2.n(node)
            P0.f_2.m(node)
            P0.f_2.l(node)
            true
        }
        20 -> payload
        21 -> {
            (payload as androidx.lifecycle.j_2).m = null
            Unit
        }
        22 -> androidx.lifecycle.o0_2.i(payload as androidx.lifecycle.E0_2)
        23 -> d.s_2(payload as d.u_2)
        24 -> {
            val recomposer = payload as d0.z0_2
            // w() runs and the state is read under the lock on recomposer.b; resumeWith runs only
            // after the lock is released.
            val awaiter = synchronized(recomposer.b) {
                val pending = recomposer.w()
                // Enum compareTo follows declaration order, so ShuttingDown and every earlier
                // state throw, with recomposer.d as the cause, after w() has already run.
                if ((recomposer.t_2.value as d0.t0_2).compareTo(d0.t0_2.ShuttingDown) <= 0) {
                    val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    e.initCause(recomposer.d)
                    throw e
                }
                pending
            }
            if (awaiter != null) {
                (awaiter as ba.k_2).resumeWith(Result.success(Unit))
            }
            Unit
        }
        25 -> {
            val state = payload as k1.d_2
            val offset = state.c
            // 9205357640488583168 is the packed "unspecified" value
            if ((offset.value as w0.d_2).a == 9205357640488583168L || w0.d_2.e((offset.value as w0.d_2).a)) {
                null
            } else {
                state.a.D((offset.value as w0.d_2).a)
            }
        }
        26 -> {
            val serializer = payload as la.d_2
            val descriptor = H0.c_2.C(
                "kotlinx.serialization.Polymorphic",
                na.c_2.f,
                arrayOf<na.g_2>(),
                kotlin.jvm.internal.F_2(serializer, 1),
            )
            val context = serializer.a
            na.b_2(descriptor, context)
        }
        // An empty list throws IndexOutOfBoundsException here.
        27 -> ((payload as ArrayList<*>)[0] as N8.y_2).g()
        28 -> {
            val entry = payload as n0.b_2
            val registry = entry.a
            // A null d throws IllegalArgumentException before the registry sees the entry.
            val value = entry.d ?: throw IllegalArgumentException("Value should be initialized")
            registry.l(entry, value)
        }
        else -> {
            // Reached for any kind outside 0 to 28; returns null rather than an empty bundle when
            // holder.b.c adds nothing.
            val holder = payload as n0.i_2
            val bundle = s2.h_2.D()
            holder.b.c(bundle)
            if (bundle.isEmpty) null else bundle
        }
    }
}
