package handlers

import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/**
 * The failure branches of a sign-in call's fold: no answer, or an answer that could not be read,
 * is a [TechnicalFailure]. Every [kind] (one per call and branch) does the same.
 */
class FoldHandler(val kind: Int) : (Any) -> Result<Any?> {
    override fun invoke(cause: Any): Result<Any?> = Result.failure(TechnicalFailure())
}
