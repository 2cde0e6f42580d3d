/*
 * Holds the views of an inflated R.layout.layout_v_pay_blocking tree for direct field access.
 * inflate builds the tree and passes its root to bind. bind looks up five children by id and fails
 * with a NullPointerException naming the first one not found. The root itself doubles as
 * clSkuLayout, so getRoot() and clSkuLayout are the same ConstraintLayout object.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.read.R;

public final class LayoutVPayBlockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so changes through this field also
   * change getRoot().
   */
  @NonNull
  public final ConstraintLayout clSkuLayout;

  @NonNull
  public final LinearLayout llGoPremium;

  @NonNull
  public final LinearLayout llVipRights;

  @NonNull
  public final LinearLayout llWorkTip;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final PoppinsBoldTextView tvEnjoyTitle;

  private LayoutVPayBlockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSkuLayout, @NonNull LinearLayout llGoPremium,
      @NonNull LinearLayout llVipRights, @NonNull LinearLayout llWorkTip,
      @NonNull RecyclerView rvSku, @NonNull PoppinsBoldTextView tvEnjoyTitle) {
    this.rootView = rootView;
    this.clSkuLayout = clSkuLayout;
    this.llGoPremium = llGoPremium;
    this.llVipRights = llVipRights;
    this.llWorkTip = llWorkTip;
    this.rvSku = rvSku;
    this.tvEnjoyTitle = tvEnjoyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVPayBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVPayBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_v_pay_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVPayBlockingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clSkuLayout = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists.
    int id;
    // id is set before each search, so after an early exit it names the missing view. The search
    // order is ll_go_premium, ll_vip_rights, ll_work_tip, rv_sku, tv_enjoy_title, and it decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.ll_go_premium;
      LinearLayout llGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (llGoPremium == null) {
        break missingId;
      }

      id = R.id.ll_vip_rights;
      LinearLayout llVipRights = ViewBindings.findChildViewById(rootView, id);
      if (llVipRights == null) {
        break missingId;
      }

      id = R.id.ll_work_tip;
      LinearLayout llWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTip == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_title;
      PoppinsBoldTextView tvEnjoyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyTitle == null) {
        break missingId;
      }

      return new LayoutVPayBlockingBinding((ConstraintLayout) rootView, clSkuLayout, llGoPremium,
          llVipRights, llWorkTip, rvSku, tvEnjoyTitle);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
