package ru.evtatia.sdk.auth.finishing.failure.presentation

/** What the finishing-failure screen shows. */
internal sealed interface FailureState
