package ru.evtatia.sdk.auth.email.confirm

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The email-confirm screen's state: the code typed so far, its length, and whether it is being checked. */
data class EmailConfirmState(
    val code: String = "",
    val codeLength: Int = 0,
    val isProgress: Boolean = false,
    val offersIsChecked: Boolean = false,
) {
    /** Builds the state from the values given; each bit of [mask] set takes that field's default. */
    constructor(code: String?, codeLength: Int, mask: Int, offersIsChecked: Boolean) : this(
        if (mask and 1 != 0 || code == null) "" else code,
        if (mask and 2 != 0) 0 else codeLength,
        false,
        if (mask and 8 != 0) false else offersIsChecked,
    )
}

/** The email-confirm screen's actions. */
abstract class EmailConfirmEvent

/** The user typed [code]; the code is [codeLength] long. */
data class CodeChanged(val code: String, val codeLength: Int) : EmailConfirmEvent()

data class CodeComplete(val code: String, val codeLength: Int) : EmailConfirmEvent()

data class CodeIncomplete(val code: String, val codeLength: Int) : EmailConfirmEvent()

/** Check [code] on the server. */
data class ConfirmCode(val code: String) : EmailConfirmEvent()

/** Start the process again. */
data object RestartProcess : EmailConfirmEvent()

data class HandleFailure(val failure: Failure) : EmailConfirmEvent()

/** The code was right: the process [processId] goes on if it has not expired at [expireAt]. */
data class SubmitCode(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : EmailConfirmEvent()

data object ProcessExpired : EmailConfirmEvent()

/** One-shot effects of the email-confirm screen. */
abstract class EmailConfirmEffect
