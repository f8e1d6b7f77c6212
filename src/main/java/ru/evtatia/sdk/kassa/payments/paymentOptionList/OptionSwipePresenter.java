/*
 * Adapts an OptionItemView to SwipeItem.Presenter by forwarding the content and swipe menu
 * containers from the view and reporting the mutable swipeAvailable flag. The same view is also
 * passed to the Q3.l0_2 superclass.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import android.view.View;

import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItem;

public final class OptionSwipePresenter extends Q3.l0_2 implements SwipeItem.Presenter {
    /**
     * False until set, so isSwipeAvailable reports false by default.
     */
    public boolean swipeAvailable;
    public final OptionItemView view;

    public OptionSwipePresenter(OptionItemView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final View getContentContainer() {
        return this.view.getContentContainer();
    }

    @Override
    public final View getSwipeMenuContainer() {
        return this.view.getSwipeMenuContainer();
    }

    @Override
    public final boolean isSwipeAvailable() {
        return this.swipeAvailable;
    }
}
