package ru.evtatia.sdk.auth.api.account.model

import android.os.Parcel
import android.os.Parcelable

/** The account the user signed in to, as the host gets it back ("userAccount"): its [uid] and [title]. */
data class UserAccount(val uid: String, val title: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAccount> {
            override fun createFromParcel(source: Parcel) = UserAccount(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UserAccount>(size)
        }
    }
}
