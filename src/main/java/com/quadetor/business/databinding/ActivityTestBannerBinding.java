/*
 * Binds the activity_test_banner layout to two FrameLayout containers and two Buttons under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the four views
 * in order and builds the binding, or throws a NullPointerException naming the first one not
 * found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityTestBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final Button load1;

  @NonNull
  public final Button load2;

  /**
   * The constructor is private, and bind is its only caller, having already null-checked every
   * argument.
   */
  private ActivityTestBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer1, @NonNull FrameLayout adContainer2, @NonNull Button load1,
      @NonNull Button load2) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.load1 = load1;
    this.load2 = load2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_banner, parent, false);
    // If attachToParent is true and parent is null, this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBannerBinding bind(@NonNull View rootView) {
    // id holds the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      // id is set only on the failing branch. That is enough, because the break right after it is
      // the only way out of the block other than the return.
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, R.id.ad_container1);
      if (adContainer1 == null) {
        id = R.id.ad_container1;
        break missingId;
      }

      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, R.id.ad_container2);
      if (adContainer2 == null) {
        id = R.id.ad_container2;
        break missingId;
      }

      Button load1 = ViewBindings.findChildViewById(rootView, R.id.load_1);
      if (load1 == null) {
        id = R.id.load_1;
        break missingId;
      }

      Button load2 = ViewBindings.findChildViewById(rootView, R.id.load_2);
      if (load2 == null) {
        id = R.id.load_2;
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout but holds all
      // four views still throws ClassCastException here.
      return new ActivityTestBannerBinding((ConstraintLayout) rootView, adContainer1, adContainer2,
          load1, load2);
    }
    // getResourceName gives the full package:type/name string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
