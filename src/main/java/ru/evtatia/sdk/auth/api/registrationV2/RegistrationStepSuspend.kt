/*
 * Runs the start or proceed call of registration for a process. Each branch casts the holder's
 * values and hands the call's result to fold with its own mapper and handler pair.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import handlers.FoldHandler
import holder.ValueHolder
import mappers.FoldMapper
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationV2Api
import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * Runs one of three registration API calls, selected by [step] (0, 1, anything else).
 */
internal suspend fun registrationStepSuspend(step: Int, params: ValueHolder, processId: String) = when (step) {
    // Only this branch reads a third holder value, a LocationHeaderManager, whose header is sent
    // with the start call.
    0 -> params.run {
        (first as RegistrationV2Api).startWithLocation(
            processId,
            second as String,
            (third as LocationHeaderManager).getLocationHeader()
        ).fold(FoldMapper(14), FoldHandler(12), FoldHandler(13))
    }
    1 -> params.run {
        (first as RegistrationV2Api).proceed(processId, second as String)
            .fold(FoldMapper(15), FoldHandler(14), FoldHandler(15))
    }
    else -> params.run {
        (first as RegistrationV2Api).start(processId, second as String)
            .fold(FoldMapper(16), FoldHandler(16), FoldHandler(17))
    }
}
