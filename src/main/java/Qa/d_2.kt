package Qa

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import notice.NoticeState
import snackbar.NoticeSnackbar

/** The SDK design system's composables under their compiled (merged) name. */
object d_2 {
    /** NoticeSnackbar(host, controller) as compiled: the modifier, composer, changed and default flags are the compiled form's. */
    @JvmStatic
    fun e(host: SnackbarHostState, controller: NoticeState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        NoticeSnackbar(host, controller)
}
