/*
 * Fills ReaderActivity's three injected fields from Dagger providers. The constructor or create
 * stores one provider per field. injectMembers asks each provider for a value and writes it
 * through the matching static setter, which generated components can also call directly.
 */
package com.quadetor.read.components.read;

import com.quadetor.business.component.dialog.read.task.ReadDialogTask;
import com.quadetor.business.component.dialog.read.task.ReadExitTask;
import com.quadetor.read.records.ReaderContext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  /**
   * Each provider is consulted on every injectMembers call, so whether instances are shared
   * depends on the provider's scope, not on this class.
   */
  private final Provider<ReaderContext> readerContextProvider;

  private final Provider<ReadDialogTask> mReadDialogTaskProvider;

  private final Provider<ReadExitTask> mReadExitTaskProvider;

  public ReaderActivity_MembersInjector(Provider<ReaderContext> readerContextProvider,
      Provider<ReadDialogTask> mReadDialogTaskProvider,
      Provider<ReadExitTask> mReadExitTaskProvider) {
    this.readerContextProvider = readerContextProvider;
    this.mReadDialogTaskProvider = mReadDialogTaskProvider;
    this.mReadExitTaskProvider = mReadExitTaskProvider;
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<ReaderContext> readerContextProvider,
      Provider<ReadDialogTask> mReadDialogTaskProvider,
      Provider<ReadExitTask> mReadExitTaskProvider) {
    return new ReaderActivity_MembersInjector(readerContextProvider, mReadDialogTaskProvider, mReadExitTaskProvider);
  }

  /**
   * Expects a non-null instance; a null one fails with NullPointerException at the first field
   * write.
   */
  @Override
  public void injectMembers(ReaderActivity instance) {
    // Fields are set in a fixed order: reader context, dialog task, exit task. A provider that
    // throws leaves the later fields unset.
    injectReaderContext(instance, readerContextProvider.get());
    injectMReadDialogTask(instance, mReadDialogTaskProvider.get());
    injectMReadExitTask(instance, mReadExitTaskProvider.get());
  }

  @InjectedFieldSignature("com.quadetor.read.components.read.ReaderActivity.readerContext")
  public static void injectReaderContext(ReaderActivity instance, ReaderContext readerContext) {
    // Writes the field directly, so ReaderActivity.readerContext must stay visible to this
    // package.
    instance.readerContext = readerContext;
  }

  @InjectedFieldSignature("com.quadetor.read.components.read.ReaderActivity.mReadDialogTask")
  public static void injectMReadDialogTask(ReaderActivity instance,
      ReadDialogTask mReadDialogTask) {
    instance.mReadDialogTask = mReadDialogTask;
  }

  @InjectedFieldSignature("com.quadetor.read.components.read.ReaderActivity.mReadExitTask")
  public static void injectMReadExitTask(ReaderActivity instance, ReadExitTask mReadExitTask) {
    instance.mReadExitTask = mReadExitTask;
  }
}
