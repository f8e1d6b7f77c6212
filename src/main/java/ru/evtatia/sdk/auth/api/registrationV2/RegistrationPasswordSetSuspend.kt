/*
 * Sends the registration password for a process through the RegistrationV2Api held first in the
 * holder. Unlike the e-mail call, the holder's second String goes last, after the request.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import handlers.FoldHandler
import holder.ValueHolder
import mappers.FoldMapper
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationV2Api
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest

internal suspend fun registrationPasswordSetSuspend(params: ValueHolder, processId: String, password: String) = params.run {
    (first as RegistrationV2Api).setPassword(processId, RegistrationPasswordSetRequest(password), second as String)
        .fold(FoldMapper(19), FoldHandler(22), FoldHandler(23))
}
