package ru.lilyland.lilyland_customer

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import channel.ResultSink
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lilyland.updates.UpdateDownloadService

/**
 * The Robolectric device the jobs run on: a sideloaded debug build, signed with [CERT], that the
 * user has allowed to install packages.
 */
object Device {
    val CERT = Signature(byteArrayOf(1, 2, 3, 4))

    fun setUp(): Application {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.setInstallSourceInfo(app.packageName, null, null)
        pm.setCanRequestPackageInstalls(true)
        pm.getInternalMutablePackageInfo(app.packageName).signingInfo = signedBy(CERT)
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        return app
    }

    /** Starts the program on the device. */
    fun start(): MainActivity {
        setUp()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Ends any download, whose state outlives a test. */
    fun stopDownloads() {
        UpdateDownloadService.cancel()
        runUntil { UpdateDownloadService.instance == null }
        UpdateDownloadService.state = null
    }

    fun signedBy(signer: Signature) = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signer)) }

    /**
     * What the system's package parser reports for the archive at [file]: Robolectric's parser
     * verifies no signatures, so the device is told.
     */
    fun archive(file: File, versionCode: Long, signer: Signature = CERT, minSdk: Int = 24, packageName: String = "ru.lilyland.lilyland_customer") {
        val info = PackageInfo()
        info.packageName = packageName
        info.longVersionCode = versionCode
        info.applicationInfo = ApplicationInfo().also { it.minSdkVersion = minSdk }
        info.signingInfo = signedBy(signer)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackageArchiveInfo(file.absolutePath, info)
    }

    /** The system's part: runs the services the app started and ends those that stopped themselves. */
    fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            UpdateDownloadService.instance?.onStartCommand(intent, 0, 1)
                ?: Robolectric.buildService(UpdateDownloadService::class.java, intent).create().startCommand(0, 1)
        }
        UpdateDownloadService.instance?.let { if (shadowOf(it).isStoppedBySelf) it.onDestroy() }
    }

    /** Runs the main looper and the services until [done] holds or [timeoutMs] passes. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            runServices()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(5)
        }
    }
}

/** The Dart side of one method call: what came back. */
class Reply : ResultSink {
    @Volatile var text: String? = null
    var value: Any? = null

    override fun success(result: Any?) { value = result; text = "success $result" }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = errorCode; text = "error $errorCode $errorMessage" }
    override fun notImplemented() { text = "not implemented" }
}

/** Sends a method call as Dart does and waits for its reply. */
fun MainActivity.call(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 10_000): Reply {
    val reply = Reply()
    Device.runUntil { true }
    flutterEngine!!.binaryMessenger.send(channel, method, arguments, reply)
    Device.runUntil(timeoutMs) { reply.text != null }
    return reply
}

/** Serves [body] at [url] over plain http on 127.0.0.1, with byte ranges, as a release server does. */
class ApkServer(val body: ByteArray, port: Int = 0) : AutoCloseable {
    /** Statuses answered, one a request, before the body is served. */
    val failures = ArrayDeque<Int>()
    /** When set, the next response drops after this many bytes. */
    @Volatile var cutAfter: Int? = null
    val ranges = mutableListOf<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/app.apk") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            synchronized(ranges) { ranges.add(range) }
            val failure = synchronized(failures) { failures.removeFirstOrNull() }
            if (failure != null) {
                exchange.sendResponseHeaders(failure, -1)
            } else {
                val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
                if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
                exchange.sendResponseHeaders(if (range != null) 206 else 200, (body.size - from).toLong())
                val cut = cutAfter
                cutAfter = null
                exchange.responseBody.write(body, from, if (cut != null) cut else body.size - from)
            }
            exchange.close()
        }
        server.start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}/app.apk"
    val sha256 get() = MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }

    /** The release map that Dart sends for this server's APK. */
    fun release(versionCode: Long = 2) = mapOf("packageName" to "ru.lilyland.lilyland_customer", "versionCode" to versionCode, "sha256" to sha256, "sizeBytes" to body.size, "apkUrl" to url)

    override fun close() = server.stop(0)
}
