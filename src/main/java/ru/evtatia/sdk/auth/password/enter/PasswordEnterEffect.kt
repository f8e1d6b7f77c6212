package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute

/** The password-enter screen's one-shot effects, as its presentation handler reads them. */
sealed class PasswordEnterEffect

/** A step failed with [failure]: the screen tells it. */
data class FailureEffect(val failure: Failure) : PasswordEnterEffect()

/** The screen opens its dialog. */
data object LoadingEffect : PasswordEnterEffect()

/** The user writes to support. */
data object SupportEmailEffect : PasswordEnterEffect()

/** The flow goes on at [route]. */
data class RouteEffect(val route: AuthRoute) : PasswordEnterEffect()

/** The user leaves the screen. */
data object BackEffect : PasswordEnterEffect()
