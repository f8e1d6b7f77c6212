/*
 * Turns a choose-account JSON reply into one of two response subtypes for Gson. A reply whose
 * top-level object has an "error" key becomes the error form, and any other reply becomes the
 * success form.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse

internal class ChooseAccountDeserializer : JsonDeserializer<PasswordRecoveryChooseAccountResponse> {

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryChooseAccountResponse = with(json.asJsonObject) {
        // Only the key's presence is tested, so "error": null still picks the error branch, and a
        // reply that is not an object fails at asJsonObject.
        if (has("error")) {
            context.deserialize(json, PasswordRecoveryChooseAccountErrorResponse::class.java)
        } else {
            context.deserialize(json, PasswordRecoveryChooseAccountSuccessResponse::class.java)
        }
    }
}
