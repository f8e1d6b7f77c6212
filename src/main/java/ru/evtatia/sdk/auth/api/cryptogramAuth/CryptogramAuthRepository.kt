package ru.evtatia.sdk.auth.api.cryptogramAuth

import ru.evtatia.sdk.auth.api.ApiConfig
import time.ServerTimeRepository

/** Sign-in by a payment cryptogram at [config] ([enabled] by the host); [kind] is the merged class's. */
class CryptogramAuthRepository(val enabled: Boolean, val config: ApiConfig, val serverTime: ServerTimeRepository, val kind: Int)
