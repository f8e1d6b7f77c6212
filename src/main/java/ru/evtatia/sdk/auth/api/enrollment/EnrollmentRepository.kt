/*
 * Binds EnrollmentApi to one Authorization value fixed at construction, so callers pass only the
 * process id. Each step's ApiResponse is turned into a Result by toResult. acceptTerms also
 * implements AcceptTermsSource, so code that only needs that step can take this repository.
 */
package ru.evtatia.sdk.auth.api.enrollment

import repository.AcceptTermsSource
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.auth.api.toResult

/** The enrollment process on the sign-in server; each answer is a result whose failure is a Failure. */
class EnrollmentRepository(private val api: EnrollmentApi, private val authorization: String) : AcceptTermsSource {

    /**
     * Builds the Retrofit service and takes the header value from the same ApiConfig, so the two
     * cannot come from different configs.
     */
    constructor(config: ApiConfig) : this(config.create(EnrollmentApi::class.java), config.authorization)

    suspend fun start(processId: String): Result<ProcessResponse> = api.start(processId, authorization).toResult()

    override suspend fun acceptTerms(processId: String): Result<EnrollmentAcceptTermsResponse> =
        api.acceptTerms(processId, authorization).toResult()

    suspend fun finish(processId: String): Result<FinishResponse> = api.finish(processId, authorization).toResult()
}
