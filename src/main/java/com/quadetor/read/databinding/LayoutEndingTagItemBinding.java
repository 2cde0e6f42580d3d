/*
 * Binds the layout_ending_tag_item resource, whose root is itself a PoppinsRegularTextView with no
 * child views to look up, so the binding holds only that root.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutEndingTagItemBinding implements ViewBinding {
    @NonNull
    private final PoppinsRegularTextView rootView;

    private LayoutEndingTagItemBinding(@NonNull PoppinsRegularTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PoppinsRegularTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEndingTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEndingTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the text view itself. Adding it
        // to the parent is a separate step and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ending_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEndingTagItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because there are no lookups here that would otherwise fail. A
        // non-null root of another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutEndingTagItemBinding((PoppinsRegularTextView) rootView);
    }
}
