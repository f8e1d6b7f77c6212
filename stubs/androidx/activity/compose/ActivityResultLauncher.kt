// Stand-in for AndroidX activity-compose (an AAR): a launcher remembered by the composition that
// starts activities from LocalContext's activity; their results reach the latest onResult.
package androidx.activity.compose

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O>(
    private val activity: Activity,
    private val contract: ActivityResultContract<I, O>,
) : ActivityResultLauncher<I>() {
    internal var onResult: (O) -> Unit = {}
    private val requestCode = ActivityResultRegistry.register { code, data -> onResult(contract.parseResult(code, data)) }

    override fun launch(input: I) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    // Unlike AndroidX, which registers with LocalActivityResultRegistryOwner's registry, this stub
    // needs LocalContext to be an Activity and calls startActivityForResult.
    val activity = LocalContext.current as Activity
    return remember { ManagedActivityResultLauncher(activity, contract) }.also { it.onResult = onResult }
}
