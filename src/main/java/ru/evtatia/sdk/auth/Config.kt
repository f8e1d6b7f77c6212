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
    val productType: ProductType? = null,
    val remoteConfig: RemoteConfig? = null,
    val emailFillingReason: EmailFillingReason? = null,
    val identificationAccessible: Boolean = false,
    val showServices: Boolean = false,
    /** Where the user writes to support. */
    val supportEmail: String = "",
    /** The QR sign-in the host asks to confirm; the flow starts at its info screen. */
    val qrAuthConfig: QrAuthConfig? = null,
    /** What the screens' fields start with. */
    val prefilledData: PrefilledData? = null,
    /** Whether the 2FA help screen shows its action. */
    val confirmationHelpActionVisible: Boolean = true,
    /** The host's style, handed on to the 2FA screens. */
    val style: Int? = null,
    /** The partner cards SDK version the accept-terms screen shows, if any. */
    val partnerCardsSdkVersion: String? = null,
) : Parcelable {
    /** The kind of flow the host asks for (not the server's api.ProcessType): the server's kinds by name, and sign-in by SberID. */
    enum class ProcessType { LOGIN_SBER, LOGIN, REGISTRATION, ENROLLMENT }

    /** The host product: some take their screen texts from the remote config. */
    enum class ProductType { WEBBANKIR }

    /** Why the email is asked for. */
    enum class EmailFillingReason { AFTER_PASSWORD_FAILURE, AFTER_OAUTH_FAILURE }

    /** Where the sign-in is started from: the client. */
    val origin: String get() = clientId
    /** The [email] the email field starts with. */
    data class PrefilledData(val email: String? = null) : java.io.Serializable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiHost)
        dest.writeString(accessToken)
        dest.writeString(clientId)
        dest.writeString(processType.name)
        dest.writeString(productType?.name)
        dest.writeSerializable(remoteConfig)
        dest.writeString(emailFillingReason?.name)
        dest.writeInt(if (identificationAccessible) 1 else 0)
        dest.writeInt(if (showServices) 1 else 0)
        dest.writeString(supportEmail)
        dest.writeSerializable(qrAuthConfig)
        dest.writeSerializable(prefilledData)
        dest.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        dest.writeValue(style)
        dest.writeString(partnerCardsSdkVersion)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = Config(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                ProcessType.valueOf(source.readString()!!),
                source.readString()?.let { ProductType.valueOf(it) },
                source.readSerializable() as RemoteConfig?,
                source.readString()?.let { EmailFillingReason.valueOf(it) },
                source.readInt() == 1,
                source.readInt() == 1,
                source.readString()!!,
                source.readSerializable() as QrAuthConfig?,
                source.readSerializable() as PrefilledData?,
                source.readInt() == 1,
                source.readValue(null) as Int?,
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
