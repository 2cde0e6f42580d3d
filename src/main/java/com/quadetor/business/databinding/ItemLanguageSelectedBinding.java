/*
 * Inflates item_language_selected and resolves its name text and its selected-state image into
 * public fields. Both inflate overloads run through the three-argument one, which inflates
 * unattached and adds the root to the parent itself when asked. bind throws a NullPointerException
 * that names the first required ID it cannot find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

/**
 * One row of the language list: the language name and the marker shown on the selected row.
 */
public final class ItemLanguageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final AppCompatImageView selectedState;

  private ItemLanguageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageName, @NonNull AppCompatImageView selectedState) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.selectedState = selectedState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the layout parameters from the parent without attaching.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_language_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view, and that view's ID stays in id for the
    // error message.
    missingId: {
      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.selected_state;
      AppCompatImageView selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ItemLanguageSelectedBinding((ConstraintLayout) rootView, languageName,
          selectedState);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
