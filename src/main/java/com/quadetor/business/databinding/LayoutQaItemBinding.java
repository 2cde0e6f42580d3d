/*
 * Binds a question-and-answer row layout: two text views, an icon and a divider inside a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind finds each of
 * the four children by id and either returns a binding holding all of them or throws, naming the
 * first id not found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

/**
 * Only bind can build an instance, so every field is non-null once the object exists.
 */
public final class LayoutQaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView answerTitle;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final PoppinsMediumTextView questionTitle;

  private LayoutQaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView answerTitle, @NonNull View dividingLine,
      @NonNull ImageView expandIcon, @NonNull PoppinsMediumTextView questionTitle) {
    this.rootView = rootView;
    this.answerTitle = answerTitle;
    this.dividingLine = dividingLine;
    this.expandIcon = expandIcon;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_qa_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run answer_title, dividing_line, expand_icon, question_title. If only expand_icon
    // and question_title are missing, the message names expand_icon.
    missingId: {
      id = R.id.answer_title;
      PoppinsRegularTextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.question_title;
      PoppinsMediumTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new LayoutQaItemBinding((ConstraintLayout) rootView, answerTitle, dividingLine,
          expandIcon, questionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
