/*
 * Builds a typed holder for the fragment_tab_past_reads layout, whose root is a TipLayout. Either
 * inflate overload inflates the layout and calls bind. bind resolves four descendants by id and
 * reuses the root as tipLayout, so rootView and tipLayout are one object. The private constructor
 * runs only after every lookup has found its view. Otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.ObserveRecyclerview;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.state.TipLayout;
import com.quadetor.novel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabPastReadsBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same instance as the public tipLayout field.
   */
  @NonNull
  private final TipLayout rootView;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObserveRecyclerview rvPastReads;

  /**
   * Holds the root view itself, assigned by cast in bind.
   */
  @NonNull
  public final TipLayout tipLayout;

  /**
   * Reachable only from bind. It copies each argument into its final field.
   */
  private FragmentTabPastReadsBinding(@NonNull TipLayout rootView,
      @NonNull CustomRefreshFooter refreshFooter, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObserveRecyclerview rvPastReads,
      @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvPastReads = rvPastReads;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public TipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPastReadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPastReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_tab_past_reads, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPastReadsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks here with id still set to it. Example: if refresh_header is absent,
    // refresh_footer passes, id becomes R.id.refresh_header, and control goes to the throw.
    missingId: {
      id = R.id.refresh_footer;
      // Returns null when no descendant has the id. The cast to the local's type throws
      // ClassCastException if the view there is another class.
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_past_reads;
      ObserveRecyclerview rvPastReads = ViewBindings.findChildViewById(rootView, id);
      if (rvPastReads == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only below it, so it is cast
      // directly. A root that is not a TipLayout throws here.
      TipLayout tipLayout = (TipLayout) rootView;

      return new FragmentTabPastReadsBinding((TipLayout) rootView, refreshFooter, refreshHeader,
          refreshLayout, rvPastReads, tipLayout);
    }
    // Converts the failing id into its full resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
