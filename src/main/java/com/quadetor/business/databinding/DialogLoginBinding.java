/*
 * Wraps the views of the dialog_login layout in one object with typed, final references, so
 * callers reach the close icon, the two LoginItemView entries, the texts and the inner layout
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and stops with a NullPointerException naming the first
 * absent one. If every child is found, it calls the private constructor.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.login.LoginItemView;

/**
 * Every public field is final and non-null once built, because the only constructor is private and
 * bind calls it only after all eight lookups succeed.
 */
public final class DialogLoginBinding implements ViewBinding {
  /**
   * The inflated top view itself, kept apart from the child fields and handed out only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView iconBook;

  @NonNull
  public final LoginItemView lvFacebook;

  @NonNull
  public final LoginItemView lvGoogle;

  @NonNull
  public final PoppinsRegularTextView tip;

  @NonNull
  public final PoppinsExtraBoldTextView title;

  @NonNull
  public final PoppinsRegularTextView tvProtocolSpecification;

  private DialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView iconBook, @NonNull LoginItemView lvFacebook,
      @NonNull LoginItemView lvGoogle, @NonNull PoppinsRegularTextView tip,
      @NonNull PoppinsExtraBoldTextView title,
      @NonNull PoppinsRegularTextView tvProtocolSpecification) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.close = close;
    this.iconBook = iconBook;
    this.lvFacebook = lvFacebook;
    this.lvGoogle = lvGoogle;
    this.tip = tip;
    this.title = title;
    this.tvProtocolSpecification = tvProtocolSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the reference stored by bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the layout_ attributes of the XML root, so
    // the returned view carries no layout parameters from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; a true flag with a null parent throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any break leaves the block with id still holding the id just tried. The only normal exit
    // from the block is the return, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_book;
      AppCompatImageView iconBook = ViewBindings.findChildViewById(rootView, id);
      if (iconBook == null) {
        break missingId;
      }

      id = R.id.lv_facebook;
      LoginItemView lvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lvFacebook == null) {
        break missingId;
      }

      id = R.id.lv_google;
      LoginItemView lvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lvGoogle == null) {
        break missingId;
      }

      id = R.id.tip;
      PoppinsRegularTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsExtraBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_protocol_specification;
      PoppinsRegularTextView tvProtocolSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolSpecification == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other ViewGroup root
      // throws ClassCastException here.
      return new DialogLoginBinding((ConstraintLayout) rootView, clParent, close, iconBook,
          lvFacebook, lvGoogle, tip, title, tvProtocolSpecification);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
