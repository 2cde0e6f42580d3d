/*
 * Binds the views of the fragment_wallet_rv_detail layout to typed fields: an empty-state block, a
 * refresh container with header and footer, and a RecyclerView. Each inflate overload inflates the
 * layout, attaches it only when asked, and passes the root to bind, which callers may also use on
 * a view inflated elsewhere. bind looks up six ids in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout, since bind casts it.
 */
package com.quadetor.business.databinding;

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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWalletRvDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every other field refers to a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PoppinsRegularTextView nothingTips;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout srlWalletDetail;

  @NonNull
  public final RecyclerView walletDetailRv;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private FragmentWalletRvDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PoppinsRegularTextView nothingTips,
      @NonNull CustomRefreshFooter refreshFooter, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout srlWalletDetail, @NonNull RecyclerView walletDetailRv) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.nothingTips = nothingTips;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.srlWalletDetail = srlWalletDetail;
    this.walletDetailRv = walletDetailRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletRvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletRvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is done by hand below so that the view returned here is the layout root, not the
    // parent, and bind can search it.
    View root1 = inflater.inflate(R.layout.fragment_wallet_rv_detail, root, false);
    // When attachToRoot is true, root must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static FragmentWalletRvDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id on the view that failed;
    // later lookups are skipped.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nothing_tips;
      PoppinsRegularTextView nothingTips = ViewBindings.findChildViewById(rootView, id);
      if (nothingTips == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.srl_wallet_detail;
      SmartRefreshLayout srlWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlWalletDetail == null) {
        break missingId;
      }

      id = R.id.wallet_detail_rv;
      RecyclerView walletDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentWalletRvDetailBinding((ConstraintLayout) rootView, llEmpty, nothingTips,
          refreshFooter, refreshHeader, srlWalletDetail, walletDetailRv);
    }
    // Example: if the first five views are found but wallet_detail_rv is not, id holds
    // R.id.wallet_detail_rv, and the message ends with a name ending in "id/wallet_detail_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
