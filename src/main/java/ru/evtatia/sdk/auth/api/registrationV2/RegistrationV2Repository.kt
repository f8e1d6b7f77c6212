package ru.evtatia.sdk.auth.api.registrationV2

import holder.ValueHolder
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.login.method.ConfirmCodeRequest
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationV2Api
import ru.evtatia.sdk.auth.api.toResult
import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * The registration process on the sign-in server: [api], the Authorization value and, if the
 * host gives one, the [LocationHeaderManager] whose header the start sends. Each answer is a result
 * whose value is a [ProcessResponse] and whose failure is a Failure.
 */
class RegistrationV2Repository(api: RegistrationV2Api, authorization: String, location: LocationHeaderManager?) :
    ValueHolder(api, authorization, location) {

    constructor(config: ApiConfig, location: LocationHeaderManager? = null) :
        this(config.create(RegistrationV2Api::class.java), config.authorization, location)

    private val api get() = first as RegistrationV2Api
    private val authorization get() = second as String

    /** Starts (or starts again) the registration: with the location when there is a manager. */
    @Suppress("UNCHECKED_CAST")
    suspend fun start(processId: String) = registrationStepSuspend(if (third != null) 0 else 2, this, processId) as Result<ProcessResponse>

    @Suppress("UNCHECKED_CAST")
    suspend fun proceed(processId: String) = registrationStepSuspend(1, this, processId) as Result<ProcessResponse>

    @Suppress("UNCHECKED_CAST")
    suspend fun setEmail(processId: String, email: String) = registrationEmailSetSuspend(this, email, processId) as Result<ProcessResponse>

    @Suppress("UNCHECKED_CAST")
    suspend fun setPassword(processId: String, password: String) =
        registrationPasswordSetSuspend(this, processId, password) as Result<ProcessResponse>

    @Suppress("UNCHECKED_CAST")
    suspend fun setPhone(processId: String, phoneCountryCode: String, phoneNumber: String) =
        registrationPhoneSetSuspend(this, processId, phoneCountryCode, phoneNumber) as Result<ProcessResponse>

    suspend fun confirmEmail(processId: String, code: String): Result<ProcessResponse> =
        api.confirmEmail(processId, ConfirmCodeRequest(code), authorization).toResult()

    suspend fun requestPhoneCode(processId: String): Result<ProcessResponse> = api.requestPhoneCode(processId, authorization).toResult()

    suspend fun confirmPhone(processId: String, code: String): Result<ProcessResponse> =
        api.confirmPhone(processId, ConfirmCodeRequest(code), authorization).toResult()

    suspend fun finish(processId: String): Result<FinishResponse> = api.finish(processId, authorization).toResult()
}
