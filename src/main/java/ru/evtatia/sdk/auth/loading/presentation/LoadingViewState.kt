package ru.evtatia.sdk.auth.loading.presentation

/** What the loading screen shows. */
internal sealed interface LoadingViewState
