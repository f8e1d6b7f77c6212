package a

import android.app.Activity
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import viewmodel.RuntimeViewModel

/** The QR sign-in success screen, in its compiled form, and an inlined layout's setup. */
object a_2 {
    /** The service of [config] is signed in; closing ends the flow with RESULT_OK. */
    /** An inlined layout's node setup: sets the [measurePolicy] and [localMap] and returns the key-hash setter. */
    @JvmStatic
    fun e(node: Any?, composer: Composer, measurePolicy: Any?, composer2: Composer, localMap: Any?): Function2<*, *, *> {
        d0.b_2.v(P0.i_2.f, composer, measurePolicy)
        d0.b_2.v(P0.i_2.e, composer2, localMap)
        return P0.i_2.i
    }

    @JvmStatic
    fun h(viewModel: RuntimeViewModel, config: QrAuthConfig?, composer: Composer, changed: Int) {
        val activity = LocalContext.current as Activity
        Scaffold {
            Text(stringResource(R.string.auth_qr_success_title, config?.serviceName.orEmpty()))
            PrimaryButton(stringResource(R.string.auth_qr_close)) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
