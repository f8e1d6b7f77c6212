package ru.evtatia.sdk.auth.finishing.failure

/** What the finishing-failure screen asks of its host. */
sealed class FailureEffect

/** Show the progress. */
data object FailureLoading : FailureEffect()

/** Call the support phone. */
data object FailureCall : FailureEffect()

/** Open the support link. */
data object FailureRetry : FailureEffect()

/** Leave the screen. */
data object FailureBack : FailureEffect()
