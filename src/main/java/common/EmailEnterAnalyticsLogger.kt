package common

import ru.evtatia.sdk.auth.email.enter.i_2
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import viewmodel.EmailEnterViewModel

/** The 2FA screens' analytics as the email-enter screen of [route] counts them: a confirmed code confirms the email. */
data class EmailEnterAnalyticsLogger(private val viewModel: EmailEnterViewModel, private val route: AuthRoute.EmailEnter) : SmsConfirm.AnalyticsLogger {
    override fun invoke(state: SmsConfirm.State, action: SmsConfirm.Action) {
        if (action == SmsConfirm.Action.ConfirmSuccess) viewModel.handleAction(i_2(route.processType))
    }
}
