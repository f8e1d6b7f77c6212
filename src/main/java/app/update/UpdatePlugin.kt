/*
 * Dispatches incoming method calls by name: it reports installed-version info, starts or cancels a
 * download through UpdateDownloadService, exposes its state, checks or opens install-permission
 * settings, and verifies then installs a downloaded APK. Every call except info is refused when
 * direct updates are disabled. Installs verify on one background thread guarded by
 * installInProgress, then return to the main thread to launch the system installer, which needs an
 * attached activity. The detached flag set on engine detach stops verification and pending
 * main-thread work, and a stored target version code lets info report whether the update landed.
 */
package app.update

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.A1_2
import ru.lilyland.updates.UpdateDownloadService
import app.util.PackageUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class UpdatePlugin : Y7.b_2, Z7.a_2, c8.n_2 {
  lateinit var channel: c8.p_2
  lateinit var context: Context
  var activity: Activity? = null
  val mainHandler = Handler(Looper.getMainLooper())
  /**
   * A single thread, so verification jobs run strictly one after another.
   */
  val executor = Executors.newSingleThreadExecutor()
  /**
   * Allows one install task at a time; it is reset when the background task ends, whether it
   * succeeded or failed.
   */
  val installInProgress = AtomicBoolean(false)
  /**
   * Volatile because it is written on detach and read from the executor thread and from posted
   * main-thread tasks.
   */
  @Volatile var detached = false

  override fun onAttachedToEngine(binding: Y7.a_2) {
    context = binding.a
    channel = c8.p_2(binding.c, "ru.lilyland/updates")
    channel.b(this)
  }
  /**
   * The activity is kept only while attached; openInstallSettings and installApk throw through
   * checkNotNull when it is null.
   */
  override fun onAttachedToActivity(binding: Z7.b_2) { activity = (binding as A1_2).a as Activity }
  override fun onDetachedFromActivity() { activity = null }
  override fun onReattachedToActivityForConfigChanges(binding: Z7.b_2) { activity = (binding as A1_2).a as Activity }
  override fun onDetachedFromActivityForConfigChanges() { activity = null }
  override fun onDetachedFromEngine(binding: Y7.a_2) {
    // Set before the executor is shut down so running verification and already-posted installs see
    // it and stop.
    detached = true
    channel.b(null)
    executor.shutdownNow()
  }

  override fun onMethodCall(call: c8.m_2, result: c8.o_2) {
    try {
      when (call.a) {
        "info" -> {
          val p = PackageUtils.installedPackageInfo(context)
          (result as H7.c_2).c(mapOf("enabled" to isDirectUpdateAllowed(), "packageName" to context.packageName, "versionName" to (p.versionName ?: ""), "versionCode" to PackageUtils.versionCodeOf(p), "sdk" to Build.VERSION.SDK_INT, "updateInstalled" to (preferences().getLong("target", 0) == PackageUtils.versionCodeOf(p))))
          return
        }
        else -> if (!isDirectUpdateAllowed()) throw IllegalStateException("Direct updates disabled")
      }
      when (call.a) {
        "download" -> { UpdateDownloadService.start(context, parseRelease(call)); (result as H7.c_2).c(null) }
        "cancel" -> { UpdateDownloadService.cancel(); (result as H7.c_2).c(null) }
        "acknowledgeUpdate" -> {
          // commit writes synchronously and returns false on failure, which check turns into an
          // exception.
          check(preferences().edit().remove("target").commit())
          (result as H7.c_2).c(null)
        }
        "downloadState" -> (result as H7.c_2).c(UpdateDownloadService.state?.toMap())
        "canInstall" -> (result as H7.c_2).c(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.packageManager.canRequestPackageInstalls() else true)
        "openInstallSettings" -> {
          val activity = checkNotNull(activity)
          // Android O and later open this package's unknown-sources page; older versions get the
          // general security settings.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))) else activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
          (result as H7.c_2).c(null)
        }
        "install" -> {
          val release = parseRelease(call)
          // Only the first of overlapping install calls wins the flag; parsing happens earlier, so
          // a malformed release never claims it.
          if (!installInProgress.compareAndSet(false, true)) throw IllegalStateException("Update already in progress")
          val reply = result as H7.c_2
          // Verification errors are answered with UPDATE_FAILED, and the installer starts on the
          // main thread only if still attached. The finally releases the flag once the main-thread
          // task is posted, not when the installer finishes.
          executor.execute { try { val file = prepareApk(context, release); mainHandler.post { if (!detached) try { installApk(file); reply.c(null) } catch (e: Exception) { reply.b("UPDATE_FAILED", "", null) } } } catch (e: Throwable) { mainHandler.post { reply.b("UPDATE_FAILED", "", null) } } finally { installInProgress.set(false) } }
        }
        else -> (result as H7.c_2).a()
      }
    } catch (e: Exception) { (result as H7.c_2).b("UPDATE_UNAVAILABLE", "Обновление недоступно", null) }
  }

  // Direct updates need the manifest flag and an installer other than Google Play.
  fun isDirectUpdateAllowed(): Boolean {
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    val enabled = info.metaData?.getBoolean("ru.lilyland.DIRECT_UPDATES", false) ?: false
    // API 30 and later read the installer from the install source info; earlier versions use the
    // deprecated lookup.
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName else @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
    return enabled && installer != "com.android.vending"
  }
  /**
   * In this code the file holds only the target version code.
   */
  fun preferences(): SharedPreferences = context.getSharedPreferences("lilyland-update", Context.MODE_PRIVATE)

  // Verifies the downloaded APK, stopping midway once the engine detaches, and records the version
  // it installs as `target`, which info compares with the installed version after the update.
  fun prepareApk(context: Context, release: ApkRelease): File {
    val file = release.cacheFile(context)
    release.verifyArchive(context, file) { check(!detached) }
    // target is written only after verification passes, so a failed check leaves any earlier
    // target in place.
    check(preferences().edit().putLong("target", release.versionCode).commit())
    return file
  }

  // Hands the APK to the system installer through the app's file provider.
  fun installApk(file: File) {
    // A missing install permission throws here, and the posted task answers UPDATE_FAILED.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) check(context.packageManager.canRequestPackageInstalls())
    val activity = checkNotNull(activity)
    // The authority is the package name plus ".updates", e.g. app.x gives app.x.updates.
    val uri = C1.c_2.d(context, context.packageName + ".updates", file)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    // The read grant lets the installer open the content URI; putting the URI in clipData as well
    // makes the grant cover it.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.clipData = ClipData.newRawUri("Acme update", uri)
    activity.startActivity(intent)
  }

  fun parseRelease(call: c8.m_2): ApkRelease {
    // The first five fields are required, and a missing one throws and is answered as unavailable.
    // Counts are read as Number and widened to Long, so both int and long values are accepted.
    // versionName and notes default to empty and minSdk to 24.
    val release = ApkRelease(
      requireNotNull(call.a<String>("packageName")),
      requireNotNull(call.a<Number>("versionCode")).toLong(),
      requireNotNull(call.a<String>("sha256")),
      requireNotNull(call.a<Number>("sizeBytes")).toLong(),
      requireNotNull(call.a<String>("apkUrl")),
      call.a<String>("versionName") ?: "",
      call.a<Int>("minSdk") ?: 24,
      call.a<String>("notes") ?: "",
    )
    // Validation runs before any download or install begins, so a rejected release starts no work.
    release.validate(context)
    return release
  }
}
