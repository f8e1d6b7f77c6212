// Stand-in for the ESIA sign-in page (the provider's, not rebuilt). Nothing in the SDK reads its
// answer yet, so it closes without one.
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.os.Bundle

class EsiaActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
