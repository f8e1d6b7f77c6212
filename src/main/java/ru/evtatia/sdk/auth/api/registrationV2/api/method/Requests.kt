/*
 * Request bodies of the registration steps that set a value, serialized by Retrofit's converter.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.method

data class RegistrationEmailSetRequest(val email: String)

data class RegistrationPasswordSetRequest(val password: String)

data class RegistrationPhoneSetRequest(val phoneCountryCode: String, val phoneNumber: String)
