// Stand-in for AndroidX ExifInterface (androidx.exifinterface, an AAR) under its obfuscated name:
// reads a JPEG stream's EXIF orientation tag; c() gives it (1, normal, when there is none).
package f2

import java.io.DataInputStream
import java.io.InputStream

class h_2(stream: InputStream) {
    private var orientation = 1

    init {
        val data = DataInputStream(stream)
        // Segments up to the APP1 EXIF block; a stream that is not a JPEG keeps the default.
        if (data.readUnsignedShort() == 0xFFD8) {
            while (true) {
                val marker = data.readUnsignedShort()
                val length = data.readUnsignedShort() - 2
                val segment = ByteArray(length).also { data.readFully(it) }
                if (marker == 0xFFE1 && String(segment, 0, 4, Charsets.ISO_8859_1) == "Exif") {
                    orientation = readOrientation(segment, 6)
                    break
                }
                if (marker == 0xFFDA) break
            }
        }
    }

    private fun readOrientation(b: ByteArray, tiff: Int): Int {
        val little = b[tiff] == 'I'.code.toByte()
        fun u16(at: Int) = if (little) (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8) else ((b[at].toInt() and 0xFF) shl 8) or (b[at + 1].toInt() and 0xFF)
        fun u32(at: Int) = if (little) u16(at) or (u16(at + 2) shl 16) else (u16(at) shl 16) or u16(at + 2)
        val ifd = tiff + u32(tiff + 4)
        for (i in 0 until u16(ifd)) {
            val entry = ifd + 2 + i * 12
            if (u16(entry) == 0x0112) return u16(entry + 8)
        }
        return 1
    }

    /** The orientation tag's value. */
    fun c(): Int = orientation
}
