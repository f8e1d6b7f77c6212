/*
 * Tests the checks applied to update releases against one ApkServer serving 200 000 bytes.
 * download() sends a release, waits up to a minute for the service to stop, and returns the status
 * from the static state the service left. The server's failures queue and cutAfter shape its
 * responses, and its ranges log records each request. Tests register what the package parser
 * reports for the cache file, then vary that report to make verification fail. Each test ends by
 * stopping downloads and closing the server.
 */
package ru.lilyland.lilyland_customer

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.Signature
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lilyland.updates.UpdateDownloadService

/** The rules the update jobs rest on: refused releases, resume and retry, verification. */
@RunWith(RobolectricTestRunner::class)
class UpdateRulesTest {
    lateinit var activity: MainActivity
    /**
     * Built per test instance, so each test gets its own port and an empty failures queue and
     * ranges log.
     */
    val server = ApkServer(ByteArray(200_000) { (it % 251).toByte() })

    @Before
    fun start() {
        activity = Device.start()
    }

    @After
    fun stop() {
        Device.stopDownloads()
        server.close()
    }

    /**
     * The same name the service gives to versionCode 2 with this body's hash. Reading sha256
     * hashes the body again on each access.
     */
    val cacheFile get() = File(File(activity.cacheDir, "lilyland-updates"), "2-${server.sha256}.apk")

    fun download(): String? {
        activity.call(UPDATES, "download", server.release())
        Device.runUntil(60_000) { UpdateDownloadService.instance == null }
        // Gives null when the service never set a state.
        return UpdateDownloadService.state?.status
    }

    @Test
    fun refusedReleaseFieldsStartNoDownload() {
        // Each pair changes one field of a valid release. The cases are a foreign package, a
        // version equal to the installed 1, an uppercase or short hash, a size of zero or one byte
        // over 512 MiB, and a URL that is localhost, carries user info, a query or a fragment,
        // uses ftp, or is missing.
        val refused = listOf(
            "packageName" to "ru.other.app", "versionCode" to 1, "sha256" to server.sha256.uppercase(), "sha256" to "abc",
            "sizeBytes" to 0, "sizeBytes" to 512L * 1024 * 1024 + 1, "apkUrl" to "http://localhost/app.apk",
            "apkUrl" to "https://user@evtatia.ru/app.apk", "apkUrl" to "https://evtatia.ru/app.apk?v=2",
            "apkUrl" to "https://evtatia.ru/app.apk#x", "apkUrl" to "ftp://evtatia.ru/app.apk", "apkUrl" to null,
        )
        for ((key, value) in refused) {
            val reply = activity.call(UPDATES, "download", server.release() + (key to value))
            assertEquals("$key=$value", "UPDATE_UNAVAILABLE", reply.value)
        }
        // Plain http from 127.0.0.1 is refused too once the build is not debuggable.
        activity.applicationInfo.flags = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertEquals("UPDATE_UNAVAILABLE", activity.call(UPDATES, "download", server.release()).value)
        Device.runServices()
        assertNull(UpdateDownloadService.state)
        // No state was set and no request reached the server for any refused release.
        assertEquals(emptyList<String?>(), server.ranges)
    }

    @Test
    fun directUpdatesAreOffWhenInstalledFromTheStore() {
        // With com.android.vending as the installer, info reports updates as disabled and download
        // is refused.
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, "com.android.vending")
        assertEquals(false, (activity.call(UPDATES, "info").value as Map<*, *>)["enabled"])
        assertEquals("UPDATE_UNAVAILABLE", activity.call(UPDATES, "download", server.release()).value)
    }

    @Test
    fun aDroppedDownloadResumesFromItsLastByte() {
        Device.archive(cacheFile, 2)
        // The first response stops after 100 000 bytes. The retry must ask for bytes=100000-, and
        // the joined file must equal the body.
        server.cutAfter = 100_000
        assertEquals("downloaded", download())
        assertEquals(listOf(null, "bytes=100000-"), server.ranges)
        assertEquals(server.body.toList(), cacheFile.readBytes().toList())
    }

    @Test
    fun temporaryStatusesAreRetriedAndOthersEndTheDownload() {
        Device.archive(cacheFile, 2)
        // A 503 is retried, which gives two requests, while a 404 ends the download after one. The
        // file, the static state and the log are reset between the two halves.
        server.failures.add(503)
        assertEquals("downloaded", download())
        assertEquals(2, server.ranges.size)

        cacheFile.delete()
        UpdateDownloadService.state = null
        server.ranges.clear()
        server.failures.add(404)
        assertEquals("failed", download())
        assertEquals(1, server.ranges.size)
    }

    @Test
    fun aDownloadThatFailsVerificationIsDeleted() {
        // A signer other than Device.CERT fails verification, and the downloaded file is removed.
        Device.archive(cacheFile, 2, signer = Signature(byteArrayOf(9)))
        assertEquals("failed", download())
        assertFalse(cacheFile.exists())
    }

    @Test
    fun installRefusesAnApkThatFailsVerification() {
        cacheFile.apply { parentFile!!.mkdirs() }.writeBytes(server.body)
        // Each case breaks one check: a foreign signer, version 3 instead of the release's 2,
        // another package, or a minSdk of 36 above the device's 35. The last case keeps the
        // archive info but reverses the bytes so they no longer match the hash.
        val archives = listOf<() -> Unit>(
            { Device.archive(cacheFile, 2, signer = Signature(byteArrayOf(9))) },
            { Device.archive(cacheFile, 3) },
            { Device.archive(cacheFile, 2, packageName = "ru.other.app") },
            { Device.archive(cacheFile, 2, minSdk = 36) },
            { Device.archive(cacheFile, 2); cacheFile.writeBytes(server.body.reversedArray()) },
        )
        for (archive in archives) {
            archive()
            assertEquals("UPDATE_FAILED", activity.call(UPDATES, "install", server.release()).value)
        }
        // Unsigned installed app: two empty certificate sets must not match.
        cacheFile.writeBytes(server.body)
        Device.archive(cacheFile, 2)
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signingInfo = null
        assertEquals("UPDATE_FAILED", activity.call(UPDATES, "install", server.release()).value)
        // The refusal leaves no target stored, so no update is recorded as pending.
        assertEquals(0L, RuntimeEnvironment.getApplication().getSharedPreferences("lilyland-update", Context.MODE_PRIVATE).getLong("target", 0))
        // A verified APK, but the user has not allowed this app to install packages.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signingInfo = Device.signedBy(Device.CERT)
        // With the signature restored, only the install permission fails. No installer activity
        // may start.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(false)
        assertEquals("UPDATE_FAILED", activity.call(UPDATES, "install", server.release()).value)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
