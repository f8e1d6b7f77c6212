package options

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** An auth route screen R8 hosted here, as compiled code calls it; its group restarts through [ScreenContentLambda] (case 3). */
object CheckableOptionRow {
    /** The route's [title], each of [items] and its [subtitle]. */
    @JvmStatic
    fun renderOption(viewModel: RuntimeViewModel, title: String, items: List<*>, subtitle: String, authUtils: AuthUtils, composer: Composer, changed: Int) {
        Text(title)
        items.forEach { Text(it.toString()) }
        Text(subtitle)
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, title, items, subtitle, authUtils, changed, 3).invoke(c, 0) }
    }
}
