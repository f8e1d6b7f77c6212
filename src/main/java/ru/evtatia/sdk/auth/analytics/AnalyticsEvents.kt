/*
 * Declares the auth flow's analytics events as data objects of the sealed AnalyticsEvent, grouped
 * by flow: login, registration, password recovery and social sign-in. None of them carries data,
 * so a logger tells them apart only by type, and each prints as its own name.
 */
package ru.evtatia.sdk.auth.analytics

/**
 * Login: the outcome of the whole login, plus the password and SMS-code steps.
 */
data object LoginFail : AnalyticsEvent
data object LoginSuccess : AnalyticsEvent
data object LoginEnterPassword : AnalyticsEvent
data object LoginEnterPasswordSuccess : AnalyticsEvent
data object LoginTapOnLostPassword : AnalyticsEvent
data object LoginEnterSmsCode : AnalyticsEvent
data object LoginSuccessSentSmsCode : AnalyticsEvent

/**
 * Registration: the email, password, phone and SMS-code steps, each entered and then sent
 * successfully.
 */
data object RegistrationConfirmEmail : AnalyticsEvent
data object RegistrationEnterEmail : AnalyticsEvent
data object RegistrationSuccess : AnalyticsEvent
data object RegistrationSuccessSentEmail : AnalyticsEvent
data object RegistrationEnterPassword : AnalyticsEvent
data object RegistrationEnterPasswordTapOnEye : AnalyticsEvent
data object RegistrationSuccessSetPassword : AnalyticsEvent
data object RegistrationEnterSmsCode : AnalyticsEvent
data object RegistrationSuccessSentSmsCode : AnalyticsEvent
data object RegistrationEnterPhone : AnalyticsEvent
data object RegistrationTapOnGetSms : AnalyticsEvent

/**
 * Password recovery, both in the login flow and from the profile.
 */
data object RecoveryPasswordSuccessSetPassword : AnalyticsEvent
data object RecoveryPasswordEnterSmsCode : AnalyticsEvent
data object RecoveryPasswordSuccessSentSmsCode : AnalyticsEvent
data object RecoveryPasswordEnterPhone : AnalyticsEvent
data object RecoveryPasswordTapOnGetSms : AnalyticsEvent
data object ProfileRecoveryPasswordSuccess : AnalyticsEvent

/**
 * Social sign-in success, one login and one registration event for each of ESIA, SberID and VK ID.
 */
data object SocialAccountsEsiaLoginSuccess : AnalyticsEvent
data object SocialAccountsEsiaRegistrationSuccess : AnalyticsEvent
data object SocialAccountsSberIDLoginSuccess : AnalyticsEvent
data object SocialAccountsSberIDRegistrationSuccess : AnalyticsEvent
data object SocialAccountsVKIDLoginSuccess : AnalyticsEvent
data object SocialAccountsVKIDRegistrationSuccess : AnalyticsEvent
