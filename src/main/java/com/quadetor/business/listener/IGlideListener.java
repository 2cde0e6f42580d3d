package com.quadetor.business.listener;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * IGlideListener interface provides callbacks for image loading with Glide library.
 * It allows handling of both successful and failed image loading scenarios.
 */
public interface IGlideListener {

  /**
   * Called when the image has been successfully loaded.
   */
  void onLoaded();

  /**
   * Called when the image loading process has failed.
   * Provides a Glide-specific exception detailing the failure reason.
   *
   * @param e The exception describing the failure, may be null.
   */
  void onFailed(@Nullable GlideException e);

}
