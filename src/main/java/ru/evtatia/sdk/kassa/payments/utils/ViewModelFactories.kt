package ru.evtatia.sdk.kassa.payments.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Factories of the payment screens' view models. */
object ViewModelFactories {
    /** A factory of the view model [initializer] makes (a screen's, named [key]). */
    @JvmStatic
    fun create(initializer: () -> ViewModel, key: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(initializer())!!
    }
}
