package ru.evtatia.sdk.auth.acceptTerms

/** The accept-terms screen's states: the terms shown, or their acceptance being sent. */
internal sealed class AcceptTermsState

internal data object AcceptTermsContent : AcceptTermsState()

internal data object AcceptTermsProgress : AcceptTermsState()
