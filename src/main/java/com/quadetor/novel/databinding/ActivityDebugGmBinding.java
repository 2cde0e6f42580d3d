/*
 * View binding for the activity_debug_gm layout. inflate builds the layout and passes its root to
 * bind, which finds four child views by id and stores them with the root in final fields. bind
 * throws NullPointerException naming the first id it cannot find, and the root must be a
 * ConstraintLayout because bind casts it to one.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.novel.R;

public final class ActivityDebugGmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar gmTitleBar;

  @NonNull
  public final RecyclerView rvGmTest;

  @NonNull
  public final PoppinsBoldTextView tvFozu;

  @NonNull
  public final PoppinsRegularTextView tvStatement;

  private ActivityDebugGmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar gmTitleBar, @NonNull RecyclerView rvGmTest,
      @NonNull PoppinsBoldTextView tvFozu, @NonNull PoppinsRegularTextView tvStatement) {
    this.rootView = rootView;
    this.gmTitleBar = gmTitleBar;
    this.rvGmTest = rvGmTest;
    this.tvFozu = tvFozu;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards; when attachToParent is true parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugGmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names, so with both tv_fozu and tv_statement
    // absent the error names tv_fozu, set third.
    missingId: {
      id = R.id.gm_title_bar;
      CustomTitleBar gmTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gmTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_gm_test;
      RecyclerView rvGmTest = ViewBindings.findChildViewById(rootView, id);
      if (rvGmTest == null) {
        break missingId;
      }

      id = R.id.tv_fozu;
      PoppinsBoldTextView tvFozu = ViewBindings.findChildViewById(rootView, id);
      if (tvFozu == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      PoppinsRegularTextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityDebugGmBinding((ConstraintLayout) rootView, gmTitleBar, rvGmTest, tvFozu,
          tvStatement);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
