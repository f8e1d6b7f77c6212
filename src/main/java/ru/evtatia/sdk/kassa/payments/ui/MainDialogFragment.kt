package ru.evtatia.sdk.kassa.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.databinding.ConstraintImageTwoTextBinding

/**
 * The checkout's sheet: a header with the payment's title and subtitle, the shop's logo when the
 * UI parameters ask for it, and a close button, over the current screen. Dismissing it ends the
 * checkout.
 */
class MainDialogFragment : DialogFragment() {
    lateinit var header: ConstraintImageTwoTextBinding
        private set
    private val containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as CheckoutActivity
        header = ConstraintImageTwoTextBinding.bind(inflater.inflate(R.layout.ym_checkout_header, container, false))
        header.titleView.text = activity.paymentParameters.title
        header.subtitleView.text = activity.paymentParameters.subtitle
        header.logoView.visibility = if (activity.uiParameters.showLogo) View.VISIBLE else View.GONE
        header.closeView.setOnClickListener { dismiss() }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(header.root)
            addView(FrameLayout(activity).also { it.id = containerId })
        }
    }

    /** Shows [screen] in place of the current one. */
    fun show(screen: Fragment) = childFragmentManager.replace(containerId, screen, null)

    /** The screen shown. */
    val screen: Fragment? get() = childFragmentManager.fragments.lastOrNull()

    override fun dismiss() {
        val activity = context as? android.app.Activity
        super.dismiss()
        if (activity?.isFinishing == false) activity.finish()
    }
}
