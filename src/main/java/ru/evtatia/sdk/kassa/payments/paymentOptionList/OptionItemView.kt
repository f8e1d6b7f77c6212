/*
 * Builds one option row in code: a vertical title-and-subtitle column inside a FrameLayout,
 * together with a container holding the delete button.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** One row of the option list: its title and subtitle over a delete menu that a swipe uncovers. */
class OptionItemView(context: Context, val item: OptionItem) : FrameLayout(context) {
    val deleteButton = TextView(context).apply { text = "Удалить"; gravity = Gravity.CENTER }
    val swipeMenuContainer = FrameLayout(context).apply { addView(deleteButton) }
    val title = TextView(context).apply { text = item.title }
    val subtitle = TextView(context).apply { text = item.subtitle }
    val contentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(subtitle)
    }

    init {
        // The menu is added first, so the content, added later, draws above it in the FrameLayout
        // and covers it. The menu takes its own width and the full height, pinned to the end edge.
        addView(swipeMenuContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(contentContainer)
    }
}
