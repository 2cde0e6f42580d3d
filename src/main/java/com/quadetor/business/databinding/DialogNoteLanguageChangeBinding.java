/*
 * Binds the dialog_note_language_change layout, whose root is a FrameLayout, to four typed
 * references: a close icon view, two semi-bold text views and one regular text view. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up the four children by id and
 * either returns a new binding or throws NullPointerException naming the first id not found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

/**
 * getRoot is typed FrameLayout, matching the cast done in bind; all four child fields are non-null
 * because only bind calls the private constructor.
 */
public final class DialogNoteLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeLanguageSet;

  /**
   * okBtn and tvNote share the type PoppinsSemiBoldTextView, so swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final PoppinsSemiBoldTextView okBtn;

  @NonNull
  public final PoppinsSemiBoldTextView tvNote;

  @NonNull
  public final PoppinsRegularTextView tvNoteTip;

  private DialogNoteLanguageChangeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeLanguageSet, @NonNull PoppinsSemiBoldTextView okBtn,
      @NonNull PoppinsSemiBoldTextView tvNote, @NonNull PoppinsRegularTextView tvNoteTip) {
    this.rootView = rootView;
    this.closeLanguageSet = closeLanguageSet;
    this.okBtn = okBtn;
    this.tvNote = tvNote;
    this.tvNoteTip = tvNoteTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.dialog_note_language_change, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteLanguageChangeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order; the first null breaks out with id left on that view's id.
    missingId: {
      id = R.id.close_language_set;
      AppCompatImageView closeLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (closeLanguageSet == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      PoppinsSemiBoldTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_note;
      PoppinsSemiBoldTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_tip;
      PoppinsRegularTextView tvNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTip == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other ViewGroup root throws ClassCastException.
      return new DialogNoteLanguageChangeBinding((FrameLayout) rootView, closeLanguageSet, okBtn,
          tvNote, tvNoteTip);
    }
    // The numeric id becomes a package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
