package ru.evtatia.sdk.kassa.payments.ui.swipe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Swipes the items it is attached to: dragging an item's content to the left by more than
 * [threshold] pixels opens its menu (the content moves aside by the menu's width), one item at a
 * time; a tap on an open item, or [forceCancel], closes it.
 */
class SwipeItemHelper(private val threshold: Float) {
    var openItem: SwipeItem.Presenter? = null
        private set

    @SuppressLint("ClickableViewAccessibility")
    fun attach(item: SwipeItem.Presenter) {
        item.swipeMenuContainer.visibility = View.INVISIBLE
        var downX = 0f
        item.contentContainer.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = event.rawX; false }
                MotionEvent.ACTION_UP -> when {
                    !item.isSwipeAvailable -> false
                    downX - event.rawX > threshold -> { open(item); true }
                    openItem === item -> { forceCancel(); true }
                    else -> false
                }
                else -> false
            }
        }
    }

    private fun open(item: SwipeItem.Presenter) {
        forceCancel()
        item.swipeMenuContainer.visibility = View.VISIBLE
        item.contentContainer.translationX = -item.swipeMenuContainer.width.toFloat()
        openItem = item
    }

    /** Closes the open item, if any. */
    fun forceCancel() {
        val item = openItem ?: return
        item.contentContainer.translationX = 0f
        item.swipeMenuContainer.visibility = View.INVISIBLE
        openItem = null
    }
}
