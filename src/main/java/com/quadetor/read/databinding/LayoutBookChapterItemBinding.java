/*
 * Binds one row of the layout_book_chapter_item layout: a chapter name, a lock icon and a bottom
 * line view. inflate inflates the row, optionally adds it to a parent, and hands the root to bind.
 * bind resolves chapter_name, icon_chapter_locked and line_bottom in that order. The first missing
 * id throws a NullPointerException with its resource name; otherwise an instance with a
 * ConstraintLayout root is returned.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutBookChapterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PoppinsRegularTextView chapterName;

    @NonNull
    public final ImageView iconChapterLocked;

    /**
     * Plain View, so any view class under line_bottom passes the lookup.
     */
    @NonNull
    public final View lineBottom;

    private LayoutBookChapterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PoppinsRegularTextView chapterName, @NonNull ImageView iconChapterLocked,
            @NonNull View lineBottom) {
        this.rootView = rootView;
        this.chapterName = chapterName;
        this.iconChapterLocked = iconChapterLocked;
        this.lineBottom = lineBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent provides the layout params for the row root; a true attachToParent needs a non-null
     * parent, because the row is added with addView.
     */
    @NonNull
    public static LayoutBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_book_chapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookChapterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still holding that lookup's id,
        // skipping the constructor.
        missingId: {
            id = R.id.chapter_name;
            PoppinsRegularTextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) {
                break missingId;
            }

            id = R.id.icon_chapter_locked;
            ImageView iconChapterLocked = ViewBindings.findChildViewById(rootView, id);
            if (iconChapterLocked == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other class throws ClassCastException here
            // after all three lookups succeed.
            return new LayoutBookChapterItemBinding((ConstraintLayout) rootView, chapterName,
                    iconChapterLocked, lineBottom);
        }
        // For example, a row without icon_chapter_locked ends here with id equal to
        // R.id.icon_chapter_locked, and line_bottom is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
