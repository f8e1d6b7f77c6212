package ru.evtatia.sdk.auth.api.model

/** A failed sign-in step; thrown by the API layer and carried by the screens' actions. */
abstract class Failure : Exception()

/** A failure the server reports for the step itself, with the server's [error]. */
data class FeatureFailure(val error: Any?) : Failure()

/** A step that failed for a technical reason: no answer, or one that could not be read. */
class TechnicalFailure : Failure() {
    override fun toString() = "TechnicalFailure"
}

/** The failure a refused step stands for. */
fun ProcessError.toFailure(): Failure = FeatureFailure(this)
