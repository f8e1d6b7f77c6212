package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity

/** Leaves the flow: ends [activity], cancelled ([kind] is the merged class's). */
class FinishActivityAction(private val activity: Activity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
        return Unit
    }
}
