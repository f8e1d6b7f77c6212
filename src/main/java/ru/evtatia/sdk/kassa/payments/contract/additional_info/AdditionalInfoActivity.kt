package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.kassa.payments.R

/** Shows the [AdditionalInfoParams] of "ADDITIONAL_INFO_PARAMS" until it is closed. */
class AdditionalInfoActivity : ComponentActivity() {
    @JvmField
    val infoParams: Lazy<Any?> = lazy(AdditionalInfoAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AdditionalInfoContent(this, 1).invoke(currentComposer, 0) }
    }

    /** The screen: the title, the text and a button that closes it. */
    fun content(params: AdditionalInfoParams, composer: Composer, changed: Int) {
        Column {
            Text(params.title)
            Text(params.text)
            Button(onClick = { AdditionalInfoAction(this@AdditionalInfoActivity, 1).invoke() }) {
                Text(stringResource(R.string.kassa_additional_info_close))
            }
        }
    }

    companion object {
        /** The compiler's stability marker that the lambdas read. */
        @JvmField
        val stable = 0
    }
}
