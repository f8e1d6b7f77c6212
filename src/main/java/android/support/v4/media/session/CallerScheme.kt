package android.support.v4.media.session

import android.content.Context

/** The scheme a social provider's app returns to this app by: the app's package name, none without one. */
fun Context.getCallerScheme(): String? = packageName?.takeIf { it.isNotEmpty() }
