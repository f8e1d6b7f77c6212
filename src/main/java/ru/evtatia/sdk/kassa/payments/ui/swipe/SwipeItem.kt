package ru.evtatia.sdk.kassa.payments.ui.swipe

/** An item that a swipe to the left moves aside to show its menu. */
interface SwipeItem {
    /** The item's parts: what moves, the menu under it, and whether it may be swiped. */
    interface Presenter {
        val contentContainer: android.view.View
        val swipeMenuContainer: android.view.View
        val isSwipeAvailable: Boolean
    }
}
