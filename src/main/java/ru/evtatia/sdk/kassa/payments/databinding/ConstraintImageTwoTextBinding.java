/*
 * Binds a ConstraintLayout root to its header include, logo, close icon, title and subtitle views.
 * bind looks up each required child by id in a fixed order. On the first one missing, it throws a
 * NullPointerException naming that view's resource. On success, the given view itself becomes the
 * root.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import device.spay.IncludeBinding;

import views.ProcessTypeMapper;

public final class ConstraintImageTwoTextBinding implements RootBinding {
    public final IncludeBinding headerLayout;
    public final ImageView logoView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final ImageView closeView;
    public final TextView titleView;

    public ConstraintImageTwoTextBinding(ConstraintLayout constraintLayout, IncludeBinding headerBinding, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.headerLayout = headerBinding;
        this.logoView = imageView;
        this.closeView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static ConstraintImageTwoTextBinding bind(View view) {
        // Holds the id of the first lookup that failed, which is reported below.
        int i;
        // The lookups are nested, so each later id is tried only after all earlier ones were
        // found.
        View headerLayout = ProcessTypeMapper.findView(view, 2131362029);
        if (headerLayout != null) {
            // The header view is wrapped in an IncludeBinding, with 1 as its second argument,
            // before the remaining views are searched.
            IncludeBinding bind = new IncludeBinding(headerLayout, 1);
            ImageView logoView = (ImageView)ProcessTypeMapper.findView(view, 2131362124);
            if (logoView != null) {
                ImageView closeView = (ImageView)ProcessTypeMapper.findView(view, 2131362265);
                if (closeView != null) {
                    TextView titleView = (TextView)ProcessTypeMapper.findView(view, 2131362299);
                    if (titleView != null) {
                        TextView subtitleView = (TextView)ProcessTypeMapper.findView(view, 2131362373);
                        if (subtitleView != null) {
                            // The root cast throws ClassCastException if the view is not a
                            // ConstraintLayout, even when every child was found.
                            return new ConstraintImageTwoTextBinding((ConstraintLayout)view, bind, logoView, closeView, titleView, subtitleView);
                        }
                        i = 2131362373;
                    } else {
                        i = 2131362299;
                    }
                } else {
                    i = 2131362265;
                }
            } else {
                i = 2131362124;
            }
        } else {
            i = 2131362029;
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry, and
        // that exception is then thrown instead of the NullPointerException.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
