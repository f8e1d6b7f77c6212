package D

import android.content.Context

/** The reset-password action of the passport sheet (kind 6): runs [action]; [context] and [host] are what the sheet hands it. */
class h_2(private val action: Function0<*>?, private val context: Context?, private val host: da.l?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
