/*
 * Binds R.layout.layout_continue_read_firstpage into an existing parent instead of creating its
 * own root. inflate adds the layout's views directly to that parent and then runs bind on the
 * parent, so getRoot returns the caller's ViewGroup. bind resolves nine children by id, among them
 * a BlurView, several labels, images, a ConstraintLayout and two ViewStubs, and creates the
 * binding only when all nine are present. There is no inflate overload without a parent, so a
 * parent is always required.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

import eightbitlab.com.blurview.BlurView;

public final class LayoutContinueReadFirstpageBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever bind received, here the parent given to inflate,
   * stored without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final PoppinsRegularTextView bookName;

  @NonNull
  public final ImageView closeMainContinueRead;

  @NonNull
  public final RoundedImageView continueBook;

  @NonNull
  public final PoppinsRegularTextView continueReadChapter;

  /**
   * Holds the stub itself. Inflating it replaces the stub in the hierarchy with its layout, this
   * field keeps pointing at the removed stub, and the stub can be inflated only once.
   */
  @NonNull
  public final ViewStub guideLoginVs;

  @NonNull
  public final ViewStub libraryRecommendFlowVs;

  @NonNull
  public final ConstraintLayout mainContinueRead;

  @NonNull
  public final PoppinsRegularTextView readToChapter;

  private LayoutContinueReadFirstpageBinding(@NonNull View rootView, @NonNull BlurView blurView,
      @NonNull PoppinsRegularTextView bookName, @NonNull ImageView closeMainContinueRead,
      @NonNull RoundedImageView continueBook,
      @NonNull PoppinsRegularTextView continueReadChapter, @NonNull ViewStub guideLoginVs,
      @NonNull ViewStub libraryRecommendFlowVs, @NonNull ConstraintLayout mainContinueRead,
      @NonNull PoppinsRegularTextView readToChapter) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bookName = bookName;
    this.closeMainContinueRead = closeMainContinueRead;
    this.continueBook = continueBook;
    this.continueReadChapter = continueReadChapter;
    this.guideLoginVs = guideLoginVs;
    this.libraryRecommendFlowVs = libraryRecommendFlowVs;
    this.mainContinueRead = mainContinueRead;
    this.readToChapter = readToChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContinueReadFirstpageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard for callers that pass null despite @NonNull; it fails with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are added to it at once and the
    // returned view is discarded.
    inflater.inflate(R.layout.layout_continue_read_firstpage, parent);
    // The search runs over the whole parent, so a view already in it with one of these ids could
    // be matched instead of the newly added one; these ids must therefore be unique within parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutContinueReadFirstpageBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsRegularTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.close_main_continue_read;
      ImageView closeMainContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (closeMainContinueRead == null) {
        break missingId;
      }

      id = R.id.continue_book;
      RoundedImageView continueBook = ViewBindings.findChildViewById(rootView, id);
      if (continueBook == null) {
        break missingId;
      }

      id = R.id.continue_read_chapter;
      PoppinsRegularTextView continueReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (continueReadChapter == null) {
        break missingId;
      }

      id = R.id.guide_login_vs;
      ViewStub guideLoginVs = ViewBindings.findChildViewById(rootView, id);
      if (guideLoginVs == null) {
        break missingId;
      }

      id = R.id.library_recommend_flow_vs;
      ViewStub libraryRecommendFlowVs = ViewBindings.findChildViewById(rootView, id);
      if (libraryRecommendFlowVs == null) {
        break missingId;
      }

      id = R.id.main_continue_read;
      ConstraintLayout mainContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (mainContinueRead == null) {
        break missingId;
      }

      id = R.id.read_to_chapter;
      PoppinsRegularTextView readToChapter = ViewBindings.findChildViewById(rootView, id);
      if (readToChapter == null) {
        break missingId;
      }

      // There is no cast here: rootView is stored as the View passed in, so any ViewGroup works as
      // a parent, unlike the bindings above that require a specific root type.
      return new LayoutContinueReadFirstpageBinding(rootView, blurView, bookName,
          closeMainContinueRead, continueBook, continueReadChapter, guideLoginVs,
          libraryRecommendFlowVs, mainContinueRead, readToChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
