/*
 * Binds the views of the activity_reader_detail layout to typed fields, so callers reach each
 * child without doing their own id lookups. Callers either call inflate, which inflates the layout
 * and hands its root to bind, or call bind on a view tree that already exists. bind looks up
 * twenty-one child ids in a fixed order. It stops at the first id that is absent and throws;
 * otherwise it builds an instance whose final fields never change afterwards. getRoot returns the
 * outer ConstraintLayout, which the caller puts on screen or into a container.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.widget.SimpleRatingBar;
import com.quadetor.read.R;
import com.widget.expandable.view.ExTextView;

import net.center.blurview.ShapeBlurView;

public final class ActivityReaderDetailBinding implements ViewBinding {
    /**
     * Outer view of the layout. bind casts the view it was given to ConstraintLayout, so this is
     * the caller's own view, not a lookup result.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addCollect;

    @NonNull
    public final PoppinsRegularTextView authorName;

    @NonNull
    public final RoundedImageView bookCover;

    @NonNull
    public final ShapeBlurView bookCoverBlurView;

    @NonNull
    public final ExTextView bookDesc;

    @NonNull
    public final PoppinsSemiBoldTextView bookName;

    @NonNull
    public final RecyclerView bookTags;

    /**
     * A ConstraintLayout found inside the tree, separate from rootView; getRoot never returns this
     * one.
     */
    @NonNull
    public final ConstraintLayout clBookDetail;

    @NonNull
    public final PoppinsSemiBoldTextView fansNum;

    @NonNull
    public final PoppinsRegularTextView fansTag;

    @NonNull
    public final PoppinsSemiBoldTextView introductionTag;

    @NonNull
    public final LinearLayout llStartRead;

    @NonNull
    public final NestedScrollView nsvBookDetail;

    /**
     * picks_img must be a SimpleRatingBar. A view of another class under that id fails at the
     * assignment in bind with ClassCastException, not at its null check.
     */
    @NonNull
    public final SimpleRatingBar picksImg;

    @NonNull
    public final PoppinsRegularTextView picksTag;

    @NonNull
    public final AppCompatImageView readBack;

    @NonNull
    public final PoppinsSemiBoldTextView readerNum;

    @NonNull
    public final PoppinsRegularTextView readerTag;

    @NonNull
    public final Space topSpace;

    /**
     * Typed as plain View, so the lookup accepts any view class that carries the view_detail_line
     * id, and callers get only View methods on it.
     */
    @NonNull
    public final View viewDetailLine;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * is ever null in a built instance.
     */
    private ActivityReaderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addCollect, @NonNull PoppinsRegularTextView authorName,
            @NonNull RoundedImageView bookCover, @NonNull ShapeBlurView bookCoverBlurView,
            @NonNull ExTextView bookDesc, @NonNull PoppinsSemiBoldTextView bookName,
            @NonNull RecyclerView bookTags, @NonNull ConstraintLayout clBookDetail,
            @NonNull PoppinsSemiBoldTextView fansNum, @NonNull PoppinsRegularTextView fansTag,
            @NonNull PoppinsSemiBoldTextView introductionTag, @NonNull LinearLayout llStartRead,
            @NonNull NestedScrollView nsvBookDetail, @NonNull SimpleRatingBar picksImg,
            @NonNull PoppinsRegularTextView picksTag, @NonNull AppCompatImageView readBack,
            @NonNull PoppinsSemiBoldTextView readerNum, @NonNull PoppinsRegularTextView readerTag,
            @NonNull Space topSpace, @NonNull View viewDetailLine, @NonNull View viewLine) {
        this.rootView = rootView;
        this.addCollect = addCollect;
        this.authorName = authorName;
        this.bookCover = bookCover;
        this.bookCoverBlurView = bookCoverBlurView;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
        this.bookTags = bookTags;
        this.clBookDetail = clBookDetail;
        this.fansNum = fansNum;
        this.fansTag = fansTag;
        this.introductionTag = introductionTag;
        this.llStartRead = llStartRead;
        this.nsvBookDetail = nsvBookDetail;
        this.picksImg = picksImg;
        this.picksTag = picksTag;
        this.readBack = readBack;
        this.readerNum = readerNum;
        this.readerTag = readerTag;
        this.topSpace = topSpace;
        this.viewDetailLine = viewDetailLine;
        this.viewLine = viewLine;
    }

    /**
     * Returns the view that bind was given, which is the one to pass to setContentView or to add
     * to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container until someone adds it.
     */
    @NonNull
    public static ActivityReaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attach set to false, so the root's layout params come
     * from parent while the tree stays detached; the root is then added by hand when
     * attachToParent is true. A true flag with a null parent fails at parent.addView with a
     * NullPointerException.
     */
    @NonNull
    public static ActivityReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reader_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReaderDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block straight to the error path below,
        // skipping the constructor call.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when none has it.
            id = R.id.add_collect;
            AppCompatImageView addCollect = ViewBindings.findChildViewById(rootView, id);
            if (addCollect == null) {
                break missingId;
            }

            // Example: if add_collect is found but author_name is not, id still equals
            // R.id.author_name when the break runs, and the exception names author_name.
            id = R.id.author_name;
            PoppinsRegularTextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.book_cover;
            RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_cover_blur_view;
            ShapeBlurView bookCoverBlurView = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverBlurView == null) {
                break missingId;
            }

            id = R.id.book_desc;
            ExTextView bookDesc = ViewBindings.findChildViewById(rootView, id);
            if (bookDesc == null) {
                break missingId;
            }

            id = R.id.book_name;
            PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_tags;
            RecyclerView bookTags = ViewBindings.findChildViewById(rootView, id);
            if (bookTags == null) {
                break missingId;
            }

            id = R.id.cl_book_detail;
            ConstraintLayout clBookDetail = ViewBindings.findChildViewById(rootView, id);
            if (clBookDetail == null) {
                break missingId;
            }

            id = R.id.fans_num;
            PoppinsSemiBoldTextView fansNum = ViewBindings.findChildViewById(rootView, id);
            if (fansNum == null) {
                break missingId;
            }

            id = R.id.fans_tag;
            PoppinsRegularTextView fansTag = ViewBindings.findChildViewById(rootView, id);
            if (fansTag == null) {
                break missingId;
            }

            id = R.id.introduction_tag;
            PoppinsSemiBoldTextView introductionTag = ViewBindings.findChildViewById(rootView, id);
            if (introductionTag == null) {
                break missingId;
            }

            id = R.id.ll_start_read;
            LinearLayout llStartRead = ViewBindings.findChildViewById(rootView, id);
            if (llStartRead == null) {
                break missingId;
            }

            id = R.id.nsv_book_detail;
            NestedScrollView nsvBookDetail = ViewBindings.findChildViewById(rootView, id);
            if (nsvBookDetail == null) {
                break missingId;
            }

            id = R.id.picks_img;
            SimpleRatingBar picksImg = ViewBindings.findChildViewById(rootView, id);
            if (picksImg == null) {
                break missingId;
            }

            id = R.id.picks_tag;
            PoppinsRegularTextView picksTag = ViewBindings.findChildViewById(rootView, id);
            if (picksTag == null) {
                break missingId;
            }

            id = R.id.read_back;
            AppCompatImageView readBack = ViewBindings.findChildViewById(rootView, id);
            if (readBack == null) {
                break missingId;
            }

            id = R.id.reader_num;
            PoppinsSemiBoldTextView readerNum = ViewBindings.findChildViewById(rootView, id);
            if (readerNum == null) {
                break missingId;
            }

            id = R.id.reader_tag;
            PoppinsRegularTextView readerTag = ViewBindings.findChildViewById(rootView, id);
            if (readerTag == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.view_detail_line;
            View viewDetailLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailLine == null) {
                break missingId;
            }

            // Last of the twenty-one checks; reaching the return below means every id resolved to
            // a view.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child was found.
            return new ActivityReaderDetailBinding((ConstraintLayout) rootView, addCollect,
                    authorName, bookCover, bookCoverBlurView, bookDesc, bookName, bookTags,
                    clBookDetail, fansNum, fansTag, introductionTag, llStartRead, nsvBookDetail,
                    picksImg, picksTag, readBack, readerNum, readerTag, topSpace, viewDetailLine,
                    viewLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that names only the first absent
        // id, even if later ids are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
