/*
 * Reads this app's own package info and derives its version code and the hex SHA-256 digests of
 * its signing certificates, choosing each API by Android release; signingCertificates needs info
 * fetched with the signature flags that installedPackageInfo sets.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

object PackageUtils {
    @Suppress("DEPRECATION")
    fun installedPackageInfo(context: Context): PackageInfo {
        // From Android 9 (P) the signing-certificate flag fills signingInfo; earlier releases fill
        // signatures.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        return context.packageManager.getPackageInfo(context.packageName, flags)
    }

    @Suppress("DEPRECATION")
    fun versionCodeOf(info: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()

    /** The SHA-256 digests of the certificates that signed the package, in hex. */
    @Suppress("DEPRECATION")
    fun signingCertificates(info: PackageInfo): Set<String> {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.signingInfo?.apkContentsSigners
        } else info.signatures
        // No signers give an empty set, and duplicate certificates collapse into one entry.
        return signatures.orEmpty().mapTo(HashSet()) { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
