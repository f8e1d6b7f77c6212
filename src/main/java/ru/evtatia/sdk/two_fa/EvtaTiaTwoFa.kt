package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** The 2FA SDK's entry for its hosts. */
object EvtaTiaTwoFa {
    /** What the 2FA screens report their analytics to: the host's last logger. */
    var analyticsLogger: SmsConfirm.AnalyticsLogger? = null
        private set

    fun initTwoFaAnalyticsLogger(logger: SmsConfirm.AnalyticsLogger) {
        analyticsLogger = logger
    }

    /** The screen that confirms the second factor of [config]'s process: RESULT_OK once it is confirmed. */
    fun confirm(context: Context, config: Config): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra(EntryPointActivity.EXTRA_CONFIG, config)
}
