/*
 * Holds a money value with its currency and parcels it as two strings, the plain decimal text and
 * then the currency code, which createFromParcel reads back in that order.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

data class Amount(val value: BigDecimal, val currency: Currency) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // toPlainString avoids exponent form, so 1E+3 is written as 1000.
        dest.writeString(value.toPlainString())
        dest.writeString(currency.currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(source: Parcel) = Amount(BigDecimal(source.readString()), Currency.getInstance(source.readString()))
            override fun newArray(size: Int) = arrayOfNulls<Amount>(size)
        }
    }
}
