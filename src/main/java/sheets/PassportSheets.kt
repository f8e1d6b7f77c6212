package sheets

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import bottomsheet.BottomSheetState
import button.FlatButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2

/** The passport terms sheet in its compiled (Java-callable) form; its group restarts through [DelegatingComposableLambda]. */
object TermsSheets {
    /** The [terms] of service; [onCancel] closes the sheet (case 21). */
    @JvmStatic
    fun termsSheet(terms: b_2, state: BottomSheetState, onCancel: () -> Any?, composer: Composer, changed: Int) {
        Text(terms.a)
        FlatButton(stringResource(R.string.screen_close)) { onCancel() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(terms, state, onCancel, changed, 21).invoke(c, 0) }
    }
}

/** The passport content sheet in its compiled (Java-callable) form; its group restarts through [DelegatingComposableLambda]. */
object SheetContents {
    /** The sheet's [content]; [onCancel] closes it (case 22). */
    @JvmStatic
    fun contentSheet(content: e_2, state: BottomSheetState, onCancel: () -> Any?, composer: Composer, changed: Int) {
        Text(content.a)
        FlatButton(stringResource(R.string.screen_close)) { onCancel() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(content, state, onCancel, changed, 22).invoke(c, 0) }
    }
}
