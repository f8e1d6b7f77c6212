package ru.evtatia.sdk.auth.passport.presentation

/** What the passport profile's sections screen shows above its sections: the holder's [fullName]. */
class PassportPresenter(val fullName: String?)
