package X5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreen
import ru.evtatia.sdk.auth.finishing.success.presentation.finishingSuccessRoute
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** The finishing-success screen over its view model, in its compiled form. */
object b_2 {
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
