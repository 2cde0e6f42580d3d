/*
 * Gives typed access to the nine child views of the reading-rewards layout, which is inflated
 * straight into a parent the caller supplies. inflate adds the layout's views under that parent
 * and then passes the same parent to bind, so the parent becomes the binding's root. bind looks up
 * each child by ID in a fixed order. It builds the binding only when every child is found, and
 * otherwise throws, naming the first ID it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutReadingRewardsViewBinding implements ViewBinding {
  /**
   * Holds the view that bind received; when reached through inflate, this is the caller's parent
   * rather than a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flReadReward;

  @NonNull
  public final LinearLayout layoutReadingTime;

  @NonNull
  public final LinearLayout llReadTitle;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final RecyclerView readRewardsRv;

  @NonNull
  public final AppCompatImageView readTimeTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvGoRead;

  @NonNull
  public final PoppinsRegularTextView tvReadingTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadingTitle;

  private LayoutReadingRewardsViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flReadReward, @NonNull LinearLayout layoutReadingTime,
      @NonNull LinearLayout llReadTitle, @NonNull ProgressBar pbTime,
      @NonNull RecyclerView readRewardsRv, @NonNull AppCompatImageView readTimeTip,
      @NonNull PoppinsSemiBoldTextView tvGoRead, @NonNull PoppinsRegularTextView tvReadingTime,
      @NonNull PoppinsSemiBoldTextView tvReadingTitle) {
    this.rootView = rootView;
    this.flReadReward = flReadReward;
    this.layoutReadingTime = layoutReadingTime;
    this.llReadTitle = llReadTitle;
    this.pbTime = pbTime;
    this.readRewardsRv = readRewardsRv;
    this.readTimeTip = readTimeTip;
    this.tvGoRead = tvGoRead;
    this.tvReadingTime = tvReadingTime;
    this.tvReadingTitle = tvReadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingRewardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no standalone form here, because its views must go into an existing
    // container, so a null parent is rejected at once with a message that is just the parameter
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because bind searches from parent itself.
    inflater.inflate(R.layout.layout_reading_rewards_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReadingRewardsViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fl_read_reward;
      // findChildViewById returns null when no view with this ID exists under rootView, which
      // sends control past the block with id still set to this ID.
      FrameLayout flReadReward = ViewBindings.findChildViewById(rootView, id);
      if (flReadReward == null) {
        break missingId;
      }

      id = R.id.layout_reading_time;
      LinearLayout layoutReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingTime == null) {
        break missingId;
      }

      id = R.id.ll_read_title;
      LinearLayout llReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llReadTitle == null) {
        break missingId;
      }

      id = R.id.pb_time;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.read_rewards_rv;
      RecyclerView readRewardsRv = ViewBindings.findChildViewById(rootView, id);
      if (readRewardsRv == null) {
        break missingId;
      }

      id = R.id.read_time_tip;
      AppCompatImageView readTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (readTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_go_read;
      PoppinsSemiBoldTextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      id = R.id.tv_reading_time;
      PoppinsRegularTextView tvReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTime == null) {
        break missingId;
      }

      id = R.id.tv_reading_title;
      PoppinsSemiBoldTextView tvReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so no argument passed here is null.
      return new LayoutReadingRewardsViewBinding(rootView, flReadReward, layoutReadingTime,
          llReadTitle, pbTime, readRewardsRv, readTimeTip, tvGoRead, tvReadingTime,
          tvReadingTitle);
    }
    // getResourceName turns the numeric ID into its full name. For example, if pb_time is the
    // first view not found, the message ends in a name of the form package:id/pb_time rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
