/*
 * Carries a session type and whether the help action is shown, with hand-written value equality so
 * instances with matching fields compare equal and hash alike.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import ru.evtatia.sdk.two_fa.domain.SessionType

internal class ConfirmationHelpContent(
    val sessionType: SessionType,
    val isActionVisible: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationHelpContent) return false

        // A session type mismatch returns early, before the flag is compared.
        if (sessionType != other.sessionType) return false
        return isActionVisible == other.isActionVisible
    }

    override fun hashCode(): Int {
        var result = sessionType.hashCode()
        // Standard 31-multiplier mix, so flipping isActionVisible changes the hash, since true and
        // false hash to 1231 and 1237.
        result = 31 * result + isActionVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(sessionType=$sessionType, isActionVisible=$isActionVisible)"
    }
}
