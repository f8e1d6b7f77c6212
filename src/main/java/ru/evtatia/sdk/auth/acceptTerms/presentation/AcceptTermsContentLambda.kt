/*
 * Holds a view state and action handler; on invoke it either skips or passes both to d_2.e,
 * depending on the changed flags.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import Eb.h_2
import G8.o_2
import Qa.d_2
import Y.U0_2
import app.ui.n_2
import app.ui.s_2

class AcceptTermsContentLambda(
    @JvmField val viewState: U0_2,
    @JvmField val onAction: h_2,
    @JvmField val lambdaId: Int
) : o_2 {
    override fun invoke(it: Any?, composer: Any?, changed: Any?): Any {
        it as U0_2
        composer as n_2
        // Example: changed 16 gives 16 and 0x11 == 16, so skipping is tried; 17 or 0 go straight
        // to the call.
        val changedFlags = (changed as Number).toInt()
        // Skip the group when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (composer as s_2).z()) {
            (composer as s_2).Q()
        } else {
            d_2.e(viewState, onAction, null, composer, 70, 4)
        }
        return Unit
    }
}
