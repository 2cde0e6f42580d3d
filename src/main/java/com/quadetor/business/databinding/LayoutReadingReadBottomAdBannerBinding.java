/*
 * Binds the four views of a bottom ad banner that is inflated straight into a caller-given parent
 * rather than into a root of its own. The inflate method adds the layout's views to the parent and
 * then runs bind on the parent itself, so the parent becomes the binding root. bind finds both ad
 * containers, a text view and an image view, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutReadingReadBottomAdBannerBinding implements ViewBinding {
  /**
   * This is the parent handed to inflate, or whatever view was passed to bind, so it is a plain
   * View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdContainerFold;

  @NonNull
  public final PoppinsMediumTextView readNovelsAreFree;

  @NonNull
  public final AppCompatImageView removeAd;

  private LayoutReadingReadBottomAdBannerBinding(@NonNull View rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainerFold,
      @NonNull PoppinsMediumTextView readNovelsAreFree, @NonNull AppCompatImageView removeAd) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flAdContainerFold = flAdContainerFold;
    this.readNovelsAreFree = readNovelsAreFree;
    this.removeAd = removeAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingReadBottomAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check gives a named
    // failure before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so the banner's views
    // land directly inside parent.
    inflater.inflate(R.layout.layout_reading_read_bottom_ad_banner, parent);
    // Binding the parent rather than the inflated view is what makes the banner's views
    // searchable, because they were added under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutReadingReadBottomAdBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order, and id always holds the last one tried, which is the missing
    // one when the block breaks.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container_fold;
      FrameLayout flAdContainerFold = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainerFold == null) {
        break missingId;
      }

      id = R.id.read_novels_are_free;
      PoppinsMediumTextView readNovelsAreFree = ViewBindings.findChildViewById(rootView, id);
      if (readNovelsAreFree == null) {
        break missingId;
      }

      id = R.id.remove_ad;
      AppCompatImageView removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      // No cast is needed, since the root is typed as View and any view with these four children
      // is accepted.
      return new LayoutReadingReadBottomAdBannerBinding(rootView, flAdContainer, flAdContainerFold,
          readNovelsAreFree, removeAd);
    }
    // Example: if remove_ad alone is absent, the message ends in ":id/remove_ad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
