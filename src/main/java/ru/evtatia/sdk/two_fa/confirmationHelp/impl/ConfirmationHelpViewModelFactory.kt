/*
 * Builds the confirmation-help ViewModel by handing a key string and two lambda holders to
 * ViewModelCreator; the first holder receives this factory, which carries sessionType and
 * isActionVisible.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.auth.utils.AuthUtilsLambdas
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthLambdas
import ru.evtatia.sdk.two_fa.domain.SessionType
import viewmodel.ViewModelCreator

internal class ConfirmationHelpViewModelFactory(
    val sessionType: SessionType,
    val isActionVisible: Boolean,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, so the result is cast to T on trust.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewModelCreator.create(
            "ConfirmationHelp",
            AuthUtilsLambdas(this, 7),
            UserAuthLambdas(2),
        ) as T
    }
}
