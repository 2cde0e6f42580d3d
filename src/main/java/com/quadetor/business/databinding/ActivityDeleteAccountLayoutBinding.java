/*
 * Binds the activity_delete_account_layout layout: a ConstraintLayout root with nine required
 * children, among them the agree image, the tips list, text views of custom Poppins font classes
 * and the title bar. inflate builds the tree and calls bind, which searches for each child in
 * field order and throws a NullPointerException naming the first id it cannot find. The binding
 * only holds references; it attaches no listeners or data.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityDeleteAccountLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView agreeDelete;

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final PoppinsSemiBoldTextView deleteMyAccount;

    @NonNull
    public final LinearLayout deleteTips;

    @NonNull
    public final PoppinsRegularTextView deleteTipsAgree;

    @NonNull
    public final RecyclerView deleteTipsContent;

    @NonNull
    public final LinearLayout llAgreeDelete;

    @NonNull
    public final LinearLayout llDeleteAccountContent;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Private, so instances come only from bind after every view has been found, which keeps all
     * fields non-null.
     */
    private ActivityDeleteAccountLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView agreeDelete, @NonNull LinearLayout deleteContainer,
            @NonNull PoppinsSemiBoldTextView deleteMyAccount, @NonNull LinearLayout deleteTips,
            @NonNull PoppinsRegularTextView deleteTipsAgree, @NonNull RecyclerView deleteTipsContent,
            @NonNull LinearLayout llAgreeDelete, @NonNull LinearLayout llDeleteAccountContent,
            @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.agreeDelete = agreeDelete;
        this.deleteContainer = deleteContainer;
        this.deleteMyAccount = deleteMyAccount;
        this.deleteTips = deleteTips;
        this.deleteTipsAgree = deleteTipsAgree;
        this.deleteTipsContent = deleteTipsContent;
        this.llAgreeDelete = llAgreeDelete;
        this.llDeleteAccountContent = llDeleteAccountContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout_ attributes on the XML root are not applied and the root
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the root is added to parent only when attachToParent is
        // true, so parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_delete_account_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id on the first missing view in
        // field order: with delete_tips and title_bar both absent, delete_tips is reported.
        missingId: {
            id = R.id.agree_delete;
            // findChildViewById searches the root's children by id and is typed by the assignment,
            // so a view of another class under this id throws ClassCastException rather than the
            // missing-view error.
            AppCompatImageView agreeDelete = ViewBindings.findChildViewById(rootView, id);
            if (agreeDelete == null) {
                break missingId;
            }

            id = R.id.delete_container;
            LinearLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (deleteContainer == null) {
                break missingId;
            }

            id = R.id.delete_my_account;
            // The field type is the custom font text view class, so the view under this id must be
            // an instance of that class, not a plain TextView.
            PoppinsSemiBoldTextView deleteMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteMyAccount == null) {
                break missingId;
            }

            id = R.id.delete_tips;
            LinearLayout deleteTips = ViewBindings.findChildViewById(rootView, id);
            if (deleteTips == null) {
                break missingId;
            }

            id = R.id.delete_tips_agree;
            PoppinsRegularTextView deleteTipsAgree = ViewBindings.findChildViewById(rootView, id);
            if (deleteTipsAgree == null) {
                break missingId;
            }

            id = R.id.delete_tips_content;
            RecyclerView deleteTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (deleteTipsContent == null) {
                break missingId;
            }

            id = R.id.ll_agree_delete;
            LinearLayout llAgreeDelete = ViewBindings.findChildViewById(rootView, id);
            if (llAgreeDelete == null) {
                break missingId;
            }

            id = R.id.ll_delete_account_content;
            LinearLayout llDeleteAccountContent = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteAccountContent == null) {
                break missingId;
            }

            // title_bar also appears in other layouts, but the search is limited to this root's
            // children, so it finds this layout's bar.
            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityDeleteAccountLayoutBinding((ConstraintLayout) rootView, agreeDelete, deleteContainer,
                    deleteMyAccount, deleteTips, deleteTipsAgree, deleteTipsContent, llAgreeDelete,
                    llDeleteAccountContent, titleBar);
        }
        // Reached only by break; getResourceName gives the full package:type/entry name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
