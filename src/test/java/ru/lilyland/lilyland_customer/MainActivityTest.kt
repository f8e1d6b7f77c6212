/*
 * Tests MainActivity through its method channels under Robolectric, one job per test. Each test
 * gets a started activity from Device.start and calls a channel method with call, then checks the
 * reply's text or value. Intents the activity starts are read from its shadow, and the results of
 * launched activities are fed back with receiveResult. Update downloads run in
 * UpdateDownloadService and are awaited with Device.runUntil until its instance is gone; stop
 * halts any still running after a test. The channel names and TOKENIZE are top-level, so other
 * tests in the package use them too.
 */
package ru.lilyland.lilyland_customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationActivity
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import ru.lilyland.updates.UpdateDownloadService

const val UPDATES = "ru.lilyland/updates"
const val PAYMENT = "ru.lilyland/payment"
const val NOTIFICATIONS = "ru.lilyland/notifications"
/**
 * Tokenize arguments also used by UserAuthTest. The amount is given in minor units, so 12345
 * becomes 123.45 in the checkout's parameters.
 */
val TOKENIZE = mapOf("clientApplicationKey" to "live_key", "shopId" to "54321", "amountMinor" to 12345, "currency" to "RUB")

/** One test a job, from MainActivity through its channels. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Device.start()
    }

    @After
    fun stop() {
        Device.stopDownloads()
    }

    // Where a release is cached: the lilyland-updates cache folder, with a name built from version
    // 2 and the body's SHA-256. The install URI ends with this same name.
    fun cacheFile(server: ApkServer) = File(File(activity.cacheDir, "lilyland-updates"), "2-${server.sha256}.apk")

    @Test
    fun info() {
        val info = activity.call(UPDATES, "info").value
        // versionCode comes back as a Long. updateInstalled is false while no target is stored.
        assertEquals(mapOf("enabled" to true, "packageName" to "ru.lilyland.lilyland_customer", "versionName" to "1.0", "versionCode" to 1L, "sdk" to 35, "updateInstalled" to false), info)
    }

    @Test
    fun downloadReportsItsStateAndVerifiesTheApk() {
        // The body is 300 000 bytes; after the download the cached file must have exactly that
        // length.
        ApkServer(ByteArray(300_000) { it.toByte() }).use { server ->
            Device.archive(cacheFile(server), 2)
            assertEquals("success null", activity.call(UPDATES, "download", server.release()).text)
            // The service clears its instance when its work ends, so this waits for the download
            // to finish before the state is read.
            Device.runUntil { UpdateDownloadService.instance == null }
            val state = activity.call(UPDATES, "downloadState").value as Map<*, *>
            // A finished download reports status downloaded, progress 100 and not waiting.
            assertEquals(listOf("downloaded", 100, false), listOf(state["status"], state["progress"], state["waiting"]))
            assertEquals(server.body.size, cacheFile(server).length().toInt())
        }
    }

    @Test
    fun cancelStopsTheDownload() {
        ApkServer(ByteArray(1000)).use { server ->
            server.failures.add(503)
            activity.call(UPDATES, "download", server.release())
            Device.runUntil { (UpdateDownloadService.state?.waiting) == true }
            assertEquals("success null", activity.call(UPDATES, "cancel").text)
            Device.runUntil { UpdateDownloadService.instance == null }
            assertEquals("cancelled", (activity.call(UPDATES, "downloadState").value as Map<*, *>)["status"])
            // Only the one failed range request was made, so cancelling ended the download before
            // any retry.
            assertEquals(1, server.ranges.size)
        }
    }

    @Test
    fun acknowledgeUpdateClearsTheInstalledTarget() {
        // Target 1 equals the app's versionCode 1, which info reports as updateInstalled true
        // until it is acknowledged.
        activity.getSharedPreferences("lilyland-update", Context.MODE_PRIVATE).edit().putLong("target", 1).commit()
        assertEquals(true, (activity.call(UPDATES, "info").value as Map<*, *>)["updateInstalled"])
        assertEquals("success null", activity.call(UPDATES, "acknowledgeUpdate").text)
        assertEquals(false, (activity.call(UPDATES, "info").value as Map<*, *>)["updateInstalled"])
    }

    @Test
    fun canInstallAndOpenInstallSettings() {
        // canInstall follows the package manager's canRequestPackageInstalls flag, checked in both
        // states.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(false)
        assertEquals(false, activity.call(UPDATES, "canInstall").value)
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        assertEquals(true, activity.call(UPDATES, "canInstall").value)
        assertEquals("success null", activity.call(UPDATES, "openInstallSettings").text)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.action)
        assertEquals("package:ru.lilyland.lilyland_customer", intent.dataString)
    }

    @Test
    fun installHandsTheVerifiedApkToTheInstaller() {
        ApkServer(ByteArray(70_000) { (it * 7).toByte() }).use { server ->
            cacheFile(server).apply { parentFile!!.mkdirs() }.writeBytes(server.body)
            Device.archive(cacheFile(server), 2)
            assertEquals("success null", activity.call(UPDATES, "install", server.release()).text)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("application/vnd.android.package-archive", intent.type)
            // The APK is handed over as a content URI under the app's updates authority, with read
            // permission granted to the installer.
            assertEquals("content://ru.lilyland.lilyland_customer.updates/updates/2-${server.sha256}.apk", intent.dataString)
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Install stores the release's version 2 as the target that info compares for
            // updateInstalled.
            assertEquals(2L, activity.getSharedPreferences("lilyland-update", Context.MODE_PRIVATE).getLong("target", 0))
        }
    }

    @Test
    fun notificationsOpenSettings() {
        assertEquals("success null", activity.call(NOTIFICATIONS, "openSettings").text)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals("ru.lilyland.lilyland_customer", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // A method the channel does not know gets the not-implemented reply.
        assertEquals("not implemented", activity.call(NOTIFICATIONS, "other").text)
    }

    @Test
    fun tokenizeOpensTheCheckoutAndAnswersWithTheToken() {
        // The text is null because the answer only arrives with the checkout result fed back
        // below.
        val reply = activity.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        assertNull(reply.text)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Checkout.CHECKOUT_ACTIVITY, started.intent.component!!.className)
        val parameters = started.intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as PaymentParameters
        // 12345 minor units of RUB become 123.45.
        assertEquals(BigDecimal("123.45"), parameters.amount.value)
        assertEquals(setOf(PaymentMethodType.BANK_CARD), parameters.paymentMethodTypes)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "tok_1").putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, PaymentMethodType.BANK_CARD))
        assertEquals(mapOf("paymentToken" to "tok_1", "paymentMethodType" to "BANK_CARD"), reply.value)
        // Once answered, the activity no longer holds a pending result.
        assertNull(activity.pendingResult)
    }

    @Test
    fun confirmShowsThe3dsPageAndAnswersWhenItReturnsOrIsCancelled() {
        // Two ways out of the 3DS page: loading the return URL answers success true, and the top
        // bar's icon button answers success null.
        for ((leave, answer) in listOf<Pair<(WebViewActivity) -> Unit, String>>(
            { page: WebViewActivity -> shadowOf(page.webView).webViewClient.onPageStarted(page.webView, WebViewActivity.RETURN_URL + "?orderId=7", null) } to "success true",
            { page: WebViewActivity -> page.topBar.nodes.first { it.kind == "IconButton" }.click() } to "success null",
        )) {
            val reply = activity.call(PAYMENT, "confirm", mapOf("clientApplicationKey" to "live_key", "shopId" to "54321", "confirmationUrl" to "https://evtatia.ru/3ds/1"), timeoutMs = 100)
            val started = shadowOf(activity).nextStartedActivityForResult
            // The confirm launch must carry the activity's confirmationRequestCode.
            assertEquals(activity.confirmationRequestCode, started.requestCode)
            val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, started.intent).setup().get()
            // ConfirmationActivity opens the page asynchronously, so the test waits until it has
            // started an activity for a result.
            Device.runUntil { shadowOf(confirmation).peekNextStartedActivityForResult() != null }
            val opened = shadowOf(confirmation).nextStartedActivityForResult
            val page = Robolectric.buildActivity(WebViewActivity::class.java, opened.intent).setup().get()
            assertEquals("https://evtatia.ru/3ds/1", shadowOf(page.webView).lastLoadedUrl)
            leave(page)
            // The page's result code goes back through ConfirmationActivity and then to
            // MainActivity, which turns it into the reply.
            shadowOf(confirmation).receiveResult(opened.intent, shadowOf(page).resultCode, null)
            assertEquals(true, Device.runUntil { confirmation.isFinishing })
            shadowOf(activity).receiveResult(started.intent, shadowOf(confirmation).resultCode, null)
            assertEquals(answer, reply.text)
        }
    }
}
