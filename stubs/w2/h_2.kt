// Stand-in for Media3's DataSource under its obfuscated name: what a source is closed through.
package w2

import java.io.IOException

interface h_2 {
    @Throws(IOException::class)
    fun close()
}
