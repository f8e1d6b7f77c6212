// Stand-in for the Sber ID sign-in (the provider's app, not rebuilt): it signs the user in at once
// and returns to the caller's scheme with a code and the state it was given, as the provider does.
package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.UUID
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters

class SberIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val returnUrl = intent.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl")
        @Suppress("DEPRECATION")
        val parameters = intent.getSerializableExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters") as? SberOauthCodeParameters
        if (returnUrl != null && parameters != null) {
            val answer = Uri.Builder().scheme(returnUrl).authority("sberid")
                .appendQueryParameter("code", UUID.randomUUID().toString())
                .appendQueryParameter("state", parameters.state).build()
            setResult(RESULT_OK, Intent().setData(answer))
        }
        finish()
    }
}
