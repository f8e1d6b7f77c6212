/*
 * Holds one snapshot of an update download (release, status, progress and waiting flag) and
 * flattens it into a nested string-keyed map.
 */
package app.update

data class DownloadState(val release: ApkRelease, val status: String, val progress: Int = 0, val waiting: Boolean = false) {
  /**
   * Release fields are renamed in the map: size becomes sizeBytes, url becomes apkUrl, and
   * schemaVersion is always 1.
   */
  fun toMap(): Map<String, Any?> = mapOf(
    "status" to status,
    "progress" to progress,
    "waiting" to waiting,
    "release" to mapOf("packageName" to release.packageName, "versionCode" to release.versionCode, "sha256" to release.sha256, "sizeBytes" to release.size, "apkUrl" to release.url, "versionName" to release.versionName, "minSdk" to release.minSdk, "notes" to release.notes, "schemaVersion" to 1),
  )

  override fun toString(): String = "State(release=$release, status=$status, progress=$progress, waiting=$waiting)"
}
