/*
 * Maps a single argument to a result by kind, bundling many small, unrelated selectors. These
 * include building a view model from initializer extras, navigation destination queries, and
 * delete-around edits relative to the cursor. Others pack and unpack float pairs in a Long, filter
 * text-processing activities, format hex and check annotations. Each branch casts arg to the type
 * it expects, so passing the wrong type for a kind throws ClassCastException. Several kinds share
 * one branch.
 */
package app.lambdas2

import gestures.Axis

import navigation.Destination
import navigation.NavigationOptions

import textinput.ScrollPosition
import textinput.TextBoundaries

import layout.LayoutTarget

import editing.EditingDefaults
import editing.TextEditState

import semantics.SemanticsConfig
import semantics.SemanticsKeys

import richtext.AnnotatedRange
import richtext.MarkerAnnotation
import richtext.StyleSpec
import richtext.TextAnnotation
import richtext.TextFragment
import richtext.TextLink

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import androidx.lifecycle.o0_2

import ru.evtatia.sdk.kassa.payments.model.V_2

import geometry.Vector2

import offsets.PackedOffset

import input.DeleteAround
import input.EditAction
import input.EditValue

import sequences.ItemSequence

import viewmodel.InitializerExtras

import functions.Invokable

/**
 * kind is fixed at construction and picks the branch in invoke. Any value not matched, such as 29
 * or a negative number, falls to the final annotation test.
 */
class SelectorFunction(
    val kind: Int
) : Invokable<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val extras = arg as InitializerExtras
                // Wraps whatever o0_2.d returns for the extras in a SavedStateViewModel.
                SavedStateViewModel(o0_2.d(extras))
            }
            1 -> {
                val options = arg as NavigationOptions
                // Mutates the options in place and returns Unit.
                options.enabled = true
                Unit
            }
            2, 3 -> {
                val destination = arg as Destination
                // Returns the parent only when its start destination is this destination,
                // otherwise null. A destination without a parent also gives null.
                destination.parent?.takeIf { it.startHeader.startId == destination.header.id }
            }
            4 -> {
                val destination = arg as Destination
                destination.header.id
            }
            5, 6 -> {
                val fragment = arg as TextFragment
                Unit
            }
            7, 8 -> {
                val target = arg as LayoutTarget
                Unit
            }
            9, 26 -> {
                val value = arg as EditValue
                Unit
            }
            10 -> {
                val edit = arg as TextEditState
                val text =
                    edit.content.text
                // The low 32 bits of selection are read as the cursor offset; kinds 10 to 15 all
                // use the same mask.
                val end = (edit.selection and 0xffffffffL).toInt()
                // Start of the character before the cursor; falls back to code points when no breaker helps
                val previousOffset =
                    if (end > 0) {
                        // With no breaker, or a negative break, it falls back to stepping back one
                        // code point, so a surrogate pair before the cursor is removed whole.
                        val breakOffset = TextBoundaries.characterBreaker()?.preceding(end - 1, text) ?: -1
                        if (breakOffset < 0) Character.offsetByCodePoints(text, end, -1) else breakOffset
                    } else {
                        -1
                    }
                // At offset 0 nothing precedes the cursor and the result is null. Otherwise, for
                // example, cursor 5 with a preceding break at 4 gives DeleteAround(1, 0).
                previousOffset
                    .takeIf { it != -1 }
                    ?.let { DeleteAround((edit.selection and 0xffffffffL).toInt() - it, 0) }
            }
            11 -> {
                val edit = arg as TextEditState
                val text = edit.content.text
                // A -1 boundary means none follows and gives null. Cursor 3 with next boundary 5
                // gives DeleteAround(0, 2), deleting forward.
                TextBoundaries.nextBoundary(
                    (edit.selection and 0xffffffffL).toInt(),
                    text
                ).takeIf { it != -1 }?.let { DeleteAround(0, it - (edit.selection and 0xffffffffL).toInt()) }
            }
            12 -> {
                val edit = arg as TextEditState
                // Kinds 12 to 15 follow one pattern with boundaries from the edit state. A
                // previous boundary becomes a count before the cursor, a next boundary becomes a
                // count after it, and a null boundary gives null.
                edit.previousBoundary()?.let { DeleteAround((edit.selection and 0xffffffffL).toInt() - it.toInt(), 0) }
            }
            13 -> {
                val edit = arg as TextEditState
                edit.nextBoundary()?.let { DeleteAround(0, it.toInt() - (edit.selection and 0xffffffffL).toInt()) }
            }
            14 -> {
                val edit = arg as TextEditState
                edit.previousLineBoundary()?.let { DeleteAround((edit.selection and 0xffffffffL).toInt() - it.toInt(), 0) }
            }
            15 -> {
                val edit = arg as TextEditState
                edit.nextLineBoundary()?.let { DeleteAround(0, it.toInt() - (edit.selection and 0xffffffffL).toInt()) }
            }
            16 -> {
                val list = arg as List<*>
                // The list holds the value at index 0 and the vertical flag at index 1. A shorter
                // list throws.
                val axis = if (list[1] as Boolean) Axis.Vertical else Axis.Horizontal
                val floatValue = list[0] as Float
                ScrollPosition(axis, floatValue)
            }
            17 -> {
                val range = arg as AnnotatedRange
                // Only a link with at least one of its four styles set gets an extra styled range;
                // everything else is passed alone.
                if (range.item is TextLink && (range.item as TextLink).styles()
                        ?.let { it.style != null || it.focusStyle != null || it.hoverStyle != null || it.pressStyle != null } == true
                ) {
                    val styles = (range.item as TextLink).styles()
                    // When only focus, hover or press styles exist, the base style falls back to a
                    // freshly built default StyleSpec.
                    val style: StyleSpec = styles?.style
                        ?: StyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                    // The extra range covers the same start and end as the original one.
                    V_2.i(
                        range,
                        AnnotatedRange(style, range.start, range.end)
                    )
                } else {
                    V_2.i(
                        range
                    )
                }
            }
            18 -> {
                val config = arg as SemanticsConfig
                config.set(SemanticsKeys.unitKey, Unit)
                Unit
            }
            19 -> {
                val context = arg as Context
                // Asks the package manager for activities that handle ACTION_PROCESS_TEXT on plain
                // text.
                val list: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(
                        Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                        0
                    )
                list.filter {
                    // An activity is kept if it belongs to this app, or if it is exported and
                    // needs either no permission or one this app holds.
                    context.packageName == it.activityInfo.packageName ||
                        (
                            it.activityInfo.exported &&
                                (
                                    it.activityInfo.permission == null ||
                                        context.checkSelfPermission(it.activityInfo.permission!!) ==
                                        PackageManager.PERMISSION_GRANTED
                                    )
                            )
                }
            }
            20 -> {
                val timeNanos = arg as Long
                Unit
            }
            21 -> {
                val list = arg as List<*>
                Unit
            }
            22 -> {
                val action = arg as EditAction
                Unit
            }
            23 -> {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 formats as ff and 10
                // as 0a, always two lowercase digits.
                val value = arg as Byte
                "%02x".format(value.toInt() and 0xFF)
            }
            24 -> {
                val offset = arg as PackedOffset
                // The masked value equals the unspecified marker when no position is set
                if ((0x7fffffff7fffffffL and offset.packed) != 9205357640488583168L) {
                    // x comes from the high 32 bits and y from the low 32 bits, the reverse of
                    // kind 25.
                    Vector2(
                        Float.fromBits((offset.packed shr 32).toInt()),
                        Float.fromBits((offset.packed and 0xffffffffL).toInt())
                    )
                } else {
                    EditingDefaults.unspecifiedPoint
                }
            }
            25 -> {
                val point = arg as Vector2
                // Vector2(1f, 2f) packs 0x3F800000 into the high half and 0x40000000 into the low
                // half. Masking y stops its sign extension from overwriting x.
                val bits =
                    (
                        point.x.toRawBits()
                            .toLong() shl 32
                        ) or
                        (point.y.toRawBits().toLong() and 0xffffffffL)
                PackedOffset(bits)
            }
            27 -> {
                val items = arg as ItemSequence<*>
                // Each call returns a new iterator over the sequence.
                items.iterator()
            }
            // Kind 28 tests for null. The fallback branch after it returns true for null and for
            // any annotation that is not a MarkerAnnotation.
            28 -> {
                arg == null
            }
            else -> {
                (arg as TextAnnotation?) !is MarkerAnnotation
            }
        }
}
