// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: a version read from a context.
package extractors

import android.content.Context

fun interface ContextExtractor {
    fun extract(context: Context): String
}
