/*
 * A binding whose root view depends on variant. The first constructor takes a LinearLayout root
 * and a FrameLayout. The second constructor fixes variant 2 and stores a FrameLayout together with
 * an AppCompatImageView.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import binding.RootBinding;

public final class LinearFrameLayoutBinding implements RootBinding {
    public final int variant;
    public final FrameLayout frameLayout;
    /**
     * Typed as View because it holds a LinearLayout when built by the first constructor, but an
     * AppCompatImageView when built by the second.
     */
    public final View rootLayout;

    public LinearFrameLayoutBinding(LinearLayout linearLayout, FrameLayout frameLayout, int variant) {
        this.variant = variant;
        this.rootLayout = linearLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0: {
                // The cast here only runs for variants 0 and 1, which only the first constructor
                // can produce with a LinearLayout.
                return (LinearLayout)this.rootLayout;
            }
            case 1: {
                return (LinearLayout)this.rootLayout;
            }
        }
        // Reached for variant 2 and for any other value passed to the first constructor, so these
        // return frameLayout and never the image view.
        return this.frameLayout;
    }

    public LinearFrameLayoutBinding(FrameLayout frameLayout, AppCompatImageView imageView) {
        this.variant = 2;
        this.frameLayout = frameLayout;
        this.rootLayout = imageView;
    }
}
