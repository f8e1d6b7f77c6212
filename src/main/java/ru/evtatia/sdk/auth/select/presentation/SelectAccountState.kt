package ru.evtatia.sdk.auth.select.presentation

typealias SelectAccountState = ru.evtatia.sdk.auth.select.SelectAccountState
