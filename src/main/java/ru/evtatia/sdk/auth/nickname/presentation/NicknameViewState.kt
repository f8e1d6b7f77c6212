package ru.evtatia.sdk.auth.nickname.presentation

/** What the set-nickname screen shows: the typed [nickname] and whether it is being sent. */
data class NicknameViewState(val nickname: String, val isProgress: Boolean)
