// Stand-in for AndroidX core's FileProvider (an AAR that no registry here serves): shares files
// under the roots named in the provider's android.support.FILE_PROVIDER_PATHS meta-data as
// content:// URIs, and opens them for whoever was granted the URI.
package C1

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import org.xmlpull.v1.XmlPullParser

class c_2 : ContentProvider() {
    override fun onCreate() = true

    private fun fileFor(uri: Uri): File {
        val roots = roots(context!!, uri.authority!!)
        val root = requireNotNull(roots[uri.pathSegments.first()]) { "No root for $uri" }
        val file = File(root, uri.pathSegments.drop(1).joinToString("/")).canonicalFile
        require(file.path.startsWith(root.path + "/")) { "Outside its root: $uri" }
        return file
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileFor(uri).extension) ?: "application/octet-stream"

    /**
     * This stub ignores projection and always returns both columns. FileProvider returns only the
     * columns requested.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileFor(uri)
        val cursor = MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
        cursor.addRow(arrayOf<Any>(file.name, file.length()))
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = if (fileFor(uri).delete()) 1 else 0

    companion object {
        /** FileProvider.getUriForFile: the content URI of [file] under one of [authority]'s roots. */
        @JvmStatic
        fun d(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            // Takes the first root, in meta-data order, whose path holds the file. FileProvider
            // instead picks the most specific matching root.
            val (name, root) = requireNotNull(roots(context, authority).entries.firstOrNull { path.startsWith(it.value.path + "/") }) { "No root holds $file" }
            return Uri.Builder().scheme("content").authority(authority).appendPath(name)
                .appendEncodedPath(path.substring(root.path.length + 1).split('/').joinToString("/") { Uri.encode(it) }).build()
        }

        private fun roots(context: Context, authority: String): Map<String, File> {
            val info = requireNotNull(context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)) { "No provider $authority" }
            val parser = requireNotNull(info.loadXmlMetaData(context.packageManager, "android.support.FILE_PROVIDER_PATHS"))
            val roots = LinkedHashMap<String, File>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Only cache-path and files-path roots are read here. FileProvider also accepts
                // root-path and the external kinds, which this stub skips.
                val base = when (parser.name) {
                    "cache-path" -> context.cacheDir
                    "files-path" -> context.filesDir
                    else -> continue
                }
                roots[parser.getAttributeValue(null, "name")] = File(base, parser.getAttributeValue(null, "path") ?: "").canonicalFile
            }
            return roots
        }
    }
}
