/*
 * Ties the views of one layout (an AppCompatImageView, a SwitchButtonView, a text view and a plain
 * View) to typed public fields so callers need no id lookups. Both inflate overloads end in bind,
 * which finds each child by id under the root. If a child is missing, bind throws with that id's
 * resource name; otherwise it hands the found views to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.widget.SwitchButtonView;
import com.quadetor.novel.R;

public final class LayoutSettingSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIc;

  @NonNull
  public final SwitchButtonView sbvOnOrOff;

  @NonNull
  public final PoppinsMediumTextView title;

  @NonNull
  public final View vLine;

  private LayoutSettingSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIc, @NonNull SwitchButtonView sbvOnOrOff,
      @NonNull PoppinsMediumTextView title, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgIc = imgIc;
    this.sbvOnOrOff = sbvOnOrOff;
    this.title = title;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds the row detached and without parent layout params, leaving
    // the caller to add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens through the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_setting_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingSwitchItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw below, with id still
    // holding that lookup's id. So when several views are missing, the first in lookup order is
    // named; with both title and v_line absent, the message names title.
    missingId: {
      id = R.id.img_ic;
      AppCompatImageView imgIc = ViewBindings.findChildViewById(rootView, id);
      if (imgIc == null) {
        break missingId;
      }

      id = R.id.sbv_on_or_off;
      SwitchButtonView sbvOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (sbvOnOrOff == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new LayoutSettingSwitchItemBinding((ConstraintLayout) rootView, imgIc, sbvOnOrOff,
          title, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
