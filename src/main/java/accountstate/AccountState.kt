package accountstate

/** The account screen's state: whether the chosen account is being signed in. */
data class AccountState(val isProgress: Boolean)
