package confirmation

import di.InstanceHolder

/** The open checkout's component ([b]) and its screen's instance holder ([h]). */
class ConfirmationSubcomponent(@JvmField val b: Any?, @JvmField val h: InstanceHolder)

/** Where the screens find the open checkout's subcomponent. */
object ConfirmationHolder {
    lateinit var confirmationSubcomponent: ConfirmationSubcomponent
}
