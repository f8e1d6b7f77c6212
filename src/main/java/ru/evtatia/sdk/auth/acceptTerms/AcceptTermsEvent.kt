package ru.evtatia.sdk.auth.acceptTerms

/** The accept-terms screen's actions. */
internal sealed class AcceptTermsEvent

/** One-shot effects of the accept-terms screen. */
internal sealed class AcceptTermsEffect

/** The other names of the terms' answers (the accept-terms interactor builds them so). */
internal typealias b_2 = EnrollmentSuccessEvent
internal typealias c_2 = FailEvent
