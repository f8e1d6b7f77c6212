package ru.evtatia.sdk.auth.api.model

/** A failed sign-in step; thrown by the API layer and carried by the screens' actions. */
abstract class Failure : Exception()

/** A failure the server reports for the step itself, with the server's [error]. */
data class FeatureFailure(val error: Any?) : Failure()
