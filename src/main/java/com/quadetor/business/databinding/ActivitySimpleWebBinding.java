/*
 * Binds the activity_simple_web layout, whose root is a LinearLayout, to two typed fields: a
 * FrameLayout content container and a title bar. The inflate overloads create the tree and pass it
 * to bind. bind looks up both views and either returns a complete binding or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivitySimpleWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContent;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySimpleWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebContent, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.flWebContent = flWebContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params suited to that
    // parent while returning the inflated root itself. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_simple_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebBinding bind(@NonNull View rootView) {
    // id holds the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      // id is assigned only inside each failure branch. That is enough, because the break that
      // follows is the only path to the throw, so id is always set when the message is built.
      FrameLayout flWebContent = ViewBindings.findChildViewById(rootView, R.id.fl_web_content);
      if (flWebContent == null) {
        id = R.id.fl_web_content;
        break missingId;
      }

      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // both lookups have succeeded.
      return new ActivitySimpleWebBinding((LinearLayout) rootView, flWebContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
