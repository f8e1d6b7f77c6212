/*
 * Sends the registration e-mail for a process. The holder's first value is cast to
 * RegistrationV2Api and its second to String, which goes between the process id and the request.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import handlers.FoldHandler
import holder.ValueHolder
import mappers.FoldMapper
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationV2Api
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest

internal suspend fun registrationEmailSetSuspend(params: ValueHolder, email: String, processId: String) = params.run {
    (first as RegistrationV2Api).setEmail(processId, second as String, RegistrationEmailSetRequest(email))
        .fold(FoldMapper(18), FoldHandler(20), FoldHandler(21))
}
