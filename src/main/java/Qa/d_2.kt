package Qa

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import notice.NoticeState
import snackbar.NoticeSnackbar

/** The SDK design system's composables under their compiled (merged) name. */
object d_2 {
    /** NoticeSnackbar(host, controller) as compiled: the modifier, composer, changed and default flags are the compiled form's. */
    @JvmStatic
    fun e(host: SnackbarHostState, controller: NoticeState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        NoticeSnackbar(host, controller)

    /** rememberNoticeState(host) as compiled. */
    @JvmStatic
    fun N(host: SnackbarHostState, composer: Composer): NoticeState = theme.rememberNoticeState(host)

    /** stringResource(id, args) as compiled. */
    @JvmStatic
    fun P(id: Int, args: Array<Any?>, composer: Composer): String = stringResource(id, *args.requireNoNulls())

    /** stringResource(id) as compiled. */
    @JvmStatic
    fun Q(composer: Composer, id: Int): String = stringResource(id)
}
