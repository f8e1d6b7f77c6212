package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** What the password-enter screen shows: whether the password is being sent, the typed password, the last failure. */
data class PasswordEnterViewState(val isLoading: Boolean, val password: String?, val failure: FeatureFailure?)

/** The name the screen's composables give it. */
typealias PasswordEnterState = PasswordEnterViewState
