/*
 * Declares the injection entry point for ErrorCorrectionChapterDialog in the fragment component;
 * Hilt_ErrorCorrectionChapterDialog casts its component to this interface and calls the method
 * once on attach.
 */
package com.quadetor.business.component.dialog.read.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ErrorCorrectionChapterDialog.class
)
public interface ErrorCorrectionChapterDialog_GeneratedInjector {
  void injectErrorCorrectionChapterDialog(
      ErrorCorrectionChapterDialog errorCorrectionChapterDialog);
}
