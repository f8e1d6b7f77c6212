package ru.evtatia.sdk.auth.nickname.presentation

/** The nickname screen's view state, as compiled code names it. */
typealias b_2 = NicknameViewState
