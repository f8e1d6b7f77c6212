/*
 * Pairs a ViewAnimator root with a ComposeView. getRoot returns the ViewAnimator for every
 * variant, so the ComposeView is reached only through its field.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;

import binding.RootBinding;

public final class ViewAnimatorBinding implements RootBinding {
    public final int variant;
    public final ComposeView composeView;
    public final ViewAnimator viewAnimator;

    public ViewAnimatorBinding(ViewAnimator viewAnimator, ComposeView composeView, int variant) {
        this.variant = variant;
        this.viewAnimator = viewAnimator;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0: {
                return this.viewAnimator;
            }
            case 1: {
                return this.viewAnimator;
            }
            case 2: {
                return this.viewAnimator;
            }
        }
        return this.viewAnimator;
    }
}
