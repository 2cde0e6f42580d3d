/*
 * Sets HorizontalModelView's readerContext field from a Provider. create and the constructor only
 * store the provider. Each injectMembers call asks it for a value and writes that value into the
 * field through the static injectReaderContext.
 */
package com.quadetor.read.components.read.flip;

import com.quadetor.read.records.ReaderContext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills HorizontalModelView's injected readerContext (the retained component's instance, shared
 * with the hosting ReaderActivity).
 */
@QualifierMetadata
@DaggerGenerated
public final class HorizontalModelView_MembersInjector implements MembersInjector<HorizontalModelView> {
  private final Provider<ReaderContext> readerContextProvider;

  public HorizontalModelView_MembersInjector(Provider<ReaderContext> readerContextProvider) {
    this.readerContextProvider = readerContextProvider;
  }

  public static MembersInjector<HorizontalModelView> create(
      Provider<ReaderContext> readerContextProvider) {
    return new HorizontalModelView_MembersInjector(readerContextProvider);
  }

  @Override
  public void injectMembers(HorizontalModelView instance) {
    // get runs once per injected view, so the binding's scope decides whether views share one
    // ReaderContext.
    injectReaderContext(instance, readerContextProvider.get());
  }

  @InjectedFieldSignature("com.quadetor.read.components.read.flip.HorizontalModelView.readerContext")
  public static void injectReaderContext(HorizontalModelView instance,
      ReaderContext readerContext) {
    // A direct field write, so readerContext must not be private, and it is set only after the
    // view has been constructed.
    instance.readerContext = readerContext;
  }
}
