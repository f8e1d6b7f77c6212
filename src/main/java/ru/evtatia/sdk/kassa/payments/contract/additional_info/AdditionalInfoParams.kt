/*
 * Carries the additional-info screen's title and text as a Parcelable, written and read as two
 * strings in the same order.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.os.Parcel
import android.os.Parcelable

/** What the additional-info screen shows: a [title] and its [text]. */
data class AdditionalInfoParams(val title: String, val text: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalInfoParams> {
            // Reading must keep the title-then-text order of writeToParcel, and the !! throws if
            // either string comes back null.
            override fun createFromParcel(source: Parcel) = AdditionalInfoParams(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AdditionalInfoParams>(size)
        }
    }
}

typealias c_2 = AdditionalInfoParams
