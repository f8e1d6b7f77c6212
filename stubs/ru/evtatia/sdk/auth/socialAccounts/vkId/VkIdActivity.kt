// Stand-in for the VK ID sign-in (the provider's SDK, not rebuilt): it signs the user in at once
// and answers a silent token with its uuid, as the provider does.
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.util.UUID

class VkIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(
            RESULT_OK,
            Intent().putExtra("ru.evtatia.sdk.auth.VkIdSilentToken", UUID.randomUUID().toString())
                .putExtra("ru.evtatia.sdk.auth.VkIdUuid", UUID.randomUUID().toString()),
        )
        finish()
    }
}
