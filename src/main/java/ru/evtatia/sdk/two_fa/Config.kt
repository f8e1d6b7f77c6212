package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

/**
 * What the 2FA screens are opened with: the process to confirm, the 2FA server's base URL
 * ([apiHost]), the user's access token if any, whether the help screen shows its action, and the
 * host's style.
 */
data class Config(
    val processId: String,
    val apiHost: String,
    val accessToken: String?,
    val confirmationHelpActionVisible: Boolean,
    val style: Any?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processId)
        dest.writeString(apiHost)
        dest.writeString(accessToken)
        dest.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        dest.writeValue(style)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel) = Config(
                source.readString()!!, source.readString()!!, source.readString(), source.readInt() == 1,
                source.readValue(Config::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
