/*
 * Holds the views of a layout whose root is a ConstraintLayout containing an image, a nested
 * ConstraintLayout, an icon and a title text, so callers reach each one through a field.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

public final class ConstraintImageTextBinding implements RootBinding {
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * The argument order differs from the field order. The first ConstraintLayout is the root and
     * the second is contentLayout; the first ImageView is imageView and the second is iconView.
     */
    public ConstraintImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.contentLayout = constraintLayout2;
        this.iconView = imageView2;
        this.titleView = textView;
    }

    @Override
    public final View getRoot() {
        // Returns the layout passed first to the constructor.
        return rootLayout;
    }
}
