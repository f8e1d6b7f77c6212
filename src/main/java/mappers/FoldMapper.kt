package mappers

import ru.evtatia.sdk.two_fa.api.ApiResponse

/**
 * The success branch of a sign-in call's fold: the server's answer, a process or a refusal, as a
 * successful result. Every [kind] (one per call) does the same.
 */
class FoldMapper(val kind: Int) : (ApiResponse.Success<*>) -> Result<Any?> {
    override fun invoke(success: ApiResponse.Success<*>): Result<Any?> = Result.success(success.target)
}
