/*
 * Runs one of many small jobs chosen by an integer, each casting a single untyped argument to the
 * type that job needs and returning a result or Unit. The largest jobs decode an image stream into
 * a scaled and EXIF-oriented bitmap, rasterize a parsed SVG document into a bitmap, flag entries
 * of an open-addressed table, and flush pending inserted and removed node lists. Others build a
 * SQLiteOpenHelper, check a preferences file's extension, toggle or set flags, or fetch a system
 * service. Callers must pair each variant with the matching argument type, or the cast throws
 * ClassCastException.
 */
package app.work

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.util.Stack
import okio.buffer

/**
 * Holds the argument and the branch selector. The superclass constructor gets 0 for every
 * instance, and the result type depends on the variant.
 */
class ActionTask(
    @JvmField val action: Any?,
    @JvmField val variant: Int,
) : kotlin.jvm.internal.n_2<Any?>(0), G8.a_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val state = action as D0.J_2
                val expected = state.l
                val counter = state.i
                // The counter advances only while it still equals state.l. For example, with l = 3
                // and h() = 3 it becomes 4, and later calls do nothing until l changes.
                if (expected == counter.h()) {
                    counter.i(counter.h() + 1)
                }
                Unit
            }
            1 -> (action as I0.d_2).d
            2 -> (action as I0.g_2).I0()
            3 -> (action as I4.q_2).s.value as R4.i_2
            // Decodes in two passes: first a bounds-only pass, then a full decode with sample size
            // and density scaling. The flip and rotation from EXIF are applied afterwards.
            4 -> {
                val decoder = action as J4.e_2
                val options = BitmapFactory.Options()
                val request = decoder.b
                val imageSource = decoder.a
                // Read errors are kept by the wrapper and rethrown after each decode.
                val exceptionSource = J4.b_2(imageSource.b())
                // Both the bounds pass and the EXIF read go through peek(), which reads ahead
                // without consuming. The final decode therefore still starts at the first byte.
                val buffered = exceptionSource.buffer()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options)
                // The stored read error is checked after each stage, so a failed read is rethrown
                // before later steps rely on incomplete data.
                val boundsError = exceptionSource.b as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // The policy value selects the behaviour: 0 skips orientation, 1 reads it only for
                // MIME types listed in J4.l.a, and 2 always reads it. Any other value throws.
                val policy = t1.f_2.c(2)
                val exifData: J4.i_2 = if (policy == 0) {
                    J4.i_2.c
                } else if (policy != 1 && policy != 2) {
                    throw B5.H_2()
                } else if (policy == 1 && (outMimeType == null || !J4.l.a.contains(outMimeType))) {
                    J4.i_2.c
                } else {
                    val exif = f2.h_2(J4.j_2(buffered.peek().inputStream()))
                    val orientation = exif.c()
                    // Orientations 2, 4, 5 and 7 are mirrored. Orientation 4 yields a flip plus
                    // 180 degrees, which together give a vertical mirror, and 7 yields a flip plus
                    // 90 degrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    J4.i_2(flipped, degrees)
                }
                val rotation = exifData.b
                val isFlipped = exifData.a
                val exifError = exceptionSource.b as Exception?
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val context = request.a
                val size = request.c
                options.inPremultiplied = request.g
                var config = request.b
                // Flipping or rotating redraws through a Canvas. ARGB_8888 is forced when no
                // config was requested or when X5.b_2.N accepts the requested one.
                if ((isFlipped || rotation > 0) && (config == null || X5.b_2.N(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when request.f allows it, 8888 output is narrowed to
                // RGB_565.
                if (request.f && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26+ a source reported as RGBA_F16 keeps F16 precision, unless a HARDWARE
                // config was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.a()
                // When the source carries a density (metadata.a) and size is S4.f_2.c, the decoder
                // scales from that density to the screen density instead of sampling.
                if (metadata is J4.p_2 && size == S4.f_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // For 90 or 270 degrees the stored sides are swapped, so targets are compared
                    // against the displayed shape. A 4000x3000 image with rotation 90 becomes
                    // 3000x4000.
                    val isSideways = rotation == 90 || rotation == 270
                    val srcWidth = if (isSideways) outHeight else outWidth
                    val srcHeight = if (isSideways) outWidth else outHeight
                    val scale = request.d
                    val dstWidth = if (size == S4.f_2.c) srcWidth else V4.f_2.e(size.a, scale)
                    val dstHeight = if (size == S4.f_2.c) srcHeight else V4.f_2.e(size.b, scale)
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (t1.f_2.c(scale)) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw B5.H_2()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // Continuing the example with a 1000x1000 target: mode 0 takes sample 2, so
                    // widthRatio = 1000/1500 ≈ 0.667 and heightRatio = 1000/2000 = 0.5. Mode 0
                    // then keeps 0.667, while mode 1 takes sample 4 and keeps the smaller ratio.
                    val widthRatio = dstWidth / (srcWidth / sample)
                    val heightRatio = dstHeight / (srcHeight / sample)
                    var multiplier = when (t1.f_2.c(scale)) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw B5.H_2()
                    }
                    // request.e forbids enlarging, so any multiplier above 1 is capped to 1.
                    if (request.e && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val isUnscaled = multiplier == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        if (multiplier > 1.0) {
                            // The multiplier is encoded as the ratio inTargetDensity / inDensity,
                            // with Int.MAX_VALUE on one side to keep precision. For example, 0.667
                            // gives inDensity = MAX and inTargetDensity ≈ 0.667 × MAX after
                            // I8.a_2.T.
                            options.inDensity = I8.a_2.T(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = I8.a_2.T(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // Without usable bounds, the image is decoded at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source once the decode finishes or fails.
                val decoded = buffered.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                val decodeError = exceptionSource.b as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap density is set to the screen density, so the drawable is not rescaled
                // again when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // The matrix flips and rotates about the centre, then shifts so the mapped
                    // bounds start at the origin. A 200x100 bitmap rotated 90 degrees about
                    // (100,50) maps to x 50..150 and y -50..150, so it is translated by (-50, 50)
                    // to fit a 100x200 target.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, J4.k_2.a)
                    // The source bitmap is recycled once drawn, leaving only the transformed copy.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the decode was sampled (inSampleSize above 1) or density
                // scaling was on.
                J4.f_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            // Parses the SVG, derives the bitmap size from the viewBox or the document's own size,
            // and renders into a new bitmap.
            5 -> {
                val decoder = action as J4.t
                val imageSource = decoder.a
                val request = decoder.b
                val svg = imageSource.b().use { Aa.d_2.F(it.inputStream()) }
                val root = svg.b as l5.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.o
                val bounds = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())
                }
                val width: Float
                val height: Float
                if (bounds != null) {
                    width = bounds.width()
                    height = bounds.height()
                } else {
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.A().d
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.A().e
                }
                val scale = request.d
                val size = request.c
                // For size S4.f_2.c, a side that is zero or negative falls back to 512. For
                // example, 0x300 becomes 512x300.
                val dimensions = if (size == S4.f_2.c) {
                    s8.l(if (width > 0.0f) width else 512.0f, if (height > 0.0f) height else 512.0f)
                } else {
                    s8.l(q5.i0_2.V(size.a, scale), q5.i0_2.V(size.b, scale))
                }
                val targetWidth = (dimensions.a as Number).toFloat()
                val targetHeight = (dimensions.b as Number).toFloat()
                val bitmapWidth: Int
                val bitmapHeight: Int
                // Mode 0 takes the larger scale and mode 1 the smaller. For an SVG of 100x50 and a
                // 400x400 target, the scales are 4 and 8, giving 800x400 in mode 0 and 400x200 in
                // mode 1; toInt truncates.
                if (width > 0.0f && height > 0.0f) {
                    val widthScale = targetWidth / width
                    val heightScale = targetHeight / height
                    val multiplier = when (t1.f_2.c(request.d)) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw B5.H_2()
                    }
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                } else {
                    bitmapWidth = I8.a_2.U(targetWidth)
                    bitmapHeight = I8.a_2.U(targetHeight)
                }
                // A viewBox is added from the intrinsic size so that, once width and height are
                // set to 100%, the content is mapped onto the whole bitmap.
                if (bounds == null && width > 0.0f && height > 0.0f) {
                    val document = svg.b as l5.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                    document.o = l5.r(0.0f, 0.0f, width, height)
                }
                val widthTarget = svg.b as l5.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                widthTarget.r = B1.i_2.t("100%")
                val heightTarget = svg.b as l5.T_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightTarget.s = B1.i_2.t("100%")
                val requestedConfig = request.b
                // A Canvas cannot draw into a HARDWARE bitmap, so that config and a missing config
                // both become ARGB_8888.
                val bitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (requestedConfig == null || Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE)
                        Bitmap.Config.ARGB_8888 else requestedConfig
                )
                if (request.j.a.get("coil#css") != null) {
                    throw ClassCastException()
                }
                val canvas = Canvas(bitmap)
                val viewPort = l5.r(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                // The renderer fields are set before v0 runs: canvas, document, a state prepared
                // by K0 whose copy is pushed on stack e, and two further stacks. A non-null
                // document.d overrides the state's h after it was reset to false.
                val renderer = l5.z0_2(0)
                renderer.b = canvas
                renderer.c = svg
                val document = svg.b as l5.T_2?
                if (document == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val documentViewBox = document.o
                    val aspectRatio = document.n
                    renderer.d = l5.x0_2()
                    renderer.e = Stack<Any?>()
                    renderer.K0(renderer.d as l5.x0_2, l5.S_2.b())
                    val state = renderer.d as l5.x0_2
                    state.f = null
                    state.h = false
                    (renderer.e as Stack<Any?>).push(l5.x0_2(state))
                    renderer.g = Stack<Any?>()
                    renderer.f = Stack<Any?>()
                    val overflow = document.d
                    if (overflow != null) {
                        (renderer.d as l5.x0_2).h = overflow
                    }
                    // G0 runs before v0 and F0 after it; keep the two paired around the render.
                    renderer.G0()
                    // The box starts as the full canvas. The document's r and s, set to 100%
                    // above, are resolved against the box's d and e.
                    val box = l5.r(viewPort)
                    val documentWidth = document.r
                    if (documentWidth != null) {
                        box.d = documentWidth.c(renderer, box.d)
                    }
                    val documentHeight = document.s
                    if (documentHeight != null) {
                        box.e = documentHeight.c(renderer, box.e)
                    }
                    renderer.v0(document, box, documentViewBox, aspectRatio)
                    renderer.F0()
                }
                val drawable = BitmapDrawable(request.a.resources, bitmap)
                // The SVG result always reports true for this flag.
                J4.f_2(drawable, true)
            }
            6 -> {
                // Logs the Throwable with an empty tag and returns Unit.
                Log.e("", Jb.a_2.a("Could not prepare data"), action as Throwable)
                Unit
            }
            7 -> {
                val node = action as N0.D_2
                // node.c.l() is called only while g holds false; a null c does nothing.
                if (!(node.g.value as Boolean)) {
                    node.c?.l()
                }
                Unit
            }
            8 -> {
                // When the stored count n differs from the layout node's child count, every stored
                // entry gets d = true. Then P0.J_2.W runs if g is set and F.e is false, or
                // P0.J_2.Y runs if g is null and q() is false.
                val state = (action as N0.o0_2).a()
                val layoutNode = state.a
                val childCount = ((layoutNode.o() as f0.b_2).b as f0.e_2).c
                if (state.n != childCount) {
                    val nodes = state.f
                    val values = nodes.c
                    val metadata = nodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        // Walks the metadata groups, eight slots per long; a byte below 0x80 marks a full slot.
                        while (true) {
                            var slots = metadata[group]
                            // A group is skipped only when each of its eight bytes has bit 7 set
                            // and bit 0 clear. Otherwise each byte below 0x80 marks a full slot,
                            // and its value is flagged.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The count is 8 for every group before lastIndex and 7 for the
                                // group at lastIndex. For example, group - lastIndex = -2 inverts
                                // to 1, and 1 ushr 31 is 0, giving 8; a difference of 0 inverts to
                                // -1, and -1 ushr 31 is 1, giving 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((0xffL and slots) < 128L) {
                                        (values[(group shl 3) + slot] as N0.D_2).d = true
                                    }
                                    slots = slots shr 8
                                }
                                // A partial count happens only on the last group, so this ends the
                                // scan.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    if (layoutNode.g != null) {
                        if (!layoutNode.F.e) {
                            P0.J_2.W(layoutNode, false, 7)
                        }
                    } else if (!layoutNode.q()) {
                        P0.J_2.Y(layoutNode, false, 7)
                    }
                }
                Unit
            }
            9 -> {
                // f is cleared first. Inserted entries are processed, then removed ones, with key
                // lists indexed in parallel to the node lists. Each list is emptied after its
                // pass.
                val manager = action as O0.d_2
                val removedKeys = manager.c
                val removedNodes = manager.b
                val insertedKeys = manager.e
                manager.f = false
                // Collecting into a set means K0 runs once per node, even when several entries
                // reach the same node.
                val invalidated = HashSet<P0.c_2>()
                val insertedNodes = manager.d
                val inserted = insertedNodes.a
                val insertedCount = insertedNodes.c
                for (index in 0 until insertedCount) {
                    val layoutNode = inserted[index] as P0.J_2
                    val key = insertedKeys.a[index] as O0.g_2
                    val head = layoutNode.E.g as q0.p_2
                    if (head.n) {
                        O0.d_2.b(head, key, invalidated)
                    }
                }
                insertedNodes.g()
                insertedKeys.g()
                val removed = removedNodes.a
                val removedCount = removedNodes.c
                for (index in 0 until removedCount) {
                    val node = removed[index] as P0.c_2
                    val key = removedKeys.a[index] as O0.g_2
                    if (node.n) {
                        O0.d_2.b(node, key, invalidated)
                    }
                }
                removedNodes.g()
                removedKeys.g()
                for (node in invalidated) {
                    node.K0()
                }
                Unit
            }
            10 -> {
                // Sets z on p and, when q exists, sets t on q.
                val delegate = (action as P0.J_2).F
                delegate.p.z = true
                delegate.q?.t = true
                Unit
            }
            11 -> {
                // The block runs against the shared scope P0.j0_2.J first, so p is then derived
                // from l, n and m as they stand after the block.
                val block = action as G8.k_2<Any?, Any?>
                val scope = P0.j0_2.J
                block.invoke(scope)
                scope.p = scope.j.a(scope.l, scope.n, scope.m)
                Unit
            }
            12 -> {
                ba.A_2.g((action as Q0.Z_2).c, null)
                Unit
            }
            // Does nothing and returns Unit.
            13 -> Unit
            14 -> {
                ((action as kotlin.jvm.internal.A_2<*>).a as G8.a_2<*>).invoke()
                Unit
            }
            15 -> (action as I9.v_2).b()
            16 -> {
                // The path is removed from W1.S_2.c while holding W1.S_2.d.
                val lock = W1.S_2.d
                val file = action as File
                synchronized(lock) {
                    W1.S_2.c.remove(file.absolutePath)
                }
                Unit
            }
            17 -> (action as E5.v_2).r()
            18 -> T5.E_2(action as X5.H_2)
            19 -> {
                val call = action as X5.K_2
                // d is invoked with a null first argument and a one-element array holding null,
                // and the result is passed to call.e.convert.
                call.e.convert(call.d.invoke(null, *arrayOf<Any?>(null)))
            }
            20 -> Y.b0_2.a(action as Y.b0_2).b0(Y.a0_2.b)
            21 -> {
                val dispatcher = action as Y0.a_2
                // g is cleared before dispatching. The finally block closes the trace section even
                // if b throws.
                dispatcher.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.b()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            22 -> {
                val toggle = (action as Z.a_2).j
                // Inverts the boolean held in j.
                toggle.value = !(toggle.value as Boolean)
                Unit
            }
            23 -> {
                P0.f_2.l(action as Z.b_2)
                Unit
            }
            24 -> (action as d0.a0_2).value as Z.h_2
            25 -> {
                val factory = action as Z3.h_2
                val context = factory.a
                val name = factory.b
                // With a name and d set, the database path is placed in the no-backup files
                // directory. Otherwise the name, possibly null, is passed through unchanged.
                val helper: SQLiteOpenHelper = if (name != null && factory.d) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    Z3.g_2(context, absolutePath, Z3.d_2(), factory.c, factory.e)
                } else {
                    Z3.g_2(context, factory.b, Z3.d_2(), factory.c, factory.e)
                }
                // Write-ahead logging is set from g before the helper is returned.
                helper.setWriteAheadLoggingEnabled(factory.g)
                helper
            }
            26 -> Z5.a_2(action as Z5.b_2, 0)
            27 -> (action as a0.b0_2).b
            28 -> {
                val file = (action as A4.a_2).invoke() as File
                val name = file.name
                // The part of the name that Y9.q_2.S0 extracts with '.' must equal preferences_pb,
                // otherwise this throws. On success the file is returned as an absolute file.
                if (Y9.q_2.S0('.', name, "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file.absoluteFile
            }
            else -> ((action as D4.m_2).b as View).context.getSystemService("input_method") as InputMethodManager
        }
    }
}
