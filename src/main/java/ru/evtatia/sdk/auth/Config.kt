package ru.evtatia.sdk.auth

/** The sign-in flow's settings, as the host starts it; the screens that read it add what they read. */
class Config {
    /** The kind of flow the host asks for (not the server's api.ProcessType). */
    enum class ProcessType { LOGIN_SBER }
}
