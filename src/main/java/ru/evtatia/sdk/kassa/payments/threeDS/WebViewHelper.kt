/*
 * Standalone helpers: building the WebViewActivity intent, formatting an array slice, decoding
 * image bytes with downsampling and EXIF rotation, packing a drag position into a Long, a bit
 * test, clearing an array range, and merging f_2 styles.
 */
package ru.evtatia.sdk.kassa.payments.threeDS

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.DragEvent
import app.ui.B_2
import f2.h_2
import java.io.ByteArrayInputStream
import java.io.IOException
import r2.D_2
import t8.g_2
import z3.f_2

fun newIntent(context: Context, url: String, logParam: String?): Intent {
    return Intent(context, WebViewActivity::class.java).apply {
        putExtra("ru.evtatia.sdk.kassa.payments.extra.EXTRA_CONFIRMATION_URL", url)
        // The log extra is added only when logParam is non-null, so the receiver finds no extra at
        // all for null.
        logParam?.let {
            putExtra("ru.evtatia.sdk.kassa.payments.extra.LOG_PARAM", logParam)
        }
    }
}

fun arrayRangeToString(array: Array<out Any?>, offset: Int, length: Int, thisCollection: g_2<*>?): String {
    // The capacity is only a size hint; the builder grows as needed.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        // Reads array[offset] through array[offset + length - 1], so the caller must keep that
        // range in bounds; length 0 gives "[]".
        val element = array[offset + index]
        // Identity comparison prints a marker instead of appending the collection into its own
        // text.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

@Throws(IOException::class)
fun decodeBitmap(data: ByteArray, length: Int, maxDimension: Int): Bitmap {
    var rotation = 0
    val options: BitmapFactory.Options?
    if (maxDimension != -1) {
        // Read the bounds first to pick a power-of-two sample size
        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, options)
        var max = maxOf(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // For example, 4000x3000 with maxDimension 1000 goes 4000→2000 (sample 2)→1000 (sample 4)
        // and stops, because 1000 is not greater than 1000.
        while (max > maxDimension) {
            options.inSampleSize *= 2
            max /= 2
        }
    } else {
        options = null
    }
    val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
    if (options != null) {
        options.inSampleSize = 1
    }
    if (bitmap == null) {
        throw D_2.a(IllegalStateException(), "Could not decode image data")
    }
    // use closes the stream even if constructing h_2 throws.
    val exif = ByteArrayInputStream(data).use { stream -> h_2(stream) }
    // Map the EXIF orientation to a rotation angle
    when (exif.c()) {
        3, 4 -> rotation = 180
        5, 8 -> rotation = 270
        6, 7 -> rotation = 90
        else -> {}
    }
    if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // This yields a new rotated bitmap; at 90 or 270 degrees its width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

// Packs the drag position as two raw float bit patterns: x in the high half, y in the low half
fun dragEventPosition(event: B_2): Long {
    // The cast throws ClassCastException if b is not a DragEvent.
    val dragEvent = event.b as DragEvent
    val x = dragEvent.x
    val y = dragEvent.y
    // Masking y to 32 bits stops sign extension of a negative bit pattern from overwriting x in
    // the high half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

// Checks bit 15 (0x8000)
fun isHighBitSet(value: Int): Boolean {
    return (value and 0x8000) != 0
}

/**
 * Clears from fromIndex inclusive to toIndex exclusive; nothing happens when fromIndex >= toIndex.
 */
fun <T> Array<T?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * With no style, one id returns the looked-up entry itself (null if absent) and several ids build
 * a new f_2 via a in order; with a style, each id's entry is applied to it in place; an empty ids
 * array returns style unchanged.
 */
fun resolveStyle(style: f_2?, styleIds: Array<String>?, styles: Map<String, f_2>): f_2? {
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        if (styleIds.size == 1) {
            return styles[styleIds[0]]
        }
        if (styleIds.size > 1) {
            val chained = f_2()
            for (id in styleIds) {
                chained.a(styles[id])
            }
            return chained
        }
    } else {
        if (styleIds != null && styleIds.size == 1) {
            style.a(styles[styleIds[0]])
            return style
        }
        if (styleIds != null && styleIds.size > 1) {
            for (id in styleIds) {
                style.a(styles[id])
            }
        }
    }
    return style
}
