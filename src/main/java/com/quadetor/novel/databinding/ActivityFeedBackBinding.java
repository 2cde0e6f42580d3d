/*
 * View binding for the activity_feed_back layout. inflate builds the layout and hands its root to
 * bind, which looks up thirteen child views by id, in alphabetical order of id name, and passes
 * them with the root to the private constructor. The first id that finds no view ends the lookups
 * and becomes the message of a NullPointerException, so no binding is built with a null field. The
 * root must be a RelativeLayout, as bind casts it to one.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.state.TipLayout;
import com.quadetor.novel.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PoppinsRegularTextView counter;

  /**
   * findChildViewById's result is cast to EditText on assignment, so a view of another type under
   * email_ed throws ClassCastException in bind.
   */
  @NonNull
  public final EditText emailEd;

  @NonNull
  public final PoppinsSemiBoldTextView emailTitle;

  @NonNull
  public final EditText feedbackEd;

  @NonNull
  public final PoppinsRegularTextView imgCom;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final PoppinsSemiBoldTextView questionTitle;

  /**
   * Separate from submitFl, which is looked up by R.id.submit_fl as a FrameLayout.
   */
  @NonNull
  public final PoppinsSemiBoldTextView submitBtn;

  @NonNull
  public final FrameLayout submitFl;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PoppinsSemiBoldTextView uploadPicturesTitle;

  /**
   * A FrameLayout child found by R.id.view_root, separate from the RelativeLayout root held in
   * rootView.
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull PoppinsRegularTextView counter, @NonNull EditText emailEd,
      @NonNull PoppinsSemiBoldTextView emailTitle, @NonNull EditText feedbackEd,
      @NonNull PoppinsRegularTextView imgCom, @NonNull RecyclerView photoRv,
      @NonNull PoppinsSemiBoldTextView questionTitle, @NonNull PoppinsSemiBoldTextView submitBtn,
      @NonNull FrameLayout submitFl, @NonNull TipLayout tipLayout,
      @NonNull CustomTitleBar titleBar, @NonNull PoppinsSemiBoldTextView uploadPicturesTitle,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.counter = counter;
    this.emailEd = emailEd;
    this.emailTitle = emailTitle;
    this.feedbackEd = feedbackEd;
    this.imgCom = imgCom;
    this.photoRv = photoRv;
    this.questionTitle = questionTitle;
    this.submitBtn = submitBtn;
    this.submitFl = submitFl;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.uploadPicturesTitle = uploadPicturesTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With several views missing, only the alphabetically first is reported: if photo_rv and
    // title_bar are both absent, id last holds R.id.photo_rv, the sixth check, because the block
    // exits there before reaching title_bar, the eleventh.
    missingId: {
      id = R.id.counter;
      PoppinsRegularTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.email_ed;
      EditText emailEd = ViewBindings.findChildViewById(rootView, id);
      if (emailEd == null) {
        break missingId;
      }

      id = R.id.email_title;
      PoppinsSemiBoldTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.feedback_ed;
      EditText feedbackEd = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEd == null) {
        break missingId;
      }

      id = R.id.img_com;
      PoppinsRegularTextView imgCom = ViewBindings.findChildViewById(rootView, id);
      if (imgCom == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.question_title;
      PoppinsSemiBoldTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      PoppinsSemiBoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_fl;
      FrameLayout submitFl = ViewBindings.findChildViewById(rootView, id);
      if (submitFl == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upload_pictures_title;
      PoppinsSemiBoldTextView uploadPicturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicturesTitle == null) {
        break missingId;
      }

      id = R.id.view_root;
      FrameLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups; a root of a type other than RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, counter, emailEd, emailTitle,
          feedbackEd, imgCom, photoRv, questionTitle, submitBtn, submitFl, tipLayout, titleBar,
          uploadPicturesTitle, viewRoot);
    }
    // getResourceName expands the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
