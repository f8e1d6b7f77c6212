/*
 * Holds the optional screen texts and switches the host's remote configuration supplies; a null
 * text lets the screen fall back to its own. It is both Serializable and Parcelable, and parceling
 * sends the whole object as one serialized value, so every field must stay serializable.
 */
package ru.evtatia.sdk.auth

import java.io.Serializable

/** Screen texts and switches the host's remote configuration gives; null where it gives none. */
class RemoteConfig(
    val emailEnterScreenTitle: String? = null,
    val emailEnterScreenSubtitle: String? = null,
    val emailEnterActionText: String? = null,
    val passwordEnterScreenTitle: String? = null,
    val passwordEnterScreenWarning: String? = null,
    val passwordEnterScreenForceLoginWarning: String? = null,
    val restorePasswordEnabled: Boolean = true,
    val selectAccountEnrollmentScreenTitle: String? = null,
    val selectAccountEnrollmentScreenSubtitle: String? = null,
    val selectAccountEnrollmentScreenAgreementTitle: String? = null,
    val acceptTermsScreenTitle: String? = null,
    val acceptTermsScreenDescription: String? = null,
    val acceptTermsScreenActionText: String? = null,
    val openSberIdDialogText: String? = null,
) : Serializable, android.os.Parcelable {
    override fun describeContents() = 0

    /**
     * The object is written as a single Serializable, and createFromParcel reads it back with
     * readSerializable, so the two must stay in step.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<RemoteConfig> {
            // readSerializable without a class argument is deprecated on newer Android versions,
            // so the warning is suppressed.
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: android.os.Parcel) = source.readSerializable() as RemoteConfig

            override fun newArray(size: Int) = arrayOfNulls<RemoteConfig>(size)
        }
    }
}
