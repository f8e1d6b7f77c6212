package ru.evtatia.sdk.auth.nickname

/** The set-nickname screen's state: the nickname being typed, or the same while it is sent. */
sealed class NicknameState

data class NicknameInput(val nickname: String) : NicknameState()

data class NicknameProgress(val nickname: String) : NicknameState()
