/*
 * Wraps the layout_ad_admob_medium_template_view layout, whose root is itself the TemplateView
 * that callers use, so bind does no child lookup. inflate builds the view and passes it to bind,
 * which casts it and stores it in both fields.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.ad.platform.admob.native_.official.TemplateView;
import com.quadetor.read.R;

public final class LayoutAdAdmobMediumTemplateViewBinding implements ViewBinding {
    @NonNull
    private final TemplateView rootView;

    /**
     * Same object as rootView; bind assigns both fields from one cast.
     */
    @NonNull
    public final TemplateView adMediumTemplate;

    private LayoutAdAdmobMediumTemplateViewBinding(@NonNull TemplateView rootView,
            @NonNull TemplateView adMediumTemplate) {
        this.rootView = rootView;
        this.adMediumTemplate = adMediumTemplate;
    }

    @Override
    @NonNull
    public TemplateView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdAdmobMediumTemplateViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdAdmobMediumTemplateViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent's layout params, then added by hand when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ad_admob_medium_template_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdAdmobMediumTemplateViewBinding bind(@NonNull View rootView) {
        // A null root throws at once with the name rootView; a root of another class throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TemplateView adMediumTemplate = (TemplateView) rootView;
        return new LayoutAdAdmobMediumTemplateViewBinding((TemplateView) rootView,
                    adMediumTemplate);
    }
}
