// Obfuscated name of the password-enter analytics holder.
package ru.evtatia.sdk.auth.password.enter.impl

internal typealias l = PasswordEnterAnalytics
