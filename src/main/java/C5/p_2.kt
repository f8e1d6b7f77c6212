package C5

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState

/** The nickname entry, in its compiled form. */
object p_2 {
    /** The nickname of [state] for the account of [phone]; typing goes to [onNicknameChanged], back to [onBack]. */
    @JvmStatic
    fun h(
        state: NicknameViewState?, phone: String?, onNicknameChanged: Function1<*, *>?, onBack: Function0<*>?,
        composer: Composer, changed: Int,
    ) {
        Text(stringResource(R.string.auth_nickname_title))
        phone?.let { Text(it) }
        @Suppress("UNCHECKED_CAST")
        TextField(state?.nickname.orEmpty(), { (onNicknameChanged as Function1<String, *>?)?.invoke(it) }, enabled = state?.isProgress != true)
        FlatButton(stringResource(R.string.auth_back)) { onBack?.invoke() }
    }
}
