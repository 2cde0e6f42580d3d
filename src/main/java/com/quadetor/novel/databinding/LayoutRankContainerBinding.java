/*
 * Gives typed access to the nine child views of the rank container layout, including a
 * DiscoverRankRecyclerView and two plain TextViews. inflate places the layout's content into the
 * required parent and binds the parent itself, so getRoot returns the caller's container. bind
 * resolves all nine IDs in declaration order. It either constructs the binding with every view
 * present or throws, naming the first missing ID.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.rv.DiscoverRankRecyclerView;
import com.quadetor.novel.R;

public final class LayoutRankContainerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when created through inflate, this is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgTopFeatureRank;

  @NonNull
  public final MontserratBlackTextView itemTitle;

  @NonNull
  public final AppCompatImageView rankClock;

  @NonNull
  public final RelativeLayout rlFeatureMore;

  @NonNull
  public final DiscoverRankRecyclerView rvRank;

  @NonNull
  public final PoppinsMediumTextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdatedEvery;

  /**
   * Bound from the resource ID literally named view, and its type is not checked beyond View.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, once all nine lookups have succeeded.
   */
  private LayoutRankContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgTopFeatureRank, @NonNull MontserratBlackTextView itemTitle,
      @NonNull AppCompatImageView rankClock, @NonNull RelativeLayout rlFeatureMore,
      @NonNull DiscoverRankRecyclerView rvRank, @NonNull PoppinsMediumTextView tvMore,
      @NonNull TextView tvTime, @NonNull TextView tvUpdatedEvery, @NonNull View view) {
    this.rootView = rootView;
    this.imgTopFeatureRank = imgTopFeatureRank;
    this.itemTitle = itemTitle;
    this.rankClock = rankClock;
    this.rlFeatureMore = rlFeatureMore;
    this.rvRank = rvRank;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvUpdatedEvery = tvUpdatedEvery;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time the contract the annotation only declares, throwing before the inflater
    // touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent. The method's return value, which is parent itself,
    // is ignored.
    inflater.inflate(R.layout.layout_rank_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRankContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break from any check below lands after this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.img_top_feature_rank;
      AppCompatImageView imgTopFeatureRank = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFeatureRank == null) {
        break missingId;
      }

      id = R.id.item_title;
      MontserratBlackTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rank_clock;
      AppCompatImageView rankClock = ViewBindings.findChildViewById(rootView, id);
      if (rankClock == null) {
        break missingId;
      }

      id = R.id.rl_feature_more;
      RelativeLayout rlFeatureMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFeatureMore == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      DiscoverRankRecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_more;
      PoppinsMediumTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_updated_every;
      TextView tvUpdatedEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedEvery == null) {
        break missingId;
      }

      // This last lookup is the generic View with ID view. If only it is missing, the other eight
      // are found first and the message names view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutRankContainerBinding(rootView, imgTopFeatureRank, itemTitle, rankClock,
          rlFeatureMore, rvRank, tvMore, tvTime, tvUpdatedEvery, view);
    }
    // Reached only via break; it converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
