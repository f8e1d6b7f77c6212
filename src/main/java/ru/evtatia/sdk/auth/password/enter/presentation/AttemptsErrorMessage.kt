package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.AuthUtils

/** The field's text for a wrong password: with the tries left when the server says how many. */
@Composable
internal fun attemptsErrorMessage(failure: FeatureFailure, attemptsLeft: Int?, failureMapper: AuthUtils): String =
    if (attemptsLeft == null) {
        stringResource(R.string.auth_password_invalid)
    } else {
        stringResource(R.string.auth_password_attempts_left, attemptsLeft)
    }
