/*
 * Draws a success screen inside a notice scaffold that is given an empty notice flow: the state's
 * title and optional description in a column laid out by the sections' modifier, then continue,
 * more and close buttons, each forwarding to its callback. The back arrow calls onBack, and
 * onShown fires when the screen enters composition. After drawing, the restart group's scope is
 * set to rebuild the call through SuccessScreenLambda with every argument as it came in.
 */
package success

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessState
import sections.SectionState

/** A success screen as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object SuccessScreen {
    /** The [state]'s texts in the [sections]' place; [onShown] is told once, the buttons call the others. */
    @JvmStatic
    fun show(
        state: SuccessState, sections: SectionState, onBack: () -> Any?, onContinue: () -> Any?, onShown: () -> Any?,
        onMore: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1420434546)
        // Keyed on Unit, so onShown runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { onShown() }
        NoticeScaffold(emptyFlow(), { onBack() }) {
            Column(sections.modifier) {
                Text(state.title)
                // A null description draws nothing, and the buttons move up.
                state.description?.let { Text(it) }
                PrimaryButton(stringResource(R.string.btn_continue)) { onContinue() }
                FlatButton(stringResource(R.string.screen_more)) { onMore() }
                FlatButton(stringResource(R.string.screen_close)) { onClose() }
            }
        }
        // Closes the group opened at the top; changed is passed on with case 0.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(state, sections as Any, onBack, onContinue, onShown, onMore, onClose, changed, 0).invoke(c, 0)
        }
    }
}
