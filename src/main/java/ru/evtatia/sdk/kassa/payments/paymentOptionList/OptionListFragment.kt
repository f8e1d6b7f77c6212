/*
 * Sets up a three-child ViewAnimator and switches the shown child as states arrive from the view
 * model. onViewCreated starts two jobs in the model's scope: one renders each state, the other
 * passes each effect to the activity's router. Each Content state rebuilds the rows, and each row
 * gets a swipe presenter attached to the shared helper. Row clicks and confirmed deletes go back
 * to the view model as actions. onDestroyView cancels both jobs.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.databinding.ViewAnimatorBinding
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.paymentMethodInfo.MethodInfoSaver
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItemHelper
import viewmodel.RuntimeViewModel

/**
 * The payment options: a loading screen, then a row per option and saved card, or the error. A
 * row opens its payment method; a saved card's row swiped to the left offers to delete it, after
 * a confirmation.
 */
class OptionListFragment : Fragment() {
    /**
     * The model is lazy because requireActivity works only once the fragment is attached. It is
     * built from the CheckoutActivity's api, payment parameters and selection holder, so the host
     * must be that activity.
     */
    @JvmField val viewModel: Lazy<RuntimeViewModel> = lazy {
        val activity = requireActivity() as CheckoutActivity
        OptionListViewModel(activity.api, OptionListInteractor(activity.api, activity.paymentParameters), MethodInfoSaver(activity.selection)).create()
    }
    /**
     * The helper gets 48 dp in pixels, scaled by the screen density, so at density 2 it gets 96
     * px.
     */
    @JvmField val swipeItemHelper: Lazy<SwipeItemHelper> = lazy { SwipeItemHelper(requireContext().resources.displayMetrics.density * 48) }
    lateinit var binding: ViewAnimatorBinding
        private set
    private lateinit var list: LinearLayout
    private lateinit var error: TextView
    private val jobs = ArrayList<Job>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        error = TextView(context)
        val loading = ComposeView(context).apply { setContent { OptionListComposables.CONTENT_LAMBDA.invoke(composer, 0) } }
        // The order of the children sets the indexes that render uses: 0 is loading, 1 is the
        // list, 2 is the error.
        val animator = ViewAnimator(context).apply {
            addView(loading)
            addView(ScrollView(context).apply { addView(list) })
            addView(error)
        }
        binding = ViewAnimatorBinding(animator, loading, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel.value
        val router = (requireActivity() as CheckoutActivity).router
        // The jobs run in the model's scope rather than the view's, so they are kept here to be
        // cancelled when the view goes.
        jobs += model.scope.launch { OptionsObserver().observe(model.state) { render(it) } }
        // Every effect is taken as a non-null route because of the !!.
        jobs += model.scope.launch { model.effects.receiveAsFlow().collect { router.navigate(it!!) } }
    }

    private fun render(state: Any?) {
        // Any state other than Content or Error, including Loading and null, shows the loading
        // child.
        when (state) {
            is OptionListState.Content -> {
                // The rows are rebuilt from scratch on each Content state.
                list.removeAllViews()
                swipeItemHelper.value.forceCancel()
                state.items.forEach { item ->
                    val view = OptionItemView(requireContext(), item)
                    val presenter = OptionSwipePresenter(view)
                    // Only rows with an instrument id, which are saved cards, can be swiped.
                    presenter.swipeAvailable = item.canDelete
                    swipeItemHelper.value.attach(presenter)
                    // A click only sends an action, and the view model decides where to go.
                    view.contentContainer.setOnClickListener { viewModel.value.e(OptionClicked(item)) }
                    view.deleteButton.setOnClickListener { confirmDelete(item) }
                    list.addView(view)
                }
                binding.viewAnimator.displayedChild = 1
            }
            is OptionListState.Error -> {
                error.text = ErrorFormatter().format(state.error)
                binding.viewAnimator.displayedChild = 2
            }
            else -> binding.viewAnimator.displayedChild = 0
        }
    }

    /** Asks whether to delete the saved card [item]. */
    private fun confirmDelete(item: OptionItem) {
        // Confirming hands the row to DeleteOptionClickListener. Cancelling dismisses the dialog
        // and calls forceCancel on the swipe helper.
        AlertDialog.Builder(requireContext())
            .setTitle("Удалить карту?")
            .setMessage(item.title)
            .setPositiveButton("Удалить", DeleteOptionClickListener(this, item))
            .setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss(); swipeItemHelper.value.forceCancel() }
            .show()
    }

    override fun onDestroyView() {
        // Clearing the list lets a recreated view start new jobs while none of the old ones keep
        // rendering.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
