package device.spay

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackState

/** An effect picked by [kind]. Kind 6: the email-enter screen closes. */
class Zc(private val owner: Any?, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        6 -> ((owner as AuthReducer).actionRunner as ActionEffectRunner)(EmailEnterBackState)
        else -> throw NoWhenBranchMatchedException()
    }
}
