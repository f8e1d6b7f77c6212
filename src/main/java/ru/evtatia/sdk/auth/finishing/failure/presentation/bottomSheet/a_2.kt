package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

/** A help-sheet row's click: runs [a] (closing the sheet), then the row's action [b]. */
class a_2(private val kind: Int, private val a: Function0<*>?, private val b: Function0<*>?) : () -> Unit {
    override fun invoke() {
        a?.invoke()
        b?.invoke()
    }
}
