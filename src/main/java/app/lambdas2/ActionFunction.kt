/*
 * Packs two unrelated callbacks into one Invokable, chosen by kind. Kind 0 sets field a on two w_2
 * objects and forwards a back-stack entry to a NavigationHost. Kind 1 handles a tap at a packed
 * position in a text field. Each constructor fixes kind and stores its arguments in the shared
 * untyped fields, and invoke casts them back. The argument order in each constructor must
 * therefore match the casts in its branch.
 */
package app.lambdas2

import textinput.HandleState
import textinput.SelectionManager

import platform.KeyboardDelegate

import editing.SelectionGestureHandler

import richtext.TextRanges

import kotlin.jvm.internal.w_2

import focus.FocusIntent
import focus.FocusTarget

import functions.Invokable

import callbacks.EntryCallback

import navigation.BackStackEntry

import input.EditValue
import input.OffsetTranslator

import offsets.PackedOffset

/**
 * The constructor is private, so kind is only ever 0 or 1, as set by the two public constructors
 * below.
 */
class ActionFunction private constructor(
    val kind: Int,
    val state: Any?,
    val params: Any?,
    val flag: Boolean,
    val owner: Any?,
    val callback: Any?
) : Invokable<Any?, Any?> {

    constructor(manager: SelectionManager, focus: FocusTarget, flag: Boolean, handler: SelectionGestureHandler, mapping: OffsetTranslator) :
        this(1, manager, focus, flag, handler, mapping)

    constructor(first: w_2, second: w_2, host: NavigationHost, flag: Boolean, entryCallback: EntryCallback) :
        this(0, first, second, flag, host, entryCallback)

    /**
     * Any kind other than 0 runs the tap branch, and both branches return Unit.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                // These casts follow the field order of the second constructor: first, second,
                // host, then the entry callback.
                val first = state as w_2
                val second = params as w_2
                val host = owner as NavigationHost
                val entryCallback = callback as EntryCallback
                val entry = arg as BackStackEntry

                first.a = true
                second.a = true
                host.handleEntry(entry, flag, entryCallback)
                Unit
            }
            else -> {
                val manager = state as SelectionManager
                val focus = params as FocusTarget
                val handler = owner as SelectionGestureHandler
                val mapping = callback as OffsetTranslator
                val position = arg as PackedOffset

                // An unfocused field only requests focus. An already focused one shows the
                // keyboard when a keyboard delegate is present.
                if (!manager.isFocused()) {
                    focus.request(FocusIntent(1, 3))
                } else {
                    manager.keyboard?.let { (it as KeyboardDelegate).show() }
                }

                // Focus is queried again after the request rather than reusing the first result.
                // Nothing below runs unless flag is set.
                if (manager.isFocused() && flag) {
                    // Outside selection mode the tap moves the cursor. In selection mode the tap
                    // goes to the gesture handler instead.
                    if (manager.handleState() != HandleState.Selection) {
                        val layout = manager.layoutResult()
                        // Without a layout result the tap changes nothing. With one, the tap is
                        // turned into a laid-out text offset and mapped back through the
                        // translator to an offset in the original value.
                        if (layout != null) {
                            val packed = position.packed
                            val valueState = manager.valueState
                            val onValueChange = manager.onValueChange
                            val offset = mapping.toOriginal(layout.offsetForPosition(packed, true))
                            // The new value keeps the current one but collapses the selection to
                            // offset..offset, so a tap mapped to original offset 5 gives a cursor
                            // at 5..5.
                            onValueChange
                                .invoke(
                                    EditValue.copyOf(
                                        valueState.current as EditValue,
                                        null,
                                        TextRanges.pack(offset, offset),
                                        5
                                    )
                                )

                            // Cursor handle state is set only when the text is non-empty.
                            if (manager.textHolder.snapshot.text.length > 0) manager.handleStateHolder.setValue(HandleState.Cursor)
                        }
                    } else {
                        handler.handleTap(position)
                    }
                }
                Unit
            }
        }
}
