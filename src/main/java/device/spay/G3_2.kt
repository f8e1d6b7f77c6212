package device.spay

import app.flow.AuthReducer
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl

/** An effect picked by [kind]. Kind 3: the typed password is checked against the password rules. */
class G3_2(private val owner: Any?, private val value: Any?, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        3 -> ((owner as AuthReducer).dependency as EmailConfirmInteractorImpl)
            .checkPassword((value as ru.evtatia.sdk.auth.password.create.d_2).a)
        else -> throw NoWhenBranchMatchedException()
    }
}
