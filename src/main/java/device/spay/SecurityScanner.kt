package device.spay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import binding.ApplicationBinder
import collectors.CollectorTask
import collectors.ListenerCollector
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.URL
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import receivers.LambdaReceiver
import ru.fp.sdk.corext.ActivityTracker
import ru.fp.sdk.corext.ActivityTrackerJob
import ru.fp.sdk.corext.AndroidUtils
import ru.fp.sdk.corext.ApplicationAction
import ru.fp.sdk.corext.BroadcastMonitor
import ru.fp.sdk.corext.CoreLogger
import ru.fp.sdk.corext.DeviceInfo
import ru.fp.sdk.corext.DeviceInfoCollector
import ru.fp.sdk.corext.DigestFormatter
import ru.fp.sdk.corext.EndpointInfo
import ru.fp.sdk.corext.FileHashes
import ru.fp.sdk.corext.Handlers
import ru.fp.sdk.corext.InputTracker
import ru.fp.sdk.corext.InputTrackerJob
import ru.fp.sdk.corext.LifecycleTracker
import ru.fp.sdk.corext.LifecycleTrackerJob
import ru.fp.sdk.corext.RunStatus
import ru.fp.sdk.corext.ScreenSize
import ru.fp.sdk.corext.SdkRuntime
import ru.fp.sdk.corext.SigningCertificate
import ru.fp.sdk.corext.ThreadGuard
import ru.fp.sdk.corext.UrlUtils
import ru.fp.sdk.corext.Watcher
import ru.fp.sdk.corext.WindowOffset
import ru.fp.sdk.corext.WindowTracker
import ru.fp.sdk.corext.WindowTrackingSession
import spay.sdk.data.dto.StartDeviceInfoModel
import zone.bi.mobile.fingerprint.api.b_2

/**
 * Coroutine body shared by several SDK tasks; [caseId] selects the task that runs on [receiver].
 */
class SecurityScanner(
    private val receiver: Any,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns whatever the chosen branch produces: Unit for branches that only act on shared
     * state, a String, a list, a data object, or a nullable FileHashes for any caseId outside
     * 0..17.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                // Security check: it tracks a start event, collects five fingerprint parameters
                // and gathers into a map only the findings that pass their thresholds. An empty
                // map means the check passed.
                val check = receiver as FraudCheck
                val analytics = check.analytics
                analytics.track(AnalyticsEvent(SecurityEvent.SC_BIZONE, 2, 18))
                val collector = check.collector as FingerprintCollector
                val parameters = arrayListOf(
                    b_2.Compromised,
                    b_2.Emulator,
                    b_2.RdpConnection,
                    b_2.RdpConnectionDuration,
                    b_2.Debugger
                )
                val request = FingerprintRequest(parameters)
                FingerprintRequest(FingerprintParams.all)
                // The collect call returns a session whose tasks go to the shared collector
                // executor before the report is built, and listener collectors are unregistered
                // only after the report exists, so they stop receiving events once their values
                // are captured.
                val session = collector.sdk.collect(request)
                for (task in session.tasks) {
                    CollectorTask.executor.execute(task.runnable())
                }
                val report = session.buildReport()
                for (item in session.collectors.values) {
                    if (item is ListenerCollector) {
                        item.unregister()
                    }
                }
                // The report is JSON text parsed with Gson into the model whose numeric fields
                // drive every check below.
                val model = Gson().fromJson(report, StartDeviceInfoModel::class.java)
                val map = LinkedHashMap<String, String>()
                // Compromised counts only from 16 upward: a value of 15 adds nothing, while 16
                // adds the entry "16".
                if (model.compromised >= 16) {
                    map["Compromised"] = model.compromised.toString()
                }

                // Emulator heuristics, falling back to the ro.kernel.qemu property
                val manufacturer = Build.MANUFACTURER
                val fingerprint = Build.FINGERPRINT
                // Matches the SDK emulator images in two ways, both requiring the manufacturer and
                // brand strings shown. One is the sdk_gphone_ prefix with a user/release-keys
                // fingerprint. The other is the sdk_gphone64_ prefix with either a
                // userdebug/dev-keys or a user/release-keys fingerprint. In both, the product and
                // model must carry the same prefix.
                val isGoogleEmulator = manufacturer == "Google" && Build.BRAND == "google" && (
                    (fingerprint.startsWith("google/sdk_gphone_") &&
                        fingerprint.endsWith(":user/release-keys") &&
                        Build.PRODUCT.startsWith("sdk_gphone_") &&
                        Build.MODEL.startsWith("sdk_gphone_")) ||
                        (fingerprint.startsWith("google/sdk_gphone64_") &&
                            (fingerprint.endsWith(":userdebug/dev-keys") ||
                                fingerprint.endsWith(":user/release-keys")) &&
                            Build.PRODUCT.startsWith("sdk_gphone64_") &&
                            Build.MODEL.startsWith("sdk_gphone64_"))
                    )
                // The || chain short-circuits, so the system property lookup inside run happens
                // only when every Build check before it is false, and an obvious emulator never
                // triggers reflection or a shell process.
                val isEmulator = isGoogleEmulator ||
                    fingerprint.startsWith("generic") ||
                    fingerprint.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(manufacturer, ignoreCase = true)) ||
                    manufacturer.contains("Genymotion") ||
                    Build.HOST.startsWith("Build") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    Build.PRODUCT == "google_sdk" ||
                    run {
                        val reader = collector.propertyReader
                        // Once reflection has failed on this reader, every later call skips
                        // straight to the getprop shell fallback.
                        if (!reader.reflectionFailed) {
                            try {
                                // The SystemProperties.get method is looked up once and cached on
                                // the reader for later calls.
                                if (reader.getter as Method? == null) {
                                    reader.getter = Class.forName("android.os.SystemProperties")
                                        .getMethod("get", String::class.java, String::class.java)
                                }
                                // SystemProperties.get is static, so it is invoked with a null
                                // target; the empty second argument is the default, and a null
                                // result becomes "".
                                val getter = reader.getter as Method?
                                return@run (getter!!.invoke(null, "ro.kernel.qemu", "") as String?) ?: ""
                            } catch (e: Exception) {
                                SpayLogger.log(e.toString(), null, 3, "GET PROPERTIES EXCEPTION", 2)
                                // Clearing the cached getter and setting the flag makes the
                                // failure permanent for this reader; control then falls through to
                                // the shell fallback below.
                                reader.getter = null
                                reader.reflectionFailed = true
                            }
                        }
                        var process: Process? = null
                        try {
                            // Shell fallback: only the first output line of the getprop call is
                            // read and compared with "1".
                            process = Runtime.getRuntime().exec("getprop \"ro.kernel.qemu\" \"\"")
                            val line: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                            line
                        } catch (e: IOException) {
                            SpayLogger.log(e.toString(), null, 3, "GET PROPERTIES EXCEPTION", 2)
                            ""
                        } finally {
                            // The process is destroyed in finally, so it is released both after a
                            // successful read and after an IOException.
                            process?.destroy()
                        }
                    } == "1"
                // Whether the entry is added is decided by the local checks above, while the value
                // stored comes from the report's emulator field.
                if (isEmulator) {
                    map["Emulator"] = model.emulator.toString()
                }
                // Any nonzero connection value, negative ones included, is reported; the duration
                // below follows the same rule.
                if (model.rdpConnection != 0) {
                    map["RdpConnection"] = model.rdpConnection.toString()
                }
                if (model.rdpConnectionDuration != 0) {
                    map["RdpConnectionDuration"] = model.rdpConnectionDuration.toString()
                }
                val mode = CheckResult.mode
                // The debugger finding is skipped entirely when CheckResult.mode is 6 or 7, and
                // otherwise needs a value above 1: mode 3 with debugger 2 adds "2", while debugger
                // 1 adds nothing.
                if (mode != 6 && mode != 7 && model.debugger > 1) {
                    map["Debugger"] = model.debugger.toString()
                }
                val result: CheckResult
                // No findings tracks the good event and yields CheckPassed; any finding tracks the
                // fail event carrying the same map and wraps it in CheckFailed.
                if (map.isEmpty()) {
                    analytics.track(AnalyticsEvent(SecurityEvent.SC_GOOD_BIZONE, 2, 18))
                    result = CheckPassed
                } else {
                    analytics.track(AnalyticsEvent(SecurityEvent.SC_FAIL_BIZONE, 2, 18, map))
                    result = CheckFailed(map)
                }
                // The outcome reaches callers only through the dispatcher; the branch itself
                // returns Unit.
                check.dispatcher.dispatch(CheckCompleted(result))
                Unit
            }
            // Returns the session store's counter as decimal text.
            1 -> ((receiver as ValueProvider).store as SessionStore).counter.toString()
            2 -> {
                val provider = receiver as ReportProvider
                val collector = provider.collector as FingerprintCollector
                // Same collection sequence as the security check, but with the full parameter set
                // and no threshold checks.
                val session = collector.sdk.collect(FingerprintRequest(FingerprintParams.all))
                for (task in session.tasks) {
                    CollectorTask.executor.execute(task.runnable())
                }
                val report = session.buildReport()
                for (item in session.collectors.values) {
                    if (item is ListenerCollector) {
                        item.unregister()
                    }
                }
                // Newlines are stripped, so "{\n\"a\":1\n}" becomes "{\"a\":1}"; the same compact
                // text is saved in the session store and returned.
                val compact = report.replace("\n", "")
                (provider.store as SessionStore).fingerprintReport = compact
                compact
            }
            3 -> {
                // Replaces the navigation stack's value with a new value computed from its current
                // one.
                val stack = (receiver as NavigationState).stack
                stack.value = t8.n_2.h0(stack.value, t8.n_2.T(stack.value))
                Unit
            }
            4 -> {
                val handler = receiver as TouchCancelHandler
                // The touch-cancel event is tracked before TouchCancelled is dispatched, so
                // analytics records the cancel even if dispatch handling fails.
                handler.analytics.track(AnalyticsEvent(TouchEvent.TOUCH_CANCEL, 8, 2))
                (handler.store as SessionStore).touchCancel.state.value
                handler.dispatcher.dispatch(TouchCancelled)
                Unit
            }
            5 -> {
                // getLocationOnScreen fills the array as [x, y]; only x is kept and is paired with
                // the decor view's height in pixels.
                val location = IntArray(2)
                val decorView = (receiver as Activity).window.decorView
                decorView.getLocationOnScreen(location)
                val x = location[0].toFloat()
                WindowOffset(x, decorView.height)
            }
            6 -> {
                val tracker = receiver as InputTracker
                val launcher = tracker.launcher
                // Starts three input jobs with ids 2, 1 and 0 in that order; launch does not wait,
                // so they run concurrently on the tracker's launcher.
                launcher.launch(InputTrackerJob(tracker, null, 2))
                launcher.launch(InputTrackerJob(tracker, null, 1))
                launcher.launch(InputTrackerJob(tracker, null, 0))
                Unit
            }
            7 -> {
                val tracker = receiver as LifecycleTracker
                // Starts the single lifecycle job for this tracker.
                tracker.launcher.launch(LifecycleTrackerJob(tracker, null))
                Unit
            }
            8 -> collectSensors()
            9 -> {
                val binder = receiver as ApplicationBinder
                val session = binder.session
                val action = ApplicationAction(binder, 6)
                // ThreadGuard.check runs before the application is touched; the action is invoked
                // only when the session context really is an Application, otherwise the branch
                // does nothing.
                ThreadGuard.check()
                val application = session.context as? Application
                if (application != null) {
                    action.invoke(application)
                }
                Unit
            }
            10 -> collectDeviceInfo()
            11 -> {
                Watcher.start(receiver as Watcher)
                Unit
            }
            12 -> restoreActivityCallbacks()
            // Returns the array of displays currently known to the DisplayManager.
            13 -> (receiver as DisplayManager).displays
            14 -> registerActionReceiver()
            15 -> {
                val tracker = receiver as ActivityTracker
                val launcher = tracker.launcher
                // Starts three activity jobs with ids 2, 0 and 1, in that order, through the
                // launcher's value.
                launcher.value.launch(ActivityTrackerJob(tracker, null, 2))
                launcher.value.launch(ActivityTrackerJob(tracker, null, 0))
                launcher.value.launch(ActivityTrackerJob(tracker, null, 1))
                Unit
            }
            16 -> collectSignatures()
            17 -> releaseResources()
            else -> {
                val file = receiver as File
                val stream = FileInputStream(file)
                // Three MessageDigest instances whose algorithm names are rebuilt by decode; all
                // three are fed the same bytes so one read pass yields three hashes.
                val firstDigest = MessageDigest.getInstance(
                    decode(byteArrayOf(109, -22, 1, 126, 100, 42, -114, 53, -121, 75), listOf(3, 2, 2))
                )
                val secondDigest = MessageDigest.getInstance(
                    decode(
                        byteArrayOf(115, -113, -117, 61, -63, 104, -31, 73, 97, 96, -53, -7, -108, 49, -69, -44, 116),
                        listOf(4, 2, 4, 3)
                    )
                )
                val thirdDigest = MessageDigest.getInstance(
                    decode(
                        byteArrayOf(
                            83, 54, -105, 72, -73, -102, 53, -23, 65, 121, 87, 43, 50, 45, -37, 37, 50, 125,
                            100, 123, 53, 47, -48, 72, 54, -68, -89, -71
                        ),
                        listOf(2, 4, 4, 2, 3, 3, 3)
                    )
                )
                // An 8192-byte buffer is reused for every read; a 20000-byte file takes reads of
                // 8192, 8192 and 3616 bytes before read reports the end.
                val buffer = ByteArray(8192)
                stream.use {
                    var failure: Throwable? = null
                    val hashes = try {
                        while (true) {
                            val read = stream.read(buffer)
                            // read returns -1 at end of stream, and stopping on any value up to
                            // zero also ends the loop on an empty read.
                            if (read <= 0) {
                                break
                            }
                            firstDigest.update(buffer, 0, read)
                            secondDigest.update(buffer, 0, read)
                            thirdDigest.update(buffer, 0, read)
                        }
                        // Each digest's raw bytes are passed through DigestFormatter, and the
                        // three results are kept in a fixed order in FileHashes.
                        FileHashes(
                            DigestFormatter.format(firstDigest.digest()),
                            DigestFormatter.format(secondDigest.digest()),
                            DigestFormatter.format(thirdDigest.digest())
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops; only other
                        // failures are turned into a null result.
                        throw e
                    } catch (e: Throwable) {
                        // The failure is remembered rather than logged here, so logging happens
                        // after the message text has been built.
                        failure = e
                        null
                    }
                    val tag = decode(
                        byteArrayOf(
                            80, 18, 123, 99, 77, 97, -128, 123, 85, 99, 78, 104, -111, 107, -28, -3, 25, -63,
                            97, -17, -74, 103, -89, 7, 7, 101, -31, 54, 11
                        ),
                        listOf(4, 3, 3, 4, 2, 3, 3)
                    )
                    // The file's absolute path is appended so the log entry names the file that
                    // failed.
                    val message = decode(
                        byteArrayOf(
                            69, 5, -84, -105, 120, -64, -5, -74, 88, 99, -7, -92, -89, -94, 101, 50, 66, -112,
                            112, -23, 122, 108, 116, -19, 110, -63, 105, 86, 60, 111, -57, 62, -122, -27, 110,
                            -45, 18, 115, 32, 15, 38, 105, 78, 120, 78, 17, 110, 8, -66, -110, 32, 80, 52, -107,
                            21, 104, -60, -46, 97, 39, 82, 115, 7, 28, 26, -122, 104, -122, 80, 84, 9, 105, 81,
                            -127, -64, 110, -32, 43, 103, 53, -91, 99, 32, 125, 106, 47, -70, 111, -96, 127, 102,
                            94, 28, 31, -87, 32, 39, 124, 97, 10, -67, -22, 112, -110, 82, 107, -8, 16, 83, 32,
                            54, -7, -5, 50, 102, 102, 37, 105, -81, 56, 6, 108, 101, 32
                        ),
                        listOf(
                            3, 4, 4, 3, 3, 3, 2, 4, 3, 2, 4, 3, 4, 2, 2, 4, 4, 3, 2, 3, 4, 2, 4, 2, 3, 2, 3, 4,
                            2, 3
                        )
                    ) + file.absolutePath
                    // An error is logged only when hashing failed, in which case the branch
                    // returns null; the use block closes the stream either way.
                    if (failure != null) {
                        CoreLogger.error(tag, message, failure, false)
                    }
                    hashes
                }
            }
        }
    }

    /**
     * Returns the gyroscope, gravity and linear-acceleration sensors, keeping the order of
     * getSensorList, or an empty list when the manager reports none or null; each kept sensor is
     * logged at debug level with its name appended.
     */
    private fun collectSensors(): Any = with(receiver as SensorManager) {
        val sensorList = getSensorList(Sensor.TYPE_ALL)
        if (sensorList.isNullOrEmpty()) return@with emptyList<Sensor>()
        sensorList.mapNotNull { sensor ->
            when (sensor.type) {
                Sensor.TYPE_GYROSCOPE,
                Sensor.TYPE_GRAVITY,
                Sensor.TYPE_LINEAR_ACCELERATION -> sensor
                else -> null
            }?.also { s ->
                CoreLogger.debug(
                    decode(
                        byteArrayOf(
                            83, 67, 27, 101, 107, -25, -58, 110, -103, -113, 95, -5, 115, -50, -81, 40, -71,
                            111, 123, -127, 114, 87, -54, 61, 80, -116, -53, 117, -66, 114, 27, 65, 44, 65, 111,
                            108, -87, 118, 13, 26, 36, 105, -87, 79, -111, 98, 100, 29, 121, 101, 104, -31, 27,
                            70, 114, 40, 93
                        ),
                        listOf(2, 3, 4, 4, 2, 3, 4, 4, 2, 3, 4, 2, 4, 2)
                    ),
                    decode(
                        byteArrayOf(
                            83, 28, -11, -57, 41, 101, -112, -44, 110, 104, -80, 115, -15, 105, 92, -102, 111,
                            -125, -22, 114, 69, -8, 32, 44, -71, -4, 101, 97, 71, -49, -33, 100, -33, 19, 100,
                            -109, -111, 94, -79, 101, 70, -73, -50, 100, 1, 74, 58, -85, 108, 32, -91, 102, -12,
                            -17
                        ),
                        listOf(4, 2, 2, 4, 2, 2, 4, 3, 2, 4, 3, 2, 2, 4)
                    ) + s.name,
                    false
                )
            }
        }
    }

    /**
     * Builds a DeviceInfo from five values read separately, each in its own try block, so one
     * failure turns only that value into null instead of losing the whole record.
     */
    private fun collectDeviceInfo(): Any = with(receiver as DeviceInfoCollector) {
        val context = contextHolder.context as Context
        // The URL comes from the current config value in the repository; it is read once before
        // any parsing.
        val url = configRepository.value.config.value.url

        val endpoint = try {
            // The base comes from UrlUtils and the host from java.net.URL; a malformed URL makes
            // the whole endpoint null, while a URL without a host gives an empty host.
            val base = UrlUtils.baseOf(url)
            val host = URL(url).host.orEmpty()
            EndpointInfo(base, host)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val display = try {
            // A null display from AndroidUtils leaves the screen size null without raising an
            // error.
            AndroidUtils.getDisplay(context)?.let { display ->
                val size = Point()
                display.getRealSize(size)
                // Pixels become density-independent units rounded up: 1080 px at density 2.625
                // gives 411.43, stored as 412.
                val density = context.resources.displayMetrics.density
                ScreenSize(
                    ceil((size.x / density).toDouble()).toFloat(),
                    ceil((size.y / density).toDouble()).toFloat()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // TimeZone.getOffset gives milliseconds ahead of UTC for the current instant, daylight
        // saving included; dividing by 60000 and negating turns UTC+3 (10800000 ms) into -180.
        val tzOffset = try {
            val tz = TimeZone.getDefault()
            val calendar = Calendar.getInstance(tz)
            (tz.getOffset(calendar.timeInMillis) / 60000f).roundToInt() * -1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val property = try {
            val propKey = decode(
                byteArrayOf(
                    104, 28, 115, 116, -77, -125, 14, -64, 116, -120, -116, 112, -8, -98, -103, 81, 46, -32,
                    105, -72, 97, 39, -125, 82, -17, 103, -113, 29, 101, -2, 114, 10, 84, 110, -69, -128, -8,
                    116, 86, 40
                ),
                listOf(2, 4, 2, 4, 3, 4, 2, 4, 3, 2)
            )
            // System.getProperty returns null for a key that is not set, which leaves this field
            // null just like a failure would.
            System.getProperty(propKey)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val hardware = try {
            Build.HARDWARE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val params = DeviceInfo(endpoint, display, tzOffset, property, hardware)
        // Publishing the record through deviceInfo.value makes it visible to whatever reads that
        // shared holder.
        deviceInfo.value = params
        Unit
    }

    /**
     * Puts back each tracked activity's original accessibility delegate and window callback, and
     * removes the fragment lifecycle callbacks; the map is emptied as it is read.
     */
    private fun restoreActivityCallbacks(): Any = with(receiver as WindowTrackingSession) {
        val windowTracker = tracker
        val tag = WindowTracker.TAG
        val message = decode(
            byteArrayOf(
                101, 32, -83, 114, 125, -2, -50, 114, -36, 74, -35, 81, 111, 75, -115, 114, -4, 124, 32, -57,
                -32, 27, 119, 40, 53, -54, 104, 49, 40, 101, 100, -17, 29, 110, -24, -45, 32, -32, -96, -91,
                99, -21, 33, 56, 108, -128, -58, 101, -122, 54, 97, -96, 52, -113, 45, 114, -65, 23, -24, 105,
                75, -54, -36, 110, -7, -66, 103, -15, 115, 72, 32, 110, -22, -19, 97, 36, 10, 108, -24, -29,
                108, 119, 65, 117, 32, -89, -30, 15, 119, 51, -74, 21, 105, -52, 49, 110, 82, -30, 33, 4, 100,
                -27, 40, 66, 74, 111, 32, 124, -13, 82, 119, 127, 14, -70, 32, -57, -61, 99, 105, -41, 97, -20,
                123, -128, -35, 108, -126, -105, 108, -27, -106, 98, -68, -128, 97, -64, -106, -119, 104, 99,
                76, -127, 53, 107, 60, 26, 115, 12, 115, -12, -32
            ),
            listOf(
                2, 3, 4, 2, 2, 3, 3, 2, 3, 2, 3, 3, 2, 2, 4, 3, 3, 2, 3, 3, 2, 2, 3, 3, 3, 2, 4, 4, 4, 3, 2, 2,
                4, 2, 2, 2, 4, 3, 4, 2
            )
        )
        try {
            // getAndUpdate swaps in an empty map atomically, so each saved window is restored
            // once, and a repeated or concurrent call finds nothing left to restore.
            val saved = windowTracker.windows.getAndUpdate { emptyMap() }
            for ((_, state) in saved) {
                try {
                    val activity = state.activity
                    // The delegate and callback restored here are the originals kept in each
                    // window's tracking state.
                    activity.window.decorView.setAccessibilityDelegate(state.originalDelegate)
                    activity.window.callback = state.originalCallback
                    val callbacks = windowTracker.fragmentCallbacks
                    val target = state.activity
                    // Fragment callbacks can only be registered on a FragmentActivity, so other
                    // activities skip the unregister step.
                    if (target is FragmentActivity) {
                        target.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Throwable) {
                    // a failing window does not stop the others from being restored
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Only a failure outside the per-window loop reaches this log; failures of single
            // windows are swallowed inside it.
            CoreLogger.error(tag, message, t, false)
        }
        Unit
    }

    private fun registerActionReceiver(): Any = with(receiver as BroadcastMonitor) {
        val context = contextHolder.context as Context
        // The filter holds one action string, rebuilt by decode.
        val filter = IntentFilter()
        filter.addAction(
            decode(
                byteArrayOf(
                    97, -1, -85, 86, 13, 110, -117, 30, 116, 52, 100, 8, 109, 77, 104, 114, -122, -33, 111,
                    -119, -4, 105, -50, -60, 100, -86, 23, 46, -21, 65, 104, -33, -65, -124, 97, 56, -37, 38,
                    -124, 114, -67, -10, -107, 78, 100, 74, 9, 119, -114, 35, 97, -86, -127, 21, 114, 42, 72,
                    11, -45, 101, -88, 114, -63, 75, 46, -54, -41, 40, 117, -80, -17, 97, -55, 115, 45, -124,
                    -104, 98, 54, 96, 46, 58, -69, 97, -128, 86, 38, 99, 127, 101, 116, 73, -114, 105, -72,
                    -61, 43, 111, 87, 83, 110, -78, 89, 37, 46, 14, 76, 0, 38, 85, -44, 118, 83, 19, -79, 95,
                    -19, 66, 117, -22, 57, 54, 95, 101, 104, -26, -75, 83, 53, 0, -38, 84, 119, 20, -31, 65,
                    84, 69
                ),
                listOf(
                    4, 4, 4, 2, 2, 2, 2, 2, 3, 4, 4, 2, 2, 3, 4, 4, 3, 4, 3, 2, 2, 3, 2, 2, 3, 2, 3, 4, 2, 4,
                    4, 4, 3, 3
                )
            )
        )
        // The receiver's onReceive runs on the background handler's thread, not the main thread;
        // the null argument means the registration requires no broadcaster permission.
        context.registerReceiver(
            LambdaReceiver(this, 8),
            filter,
            null,
            Handlers.background.value
        )
        Unit
    }

    /**
     * Maps each signature on the PackageInfo to a SigningCertificate, or returns an empty list
     * when signatures is null.
     */
    private fun collectSignatures(): Any = with(receiver as PackageInfo) {
        val infos = signatures ?: return@with emptyList<SigningCertificate>()
        infos.map { sig ->
            val factory = CertificateFactory.getInstance(
                decode(
                    byteArrayOf(88, -106, -121, 66, 53, -119, -46, 48, -18, 20, -109, 57, -121, 93, 120, -52),
                    listOf(3, 2, 3, 4)
                )
            )
            val encoded = sig.toByteArray()
            // The checksum is AndroidUtils.digest over the encoded signature bytes, Base64-encoded
            // with NO_WRAP so the text has no line breaks.
            val checksum = Base64.encodeToString(AndroidUtils.digest(encoded), Base64.NO_WRAP)
            val inputStream = ByteArrayInputStream(encoded)
            // The use block closes the byte stream once the certificate has been parsed.
            val certificate = inputStream.use { factory.generateCertificate(it) }
            val x509 = certificate as X509Certificate
            val issuer = x509.issuerDN.name
            val subject = x509.subjectDN.name
            // The serial number is written as a decimal string from its BigInteger form.
            val serial = x509.serialNumber?.toString()
            // The certificate is flagged when any of issuer, subject or serial contains the
            // decoded marker, ignoring case; null values are skipped.
            val flagged = listOf(issuer, subject, serial).any { value ->
                value != null && value.contains(
                    decode(
                        byteArrayOf(
                            100, -43, 104, 101, 17, 77, 98, 10, 78, -43, 27, 117, -73, 37, 17, 21, 103, -127,
                            106, -58
                        ),
                        listOf(2, 2, 4, 4, 3)
                    ),
                    ignoreCase = true
                )
            }
            // The subject is left empty when it equals the issuer, so a certificate whose issuer
            // and subject match stores its name only once.
            SigningCertificate(
                checksum,
                issuer.orEmpty(),
                subject.takeUnless { it == issuer }.orEmpty(),
                serial.orEmpty(),
                flagged
            )
        }
    }

    /**
     * Cancels every SDK coroutine scope and clears the active run and worker; the isInitialized
     * checks keep lazily created scopes from being built only to be cancelled.
     */
    private fun releaseResources(): Any {
        val components = (receiver as SdkRuntime).components.value

        val input = components.inputComponents
        if (input.isInitialized()) {
            // The pending value is cleared before the task and session scopes are cancelled.
            input.value.pending.state.update { null }
            // getAndUpdate to null claims the task, so a second release call finds null and does
            // not cancel it again; the session below works the same way.
            val task = input.value.task.state.getAndUpdate { null }
            if (task != null) {
                task.scope.cancel()
            }
            val session = input.value.session.state.getAndUpdate { null }
            if (session != null) {
                session.scope.cancel()
            }
        }
        if (components.workScope.isInitialized()) {
            components.workScope.value.cancel()
        }
        if (components.eventScope.isInitialized()) {
            components.eventScope.value.cancel()
        }
        // The base scope is cancelled without an initialization check, unlike the scopes around
        // it.
        components.baseScope.value.cancel()
        if (components.sendScope.isInitialized()) {
            components.sendScope.value.cancel()
        }
        if (components.watchScope.isInitialized()) {
            components.watchScope.value.cancel()
        }

        // The run's status is set to RunStatus for its id and its owner marked finished before the
        // scope is cancelled, so observers see the final state even though the run's own code
        // stops.
        val run = components.activeRun.state.getAndUpdate { null }
        if (run != null) {
            ThreadGuard.check()
            run.statusHolder.state.value = RunStatus(run.id)
            run.owner.finished.value = true
            run.scope.cancel()
        }

        // The worker is claimed through getAndUpdate and its scope cancelled only when one was
        // active.
        val worker = components.activeWorker.state.getAndUpdate { null }
        if (worker != null) {
            worker.scope.cancel()
        }
        return Unit
    }

    /** Rebuilds a string from [bytes], skipping the next [steps] entry after each kept byte. */
    private fun decode(bytes: ByteArray, steps: List<Int>): String {
        // Keeps a byte, then skips the next steps entry; after the steps run out, every remaining
        // byte is kept. With 7 bytes and steps [1, 2], indices 0, 2, 5 and 6 are kept.
        val out = ArrayList<Byte>()
        var index = 0
        var step = 0
        while (index < bytes.size) {
            out.add(bytes[index])
            index++
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        // The kept bytes are read as UTF-8 text.
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
