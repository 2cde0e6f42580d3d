/*
 * Binds the views of the activity_reader_default_attr layout, whose root must be a
 * ConstraintLayout, to thirty-one public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout detached, optionally adds it to a parent and
 * passes the root to bind. bind can also wrap a view inflated elsewhere. bind resolves each child
 * id in turn and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is therefore non-null
 * and fixed for the object's life, and each refers to a view in the inflated tree.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.component.dialog.read.ad.MoreView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.PageContainerView;
import com.quadetor.read.widgets.pagefunction.shimmer.ReaderDefaultAttrShimmerView;
import com.quadetor.read.widgets.read.intercept.InterceptHorFrameLayout;
import com.widget.bannerview.BannerViewPager;

import net.center.blurview.ShapeBlurView;

public final class ActivityReaderDefaultAttrBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout, which is also the type bind casts the
   * incoming root to, so the two must change together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCollect;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final ShapeBlurView bookCoverBlurView;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  @NonNull
  public final CardView cardBookInfo;

  @NonNull
  public final ConstraintLayout clBookDetail;

  @NonNull
  public final ConstraintLayout clUserComment;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatImageView icUser;

  @NonNull
  public final AppCompatImageView icUserComment;

  @NonNull
  public final InterceptHorFrameLayout ihBannerView;

  @NonNull
  public final LinearLayout llStartRead;

  /**
   * The only ViewStub in this binding. The field keeps pointing at the stub even after it is
   * inflated, when the stub has left the view tree, so the inflated error view has to be taken
   * from the return value of inflate().
   */
  @NonNull
  public final ViewStub loadErrorVs;

  @NonNull
  public final ReaderDefaultAttrShimmerView loadingShimmer;

  @NonNull
  public final NestedScrollView nsvBookDetail;

  @NonNull
  public final PageContainerView pageContainer;

  @NonNull
  public final AppCompatImageView readBack;

  @NonNull
  public final BannerViewPager readerDefaultAttr;

  @NonNull
  public final RecyclerView rvBookTag;

  /**
   * A Space draws nothing, so this reference is only useful for reading or changing its size,
   * layout params or visibility.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final PoppinsRegularTextView tvChapters;

  @NonNull
  public final PoppinsSemiBoldTextView tvChaptersNumber;

  @NonNull
  public final PoppinsRegularTextView tvFollow;

  @NonNull
  public final PoppinsSemiBoldTextView tvFollowNumber;

  @NonNull
  public final PoppinsSemiBoldTextView tvStartFreeReading;

  @NonNull
  public final PoppinsMediumTextView tvTitle;

  @NonNull
  public final PoppinsRegularTextView tvUserComment;

  @NonNull
  public final PoppinsRegularTextView tvViews;

  @NonNull
  public final PoppinsSemiBoldTextView tvViewsNumber;

  /**
   * Declared as plain View, so any view type carrying this id in the layout satisfies bind, and
   * callers must cast to reach subclass methods.
   */
  @NonNull
  public final View viewLocation;

  @NonNull
  public final MoreView viewMore;

  /**
   * Private: instances come only from bind, after all thirty-one child views and the root have
   * been checked.
   */
  private ActivityReaderDefaultAttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCollect, @NonNull AppCompatImageView bookCover,
      @NonNull ShapeBlurView bookCoverBlurView, @NonNull PoppinsSemiBoldTextView bookName,
      @NonNull CardView cardBookInfo, @NonNull ConstraintLayout clBookDetail,
      @NonNull ConstraintLayout clUserComment, @NonNull ConstraintLayout clUserInfo,
      @NonNull AppCompatImageView icUser, @NonNull AppCompatImageView icUserComment,
      @NonNull InterceptHorFrameLayout ihBannerView, @NonNull LinearLayout llStartRead,
      @NonNull ViewStub loadErrorVs, @NonNull ReaderDefaultAttrShimmerView loadingShimmer,
      @NonNull NestedScrollView nsvBookDetail, @NonNull PageContainerView pageContainer,
      @NonNull AppCompatImageView readBack, @NonNull BannerViewPager readerDefaultAttr,
      @NonNull RecyclerView rvBookTag, @NonNull Space topSpace,
      @NonNull PoppinsRegularTextView tvChapters, @NonNull PoppinsSemiBoldTextView tvChaptersNumber,
      @NonNull PoppinsRegularTextView tvFollow, @NonNull PoppinsSemiBoldTextView tvFollowNumber,
      @NonNull PoppinsSemiBoldTextView tvStartFreeReading, @NonNull PoppinsMediumTextView tvTitle,
      @NonNull PoppinsRegularTextView tvUserComment, @NonNull PoppinsRegularTextView tvViews,
      @NonNull PoppinsSemiBoldTextView tvViewsNumber, @NonNull View viewLocation,
      @NonNull MoreView viewMore) {
    // Assignments follow parameter order, and bind fills the parameters by position. Several
    // parameters share a type: five AppCompatImageView, five PoppinsSemiBoldTextView, four
    // PoppinsRegularTextView and three ConstraintLayout. Reordering those parameters without
    // reordering the call in bind would still compile but bind the fields to the wrong views.
    this.rootView = rootView;
    this.addCollect = addCollect;
    this.bookCover = bookCover;
    this.bookCoverBlurView = bookCoverBlurView;
    this.bookName = bookName;
    this.cardBookInfo = cardBookInfo;
    this.clBookDetail = clBookDetail;
    this.clUserComment = clUserComment;
    this.clUserInfo = clUserInfo;
    this.icUser = icUser;
    this.icUserComment = icUserComment;
    this.ihBannerView = ihBannerView;
    this.llStartRead = llStartRead;
    this.loadErrorVs = loadErrorVs;
    this.loadingShimmer = loadingShimmer;
    this.nsvBookDetail = nsvBookDetail;
    this.pageContainer = pageContainer;
    this.readBack = readBack;
    this.readerDefaultAttr = readerDefaultAttr;
    this.rvBookTag = rvBookTag;
    this.topSpace = topSpace;
    this.tvChapters = tvChapters;
    this.tvChaptersNumber = tvChaptersNumber;
    this.tvFollow = tvFollow;
    this.tvFollowNumber = tvFollowNumber;
    this.tvStartFreeReading = tvStartFreeReading;
    this.tvTitle = tvTitle;
    this.tvUserComment = tvUserComment;
    this.tvViews = tvViews;
    this.tvViewsNumber = tvViewsNumber;
    this.viewLocation = viewLocation;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityReaderDefaultAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated with no parent, so its layout_ attributes
    // produce no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderDefaultAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // LayoutParams for the root; attaching is then done by hand below. attachToParent true with a
    // null parent fails with NullPointerException at addView, after inflation has already run.
    View root = inflater.inflate(R.layout.activity_reader_default_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root is already in the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityReaderDefaultAttrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Ids are tried in alphabetical order of their names, and each try uses
    // ViewBindings.findChildViewById, which searches the descendants of rootView but not rootView
    // itself. With tv_title and view_more both absent, the block breaks at tv_title and view_more
    // is never looked up.
    missingId: {
      id = R.id.add_collect;
      AppCompatImageView addCollect = ViewBindings.findChildViewById(rootView, id);
      if (addCollect == null) {
        break missingId;
      }

      id = R.id.book_cover;
      AppCompatImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_blur_view;
      ShapeBlurView bookCoverBlurView = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverBlurView == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.card_book_info;
      CardView cardBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBookInfo == null) {
        break missingId;
      }

      id = R.id.cl_book_detail;
      ConstraintLayout clBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (clBookDetail == null) {
        break missingId;
      }

      id = R.id.cl_user_comment;
      ConstraintLayout clUserComment = ViewBindings.findChildViewById(rootView, id);
      if (clUserComment == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ic_user;
      AppCompatImageView icUser = ViewBindings.findChildViewById(rootView, id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.ic_user_comment;
      AppCompatImageView icUserComment = ViewBindings.findChildViewById(rootView, id);
      if (icUserComment == null) {
        break missingId;
      }

      id = R.id.ih_banner_view;
      InterceptHorFrameLayout ihBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ihBannerView == null) {
        break missingId;
      }

      id = R.id.ll_start_read;
      LinearLayout llStartRead = ViewBindings.findChildViewById(rootView, id);
      if (llStartRead == null) {
        break missingId;
      }

      id = R.id.load_error_vs;
      ViewStub loadErrorVs = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorVs == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ReaderDefaultAttrShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.nsv_book_detail;
      NestedScrollView nsvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvBookDetail == null) {
        break missingId;
      }

      id = R.id.page_container;
      PageContainerView pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.read_back;
      AppCompatImageView readBack = ViewBindings.findChildViewById(rootView, id);
      if (readBack == null) {
        break missingId;
      }

      id = R.id.reader_default_attr;
      BannerViewPager readerDefaultAttr = ViewBindings.findChildViewById(rootView, id);
      if (readerDefaultAttr == null) {
        break missingId;
      }

      id = R.id.rv_book_tag;
      RecyclerView rvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTag == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_chapters;
      PoppinsRegularTextView tvChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tv_chapters_number;
      PoppinsSemiBoldTextView tvChaptersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChaptersNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      PoppinsRegularTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      PoppinsSemiBoldTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_free_reading;
      PoppinsSemiBoldTextView tvStartFreeReading = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFreeReading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      PoppinsRegularTextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_views;
      PoppinsRegularTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tv_views_number;
      PoppinsSemiBoldTextView tvViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsNumber == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_more;
      MoreView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the cast still throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new ActivityReaderDefaultAttrBinding((ConstraintLayout) rootView, addCollect,
          bookCover, bookCoverBlurView, bookName, cardBookInfo, clBookDetail, clUserComment,
          clUserInfo, icUser, icUserComment, ihBannerView, llStartRead, loadErrorVs, loadingShimmer,
          nsvBookDetail, pageContainer, readBack, readerDefaultAttr, rvBookTag, topSpace,
          tvChapters, tvChaptersNumber, tvFollow, tvFollowNumber, tvStartFreeReading, tvTitle,
          tvUserComment, tvViews, tvViewsNumber, viewLocation, viewMore);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName converts it
    // to package:type/entry form, so a missing read_back view yields a message ending in
    // id/read_back.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the @NonNull return contract.
    // A caller that may pass a view from a different layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
