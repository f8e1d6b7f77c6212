package ru.evtatia.sdk.auth.api.model

/** The answer to finishing a process: the user's access token, or why it was refused. */
sealed class FinishResponse

data class FinishSuccessResponse(val accessToken: String) : FinishResponse()

data class FinishErrorResponse(val error: ProcessError) : FinishResponse()
