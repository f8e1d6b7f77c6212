package ru.evtatia.sdk.auth.api

import handlers.FoldHandler
import mappers.FoldMapper
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The server's answer as a result: no answer, or an unreadable one, fails with a TechnicalFailure. */
@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse<T>.toResult(): Result<T> = fold(FoldMapper(0), FoldHandler(0), FoldHandler(1)) as Result<T>
