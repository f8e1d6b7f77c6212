package ru.evtatia.sdk.auth.auxToken.presentation

/** What the QR sign-in (aux token) screen shows. */
sealed class m_2

/** The sign-in asked for by the service named [a]. */
data class j_2(@JvmField val a: String) : m_2()

/** Being loaded. */
data object l : m_2()

/** Failed with [a] (its message, if any). */
data class k_2(@JvmField val a: String?) : m_2()
