// Obfuscated name of the accept-terms analytics holder.
package ru.evtatia.sdk.auth.acceptTerms.impl

internal typealias b_2 = AcceptTermsAnalytics
