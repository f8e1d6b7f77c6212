package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import ru.evtatia.sdk.auth.AuthEntryActivity

/** Hands a finished sign-in's access token (and social binding) back from the entry [activity] and ends it. */
class AuthResultHandler(private val activity: Activity) : N8.g_2, (Any?, Any?) -> Any? {
    override fun invoke(accessToken: Any?, bindResult: Any?): Any? = (activity as AuthEntryActivity).succeed(accessToken as String)
}
