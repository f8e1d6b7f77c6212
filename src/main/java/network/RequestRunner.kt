package network

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/** Runs a request to the sign-in server. */
object RequestRunner {
    /**
     * The [block]'s value, or its failure: a [Failure] it throws as it is, anything else (no
     * answer, an unreadable one) as a [TechnicalFailure].
     */
    suspend fun <T> execute(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Failure) {
        Result.failure(e)
    } catch (e: Exception) {
        Result.failure(TechnicalFailure())
    }
}
