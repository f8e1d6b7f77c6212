// Stand-in for Media3's ParserException under its obfuscated name: a parse failure with a cause.
package r2

import java.io.IOException

class D_2(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        /** A malformed container's failure. */
        @JvmStatic
        fun a(cause: Throwable?, message: String?) = D_2(message, cause)
    }
}
