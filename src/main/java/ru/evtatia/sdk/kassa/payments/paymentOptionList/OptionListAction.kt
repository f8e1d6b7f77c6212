package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData

/**
 * What the option list reduces: [OptionListActionA] loads the options (again), [OptionListActionB]
 * reloads them after a saved card was deleted, [OptionListActionC] closes the checkout.
 */
abstract class OptionListAction

/** The options arrived: the list shows them, or the one option opens at once. */
class OptionsLoaded(val data: PaymentOptionsData, val items: List<OptionItem>) : OptionListAction()

/** Loading, choosing or deleting failed. */
class OptionListFailed(val error: Throwable) : OptionListAction()

/** The user chose [item]. */
class OptionClicked(val item: OptionItem) : OptionListAction()

/** The user confirmed deleting the saved card [type] of option [id]. */
class DeleteOptionAction(val id: Int, val type: String?) : OptionListAction()

/** What the option list shows. */
sealed class OptionListState {
    object Loading : OptionListState()
    class Content(val data: PaymentOptionsData, val items: List<OptionItem>) : OptionListState()
    class Error(val error: Throwable) : OptionListState()
}

/**
 * One row of the list: option [id] and, for a saved card, its instrument id ([type]); [canDelete]
 * for saved cards, which a swipe offers to delete.
 */
class OptionItem(@JvmField val id: Int, @JvmField val type: String?, val title: String, val subtitle: String) {
    val canDelete: Boolean get() = type != null
}
