/*
 * Runs one fixed action on a bound receiver, chosen by the integer kind set at construction.
 * invoke casts the receiver to the type that kind expects and returns Unit, a Boolean, null or the
 * callee's result. Kinds 0 to 21 each have their own branch. Every other value, negative ones
 * included, runs the final branch: it sets node states held in a set, then calls b() on two
 * members of the receiver and clears its e flag.
 */
package app.dispatch2

import android.os.Build
import android.view.View

import ru.fp.sdk.corext.Ma_2
import ru.fp.sdk.corext.c7_2
import ru.fp.sdk.corext.i1_2
import ru.fp.sdk.corext.s3
import ru.fp.sdk.corext.x2_2
import ru.evtatia.sdk.two_fa.EntryPointActivity

// Bound callable reference whose target is chosen by kind.
class ActionReference : kotlin.jvm.internal.j_2, G8.a_2 {
    val kind: Int
    constructor(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : super(arity, flags, owner, boundReceiver, name, signature) { this.kind = kind }
    override fun invoke(): Any? {
        return when (kind) {
            0 -> v0.u_2.N0((receiver as B.b0_2).v)
            1, 2 -> {
                val self = receiver as Y.S0; self.a()
                Unit
            }
            3 -> {
                val view = receiver as View
                // On API 30 and up both calls run, C1.a_2.h first. On API 29 only the second runs.
                // Below 29 the branch does nothing and yields null, and a null from B1.e_2.a also
                // yields null.
                if (Build.VERSION.SDK_INT >= 30) {
                    C1.a_2.h(view)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    B1.e_2.a(view)?.let { T0.a_2(it, view) }
                } else null
            }
            4 -> (receiver as T.f_2).R()
            5, 6 -> {
                val self = receiver as Wa.b_2
                self.b()
                Unit
            }
            7 -> {
                val self = receiver as Ma_2; (self.b as ea.o0_2).value as i1_2
                null
            }
            8 -> {
                val delegate = receiver as c7_2
                val state = (delegate.a.e.value as ru.fp.sdk.corext.a0_2).a.a.value as ru.fp.sdk.corext.global.f_2
                // Any state other than ACTIVE goes through a0_2.a into a0_2.b, and the branch
                // returns false without touching the data. Only the ACTIVE path returns true.
                if (state != ru.fp.sdk.corext.global.f_2.ACTIVE) {
                    ru.fp.sdk.corext.a0_2.b(ru.fp.sdk.corext.a0_2.a(state))
                    false
                } else {
                    val data = delegate.a.d.value as x2_2
                    // Both values are written before ba.A_2.z is called, so they are already in
                    // place when it receives the scope and the q_2 built from this delegate.
                    data.a.k(null, ru.fp.sdk.corext.global.f_2.STOPPED)
                    data.c.k(null, s3.c)
                    val scope = delegate.c.value as ru.fp.sdk.corext.i_2
                    ba.A_2.z(
                        scope,
                        ga.n_2.a.f,
                        null,
                        npi.spay.q_2(delegate, null, 18),
                        2,
                    )
                    true
                }
            }
            // Kinds 9 to 20 all return Unit. Each calls a() on an auth.c_2, except kind 12, which
            // calls c() on it, and kind 19, which calls a() on an auth.a_2.
            9 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            10 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            11 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            12 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).c()
                Unit
            }
            13 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            14 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            15 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            16 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            17 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            18 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            19 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.a_2).a()
                Unit
            }
            20 -> {
                (receiver as ru.evtatia.sdk.auth.router.auth.c_2).a()
                Unit
            }
            21 -> {
                (receiver as EntryPointActivity).finish()
                Unit
            }
            else -> {
                // The work depends on n.h. When it is null, every full slot of the set in parent.d
                // goes to Inactive. When its n is true, states are set along its ancestor chain
                // and then the set is swept. When its n is false, no state changes happen here.
                // The steps from the n.h check below onward run in all three cases.
                val parent = receiver as v0.h_2
                val anchorNode = parent.c
                val focusNode = parent.d
                val n = parent.a
                val target = n.h
                if (target == null) {
                    // Walk the set's metadata words; a byte below 0x80 marks a full slot
                    val keys = focusNode.b
                    val metadata = focusNode.a
                    // start is the index of the last metadata word; an array shorter than two
                    // words leaves it negative and the scan is skipped.
                    val start = metadata.size - 2
                    if (start >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // A word that fails this test is passed over without reading any of
                            // its bytes.
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 slots for each word before the last and 7 for the last.
                                // With start = 2 and i = 0, (i - start).inv() is 1 and ushr 31
                                // gives 0, so 8. At i = start the inversion is -1, the shift gives
                                // 1, so 7.
                                val n2 = 8 - ((i - start).inv() ushr 31)
                                for (j in 0 until n2) {
                                    // Bytes are read low to high, so byte j of word i belongs to
                                    // keys[i * 8 + j]; for i = 2 and j = 3 that is keys[19].
                                    if ((word and 255L) < 128L) {
                                        (keys[(i shl 3) + j] as v0.e_2).u0(v0.t.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (n2 != 8) break
                            }
                            if (i == start) break
                            i++
                        }
                    }
                } else if (target.n) {
                    if (anchorNode.c(target)) target.L0()
                    val tPtr = target.K0()
                    if (!target.a.n) M0.a_2.b("visitAncestors called on an unattached node")
                    // In the first ancestor the walk starts at target.a rather than at the head of
                    // that ancestor's chain; from the next ancestor on it starts at E.f.
                    var first: q0.p_2? = target.a
                    var nodeOfNull2: P0.J_2? = P0.f_2.v(target)
                    var focusTargetCount = 0
                    while (nodeOfNull2 != null) {
                        // An ancestor is scanned only when the d bits of its E.g share a bit with
                        // 5120; otherwise the next ancestor comes straight from v().
                        if (((nodeOfNull2.E.g as q0.p_2).d and 5120) != 0) {
                            var node2: q0.p_2? = first
                            while (node2 != null) {
                                val kindSet = node2.c
                                if ((kindSet and 5120) != 0) {
                                    // The count rises before the check, so the node that first
                                    // carries bit 1024 still receives tPtr. Only v0.e_2 nodes that
                                    // focusNode.c accepts are changed, and each match after the
                                    // second 1024-bearer gets ActiveParent. Example: target bears
                                    // 1024 (count 1, gets tPtr), and a later ancestor bears it too
                                    // (count 2, gets ActiveParent).
                                    if ((kindSet and 1024) != 0) focusTargetCount++
                                    if (node2 is v0.e_2 && focusNode.c(node2)) {
                                        if (focusTargetCount <= 1) node2.u0(tPtr)
                                        else node2.u0(v0.t.ActiveParent)
                                        focusNode.l(node2)
                                    }
                                }
                                node2 = node2.e
                            }
                        }
                        nodeOfNull2 = nodeOfNull2.v()
                        first = nodeOfNull2?.E?.f as P0.C0_2?
                    }
                    // Any node still left in the set loses focus
                    val as2 = focusNode.b
                    val ms = focusNode.a
                    val start = ms.size - 2
                    if (start >= 0) {
                        var i = 0
                        while (true) {
                            var r = ms[i]
                            if ((((r.inv() shl 7) and r) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val vc = 8 - ((i - start).inv() ushr 31)
                                for (j in 0 until vc) {
                                    if ((r and 255L) < 128L) {
                                        (as2[(i shl 3) + j] as v0.e_2).u0(v0.t.Inactive)
                                    }
                                    r = r shr 8
                                }
                                if (vc != 8) break
                            }
                            if (i == start) break
                            i++
                        }
                    }
                }
                // Reads n.h and n.c.K0() again, so it sees any state set above.
                if (n.h == null || n.c.K0() == v0.t.Inactive) {
                    n.c()
                }
                anchorNode.b()
                focusNode.b()
                parent.e = false
                Unit
            }
        }
    }
}
