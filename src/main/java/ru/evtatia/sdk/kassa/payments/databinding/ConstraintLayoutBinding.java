/*
 * A minimal binding that wraps a single ConstraintLayout root. getRoot returns that same layout
 * for variant 0, variant 1 and any other value, so the stored variant never changes the result.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

public final class ConstraintLayoutBinding implements RootBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(ConstraintLayout constraintLayout, int variant) {
        this.variant = variant;
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0: {
                return this.rootLayout;
            }
            case 1: {
                return this.rootLayout;
            }
        }
        return this.rootLayout;
    }
}
