/*
 * Click handler that takes a URL and starts AdditionalInfoWebViewActivity with it under the
 * extra_web_url extra.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import android.content.Intent
import ru.evtatia.sdk.kassa.payments.payment.successPayment.AdditionalInfoWebViewActivity

internal class OpenWebUrlAction(private val fragment: SuccessPaymentFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val url = p1

        // Needs the fragment to be attached, since requireActivity and requireContext throw
        // otherwise.
        fragment.requireActivity().startActivity(
            Intent(fragment.requireContext(), AdditionalInfoWebViewActivity::class.java)
                .putExtra("extra_web_url", url)
        )
    }
}
