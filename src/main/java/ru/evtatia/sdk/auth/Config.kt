package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign-in flow's settings, as the host starts it: the sign-in server at [apiHost], the host's
 * [accessToken] (if the user has one), the [clientId] the processes are created for and the kind
 * of flow ([processType]). The screens that read more add what they read.
 */
class Config(
    val apiHost: String = "",
    val accessToken: String? = null,
    val clientId: String = "",
    val processType: ProcessType = ProcessType.LOGIN,
) : Parcelable {
    /** The kind of flow the host asks for (not the server's api.ProcessType): the server's kinds by name, and sign-in by SberID. */
    enum class ProcessType { LOGIN_SBER, LOGIN, REGISTRATION, ENROLLMENT }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiHost)
        dest.writeString(accessToken)
        dest.writeString(clientId)
        dest.writeString(processType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel) =
                Config(source.readString()!!, source.readString(), source.readString()!!, ProcessType.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
