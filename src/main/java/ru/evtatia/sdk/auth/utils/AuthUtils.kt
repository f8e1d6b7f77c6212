package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/**
 * The auth screens' resource helper (texts for failures and the like), reading the texts of the
 * screen's [context]; the screens that read it add what they call.
 */
class AuthUtils(private val context: Context? = null) {
    /** The text that tells [failure]: a wrong password with the tries left, else the default error. */
    fun map(failure: Failure): String {
        val resources = context!!.resources
        val attemptsLeft = when (val error = (failure as? FeatureFailure)?.error) {
            is ErrorInvalidPassword -> error.attemptsLeft
            is ErrorInvalidPasswordOrAccount -> error.attemptsLeft
            else -> return resources.getString(R.string.auth_default_error)
        }
        return if (attemptsLeft == null) {
            resources.getString(R.string.auth_password_invalid)
        } else {
            resources.getString(R.string.auth_password_attempts_left, attemptsLeft)
        }
    }
}

typealias i_2 = AuthUtils
