/*
 * What a checkout charges and shows: amount, titles, the shop's keys, the saving policy and the
 * methods offered.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable

data class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType>,
) : Serializable
