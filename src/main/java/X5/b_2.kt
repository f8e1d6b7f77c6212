package X5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.Colors
import theme.Dimens
import theme.Typography
import theme.colors
import theme.dimens
import theme.typography
import androidx.compose.runtime.LaunchedEffect
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreen
import ru.evtatia.sdk.auth.finishing.success.presentation.finishingSuccessRoute
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** The finishing-success screen over its view model and the SDK theme's accessors, in their compiled form. */
object b_2 {
    @JvmStatic fun D(composer: Composer): Dimens = dimens()
    @JvmStatic fun K(composer: Composer): Typography = typography()
    @JvmStatic fun C(composer: Composer): Colors = colors()

    /** rememberScrollState(). */
    @JvmStatic fun Q(composer: Composer): ScrollState = rememberScrollState()

    /** [modifier].verticalScroll([state]). */
    @JvmStatic fun Y(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /**
     * Sends the finished sign-in of [route] to the view model once; its result goes to [onSuccess]
     * (access token, social binding), leaving or cancelling to [onClose].
     */
    @JvmStatic
    fun k(
        viewModel: RuntimeViewModel, route: AuthRoute.AuthFinishingSuccess, authUtils: AuthUtils, router: AuthRouter,
        onSuccess: (Any?, Any?) -> Any?, onClose: () -> Any?, composer: Composer, changed: Int,
    ) {
        LaunchedEffect(viewModel) {
            finishingSuccessRoute(viewModel, route)
            for (effect in viewModel.effects) when (effect) {
                is ru.evtatia.sdk.auth.finishing.success.h_2 -> onSuccess(effect.b, effect.d)
                ru.evtatia.sdk.auth.finishing.success.g_2, ru.evtatia.sdk.auth.finishing.success.f_2 -> onClose()
            }
        }
        AuthFinishingSuccessScreen(viewModel, router)
    }
}
