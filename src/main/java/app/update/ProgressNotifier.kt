/*
 * Pushes one download progress update into the service's shared state and reposts the
 * notification, doing nothing once the service is detached, the download is no longer running, or
 * neither value changed.
 */
package app.update

import android.app.NotificationManager
import ru.lilyland.updates.UpdateDownloadService

class ProgressNotifier(val service: UpdateDownloadService, val release: ApkRelease, val progress: Int, val waiting: Boolean) : Runnable {
  override fun run() {
    val current = UpdateDownloadService.state
    // Only a running download whose progress or waiting flag changed refreshes the notification.
    if (service.detached || current?.status != "downloading" || (current.progress == progress && current.waiting == waiting)) return
    // copy keeps any other state fields and swaps in this runnable's release.
    UpdateDownloadService.state = current.copy(release = release, status = "downloading", progress = progress, waiting = waiting)
    // Reusing id 7121 replaces the shown notification instead of adding another.
    service.getSystemService(NotificationManager::class.java).notify(7121, service.notification(progress, waiting))
  }
}
