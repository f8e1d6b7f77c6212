/*
 * Runs one APK download at a time as a foreground service, driven by the shared state in the
 * companion. start and cancel change state and cancel the running ApkDownloader. onStartCommand
 * launches a worker thread for a release whose state is downloading, and finish records the result
 * on the main thread. When a job ends while another release is waiting, finish calls
 * onStartCommand again instead of stopping, so releases run one after another.
 */
package ru.lilyland.updates

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.update.ApkDownloader
import app.update.ApkRelease
import app.update.DownloadState
import app.update.ProgressNotifier

/**
 * Downloads a release in the foreground, resuming a partial file, then verifies it. [state] holds
 * the release and its status: "downloading", then "downloaded", "failed" or "cancelled".
 */
class UpdateDownloadService : Service() {
  @Volatile var detached = false
  val mainHandler = Handler(Looper.getMainLooper())
  internal var downloader: ApkDownloader? = null

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    instance = this
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val release = state?.takeIf { it.status == "downloading" }?.release
    // A cancel that came before the service started, or a download already running, needs no job.
    if (release == null) {
      if (downloader == null) stopSelf()
      return START_NOT_STICKY
    }
    // A job is still running, for example one being cancelled for a newer release; its finish will
    // start the waiting release.
    if (downloader != null) return START_NOT_STICKY
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(CHANNEL, "Обновление приложения", NotificationManager.IMPORTANCE_LOW))
    }
    // Called before the thread starts, because a service launched with startForegroundService must
    // enter the foreground promptly.
    startForeground(NOTIFICATION_ID, notification(0, false))
    val job = ApkDownloader()
    downloader = job
    Thread {
      val file = release.cacheFile(this)
      val status = try {
        file.parentFile!!.mkdirs()
        // Progress callbacks come from the worker thread and are posted to the main looper, so the
        // notification is updated there.
        job.download(release.url, release.size, file) { progress, waiting -> mainHandler.post(ProgressNotifier(this, release, progress, waiting)) }
        try {
          release.verifyArchive(this, file) { job.checkNotCancelled() }
          "downloaded"
        } catch (e: Exception) {
          // A complete file that fails verification would never download again, so it goes.
          if (!job.cancelled) file.delete()
          throw e
        }
      } catch (e: Exception) {
        if (job.cancelled) "cancelled" else "failed"
      }
      // finish runs on the main thread, as onStartCommand does, so downloader is read and written
      // from one thread.
      mainHandler.post { finish(job, release, status) }
    }.start()
    return START_NOT_STICKY
  }

  internal fun finish(job: ApkDownloader, release: ApkRelease, status: String) {
    val current = state
    // Only a release that is still downloading takes the result: after cancel() it stays
    // cancelled, and after start() of another release the new entry is left untouched.
    if (current?.release == release && current.status == "downloading") state = current.copy(status = status)
    // A job that is no longer the current downloader must not stop the service or clear its
    // successor.
    if (downloader !== job) return
    downloader = null
    // A newer release may have been asked for while this one was running.
    if (state?.status == "downloading") {
      // For example, start(A) then start(B): A's job is cancelled and B waits. A's finish leaves
      // B's state alone, clears downloader and calls onStartCommand, which now starts B.
      onStartCommand(null, 0, 0)
      return
    }
    stopForeground(STOP_FOREGROUND_REMOVE)
    stopSelf()
  }

  fun notification(progress: Int, waiting: Boolean): Notification {
    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL) else @Suppress("DEPRECATION") Notification.Builder(this)
    // While waiting, the progress bar is indeterminate and the text says so instead of a
    // percentage.
    return builder.setSmallIcon(android.R.drawable.stat_sys_download)
      .setContentTitle("Загрузка обновления")
      .setContentText(if (waiting) "Ожидание сети…" else "$progress%")
      .setProgress(100, progress, waiting)
      .setOngoing(true)
      .build()
  }

  override fun onDestroy() {
    detached = true
    downloader?.cancel()
    if (instance === this) instance = null
    super.onDestroy()
  }

  companion object {
    const val NOTIFICATION_ID = 7121
    const val CHANNEL = "lilyland-updates"

    @Volatile var state: DownloadState? = null
    @Volatile var instance: UpdateDownloadService? = null

    /** Starts downloading [release], unless it is already downloading; another release's download stops. */
    fun start(context: Context, release: ApkRelease) {
      val current = state
      if (current?.status == "downloading" && current.release == release) return
      instance?.downloader?.cancel()
      state = DownloadState(release, "downloading")
      val intent = Intent(context, UpdateDownloadService::class.java)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
    }

    fun cancel() {
      val current = state
      // A downloaded or failed state keeps its status, but a running downloader is cancelled
      // anyway.
      if (current?.status == "downloading") state = current.copy(status = "cancelled")
      instance?.downloader?.cancel()
    }
  }
}
