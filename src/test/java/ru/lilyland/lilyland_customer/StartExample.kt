package ru.lilyland.lilyland_customer

import kotlin.system.exitProcess
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The program's start: builds MainActivity under Robolectric, then does the Flutter side's part.
 * Each line `<channel> <method> <json arguments>` on standard input is sent over the messenger and
 * its reply printed. A release server on 127.0.0.1 (port RELEASE_PORT, else any free one) serves a
 * demo APK, whose release map it prints.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun run() {
        val activity = Device.start()
        ApkServer(ByteArray(1_500_000) { (it % 253).toByte() }, System.getenv("RELEASE_PORT")?.toInt() ?: 0).use { server ->
            Device.archive(File(File(activity.cacheDir, "lilyland-updates"), "2-${server.sha256}.apk"), 2)
            println("release: ${JSONObject(server.release())}")
            System.`in`.bufferedReader().forEachLine { line ->
                val parts = line.trim().split(Regex("\\s+"), 3)
                if (parts.size < 2) return@forEachLine
                val arguments = parts.getOrNull(2)?.let { plain(JSONTokener(it).nextValue()) }
                println(activity.call(parts[0], parts[1], arguments, timeoutMs = 2_000).text ?: "no reply yet")
            }
        }
    }

    fun plain(json: Any?): Any? = when (json) {
        is JSONObject -> json.keys().asSequence().associateWith { plain(json.get(it)) }
        is JSONArray -> (0 until json.length()).map { plain(json.get(it)) }
        JSONObject.NULL -> null
        else -> json
    }
}

fun main() {
    val result = JUnitCore().run(StartExample::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
