package ru.evtatia.sdk.auth.email.confirm.presentation

import viewmodel.RuntimeViewModel

/** A screen's action handler (kind 15): each action goes to [viewModel]. */
class i_2(private val viewModel: RuntimeViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? = viewModel.e(action)
}
