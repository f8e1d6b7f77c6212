package viewmodel

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import store.StoreViewModel

/** The email-enter screen's view model as its screen sees it. */
typealias EmailEnterViewModel = StoreViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>
