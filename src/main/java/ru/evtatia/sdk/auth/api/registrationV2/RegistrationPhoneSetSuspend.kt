/*
 * Sends the phone country code and number for a process through the RegistrationV2Api held first,
 * with the holder's second String last. A holder with other types throws ClassCastException.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import handlers.FoldHandler
import holder.ValueHolder
import mappers.FoldMapper
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationV2Api
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest

internal suspend fun registrationPhoneSetSuspend(params: ValueHolder, processId: String, phoneCountryCode: String, phoneNumber: String) = params.run {
    (first as RegistrationV2Api).setPhone(processId, RegistrationPhoneSetRequest(phoneCountryCode, phoneNumber), second as String)
        .fold(FoldMapper(20), FoldHandler(24), FoldHandler(25))
}
