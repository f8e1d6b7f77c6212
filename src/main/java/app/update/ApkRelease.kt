/*
 * Describes a published update and checks it twice: validate screens the metadata against the
 * installed app before any download, and verifyArchive checks the downloaded file against that
 * metadata. verifyArchive hashes the file, then reads the archive's package info and compares its
 * name, version, minimum SDK and signing certificates with the installed package. Each failed
 * check throws IllegalArgumentException through require or requireNotNull.
 */
package app.update

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.util.PackageUtils
import java.io.File
import java.net.URI
import java.security.MessageDigest

data class ApkRelease(
    val packageName: String,
    val versionCode: Long,
    val sha256: String,
    val size: Long,
    val url: String,
    val versionName: String,
    val minSdk: Int,
    val notes: String,
) {
    /**
     * Naming the file by version code and hash keeps different releases apart in the cache
     * directory.
     */
    fun cacheFile(context: Context) = File(File(context.cacheDir, "lilyland-updates"), "$versionCode-$sha256.apk")

    fun validate(context: Context) {
        require(packageName == context.packageName)
        // Only releases newer than the installed version pass.
        require(versionCode > PackageUtils.versionCodeOf(PackageUtils.installedPackageInfo(context)))
        require(sha256.matches(Regex("[a-f0-9]{64}")))
        require(versionCode in 1..2_100_000_000L)
        require(size in 1..512L * 1024 * 1024)
        val uri = URI(url)
        // Plain http is only accepted from localhost in debuggable builds
        val debug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        require(
            uri.scheme == "https" ||
                (debug && uri.scheme == "http" && uri.host == "127.0.0.1")
        )
        require(!uri.host.isNullOrBlank())
        require(uri.userInfo == null)
        require(uri.query == null)
        require(uri.fragment == null)
    }

    @Suppress("DEPRECATION")
    fun verifyArchive(context: Context, file: File, onRead: () -> Unit) {
        require(file.isFile)
        require(file.length() == size)
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(65536)
            while (true) {
                // onRead runs before every buffer read, so an exception it throws stops hashing
                // partway.
                onRead()
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // The digest is formatted as two lowercase hex digits per byte, the same form validate
        // requires of sha256.
        require(digest.digest().joinToString("") { "%02x".format(it) } == sha256)

        // API 28 and later use signing-certificate info; older versions use the deprecated
        // signatures flag, which the suppression covers.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            PackageManager.GET_SIGNING_CERTIFICATES
        else PackageManager.GET_SIGNATURES
        val archive = requireNotNull(context.packageManager.getPackageArchiveInfo(file.absolutePath, flags))
        val installed = PackageUtils.installedPackageInfo(context)
        require(archive.packageName == packageName)
        require(PackageUtils.versionCodeOf(archive) == versionCode)
        require(versionCode > PackageUtils.versionCodeOf(installed))
        // A missing applicationInfo counts as Int.MAX_VALUE and so fails.
        require((archive.applicationInfo?.minSdkVersion ?: Int.MAX_VALUE) <= Build.VERSION.SDK_INT)
        val currentCertificates = PackageUtils.signingCertificates(installed)
        require(currentCertificates.isNotEmpty())
        // The archive must be signed by exactly the installed certificate set, which the line
        // above requires to be non-empty.
        require(PackageUtils.signingCertificates(archive) == currentCertificates)
    }
}
