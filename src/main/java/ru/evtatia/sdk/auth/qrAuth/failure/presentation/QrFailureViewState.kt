package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import ru.evtatia.sdk.auth.api.model.Failure

/** What the QR sign-in failure screen shows: the route's [failure]. */
data class b_2(val failure: Failure)
