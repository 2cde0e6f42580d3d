/*
 * Binds the three required views of the layout_default_att_book_tag_item resource, whose root is a
 * LinearLayout, to final fields. Both inflate overloads inflate the resource and pass its root to
 * bind. bind finds each descendant by id and builds the instance only when all three exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutDefaultAttBookTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icDefaultUser;

    @NonNull
    public final PoppinsRegularTextView tvTagName;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Private and reached only from bind, after all three lookups succeeded.
     */
    private LayoutDefaultAttBookTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icDefaultUser, @NonNull PoppinsRegularTextView tvTagName,
            @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.icDefaultUser = icDefaultUser;
        this.tvTagName = tvTagName;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultAttBookTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultAttBookTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching is done below instead, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_default_att_book_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDefaultAttBookTagItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out to the throw after this block, with id still set to the view
        // being searched. The ids are checked in the order ic_default_user, tv_tag_name,
        // view_placeholder, so if the first two are both missing only ic_default_user is named.
        missingId: {
            id = R.id.ic_default_user;
            AppCompatImageView icDefaultUser = ViewBindings.findChildViewById(rootView, id);
            if (icDefaultUser == null) {
                break missingId;
            }

            id = R.id.tv_tag_name;
            PoppinsRegularTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-id error if the root is not a
            // LinearLayout.
            return new LayoutDefaultAttBookTagItemBinding((LinearLayout) rootView, icDefaultUser,
                    tvTagName, viewPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
