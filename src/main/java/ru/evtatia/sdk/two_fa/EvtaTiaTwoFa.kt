package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent

/** The 2FA SDK's entry for its hosts. */
object EvtaTiaTwoFa {
    /** The screen that confirms the second factor of [config]'s process: RESULT_OK once it is confirmed. */
    fun confirm(context: Context, config: Config): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra(EntryPointActivity.EXTRA_CONFIG, config)
}
