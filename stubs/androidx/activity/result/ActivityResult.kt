// Stand-in for AndroidX Activity's result API (activity, an AAR): a launcher starts an activity
// for a result under a request code of its own; the registry hands the result that comes back to
// the launcher's callback, as ComponentActivity does from onActivityResult.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?) {
    /** [data] under its obfuscated name (h.a_2). */
    val b: Intent? get() = data
}

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}

object ActivityResultRegistry {
    private var nextCode = 0x10000
    private val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    /** A request code whose result goes to [callback]. */
    fun register(callback: (Int, Intent?) -> Unit): Int = nextCode++.also { callbacks[it] = callback }

    /** Hands a result to the launcher of [requestCode]; false when none launched it. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}
