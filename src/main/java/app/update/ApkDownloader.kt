/*
 * Downloads an APK into a target file, resuming from the file's current length with HTTP Range
 * requests and retrying temporary failures with growing delays. download runs the retry loop on
 * the calling thread and records that thread, while downloadRange makes one request and either
 * appends to or overwrites the file. cancel may be called from another thread: it sets the shared
 * flag, interrupts the recorded thread and disconnects any open connection, and the volatile
 * fields carry that state between threads.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import java.security.cert.CertificateException
import javax.net.ssl.SSLPeerUnverifiedException

internal class ApkDownloader {
    /**
     * Holds a value only while downloadRange has a connection open, so cancel can disconnect it
     * from another thread.
     */
    @Volatile var connection: HttpURLConnection? = null
    @Volatile var cancelled = false
    @Volatile var downloadThread: Thread? = null

    fun cancel() {
        cancelled = true
        downloadThread?.interrupt()
        // Disconnect off the calling thread, since it may block
        connection?.let { conn -> Thread { conn.disconnect() }.start() }
    }

    /**
     * Throws IllegalStateException once cancel has run, so download and downloadRange stop at
     * their next check.
     */
    fun checkNotCancelled() {
        check(!cancelled)
    }

    fun download(
        url: String,
        size: Long,
        target: File,
        onProgress: (progress: Int, retrying: Boolean) -> Unit,
    ) {
        downloadThread = Thread.currentThread()
        // A file longer than the expected size cannot be a prefix of it, so it is deleted and the
        // download starts from zero.
        if (target.length() > size) check(target.delete())
        var failures = 0
        while (true) {
            checkNotCancelled()
            val offset = target.length()
            onProgress((offset * 100 / size).toInt(), false)
            // The file's length is the resume point, so a file already complete from an earlier
            // run returns without a request.
            if (offset == size) return
            try {
                downloadRange(url, size, target, offset) { progress -> onProgress(progress, false) }
                return
            } catch (error: IOException) {
                checkNotCancelled()
                // Certificate failures are rethrown at once instead of being retried.
                if (error is SSLPeerUnverifiedException || error.cause is CertificateException) throw error
                // Any progress made resets the retry counter
                if (target.length() > offset) failures = 0
                failures++
                if (failures > 24) throw error
                onProgress((target.length() * 100 / size).toInt(), true)
                // Delays go 1, 2, 4 and 8 seconds, then 16 seconds capped to 15 for the fifth
                // failure onward; the 25th failure in a row is thrown. An interrupt from cancel
                // ends this sleep with InterruptedException.
                Thread.sleep(minOf(1000L shl minOf(failures - 1, 4), 15_000L))
            }
        }
    }

    @Throws(IOException::class, URISyntaxException::class)
    fun downloadRange(
        url: String,
        size: Long,
        target: File,
        initialProgress: Long,
        onProgress: (progress: Int) -> Unit,
    ) {
        var progress = initialProgress
        connection = URI(url).toURL().openConnection() as HttpURLConnection
        try {
            checkNotCancelled()
            connection!!.instanceFollowRedirects = false
            connection!!.connectTimeout = 10_000
            connection!!.readTimeout = 15_000
            connection!!.setRequestProperty("Accept-Encoding", "identity")
            if (progress > 0) {
                connection!!.setRequestProperty("Range", "bytes=$progress-")
            }
            val code = connection!!.responseCode
            when (code) {
                HttpURLConnection.HTTP_PARTIAL -> {
                    // A partial response must cover exactly the remaining bytes; for example,
                    // progress 1000 of size 5000 requires "bytes 1000-4999/5000".
                    check(progress > 0 &&
                        connection!!.getHeaderField("Content-Range") ==
                        "bytes $progress-${size - 1}/$size"
                    )
                }

                // A full response restarts the file, so the output stream below truncates it
                // instead of appending.
                HttpURLConnection.HTTP_OK -> progress = 0
                HttpURLConnection.HTTP_CLIENT_TIMEOUT, 429,
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                HttpURLConnection.HTTP_BAD_GATEWAY,
                HttpURLConnection.HTTP_UNAVAILABLE,
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                    // These codes throw IOException, which download retries; any other code raises
                    // IllegalStateException and ends the download.
                    throw IOException("Temporary response: $code")
                }

                else -> error("Unexpected response: $code")
            }
            check(connection!!.contentEncoding == null ||
                connection!!.contentEncoding.equals("identity", ignoreCase = true)
            )
            // A negative length means the server sent none; otherwise it must equal the bytes
            // still needed.
            check(connection!!.contentLengthLong < 0 || connection!!.contentLengthLong == size - progress)
            // Requires the remaining bytes plus 32 MiB of headroom to be free.
            check(target.parentFile!!.usableSpace > size - progress + 32L * 1024 * 1024)
            connection!!.inputStream.use { input ->
                // Append when resuming a partial download
                FileOutputStream(target, progress > 0).use { output ->
                    val buffer = ByteArray(65536)
                    var lastProgress = -1
                    while (progress < size) {
                        checkNotCancelled()
                        // Reads never ask for more than the remaining bytes, so the file stops
                        // exactly at size.
                        val count = input.read(buffer, 0, minOf(buffer.size.toLong(), size - progress).toInt())
                        // An early end becomes an IOException, letting download resume from the
                        // bytes already written.
                        if (count < 0) throw IOException("Incomplete response")
                        output.write(buffer, 0, count)
                        progress += count
                        val percent = (progress * 100 / size).toInt()
                        // onProgress fires only when the whole percentage changes.
                        if (percent != lastProgress) {
                            lastProgress = percent
                            onProgress(percent)
                        }
                    }
                    // Forces the written bytes to storage before the file is closed.
                    output.fd.sync()
                }
            }
        } finally {
            // Runs on success and on failure, and clearing the field stops a later cancel from
            // touching a finished request.
            connection!!.disconnect()
            connection = null
        }
    }
}
