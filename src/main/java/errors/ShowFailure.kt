package errors

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams

/**
 * Shows [failure]: a request the server is still processing hands [onWaitConfirm] the wait-confirm
 * sheet's params; any other failure goes to [notifications] as [authUtils]' text.
 */
suspend fun showFailure(notifications: MutableSharedFlow<String>, failure: Failure, authUtils: AuthUtils, onWaitConfirm: (WaitConfirmParams) -> Unit) {
    val error = (failure as? FeatureFailure)?.error
    if (error is ErrorProcessingRequest) onWaitConfirm(WaitConfirmParams(error.retryAfter)) else notifications.emit(authUtils.map(failure))
}
