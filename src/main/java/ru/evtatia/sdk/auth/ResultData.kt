package ru.evtatia.sdk.auth

/** What the flow learns on the way for the screens after it: the phone a login confirms by SMS, whether the host asked to force the login, and the process at its current step. */
class ResultData {
    var process: ru.evtatia.sdk.auth.api.Process? = null

    var phone: String? = null
        private set
    var forceLogin: Boolean = false
        private set

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setForceLogin(forceLogin: Boolean) {
        this.forceLogin = forceLogin
    }
}
