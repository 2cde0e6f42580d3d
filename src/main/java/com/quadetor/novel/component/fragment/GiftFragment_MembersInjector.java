/*
 * Dagger members injector that sets the giftsTask field on a GiftFragment from a provider. The
 * field can be set through injectMembers or by calling the static setter directly.
 */
package com.quadetor.novel.component.fragment;

import com.quadetor.business.component.adapter.gift.GiftsDialogTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GiftFragment_MembersInjector implements MembersInjector<GiftFragment> {
  public final Provider<GiftsDialogTask> giftsTaskProvider;

  public GiftFragment_MembersInjector(
      Provider<GiftsDialogTask> giftsTaskProvider) {
    this.giftsTaskProvider = giftsTaskProvider;
  }

  public static MembersInjector<GiftFragment> create(
      Provider<GiftsDialogTask> giftsTaskProvider) {
    return new GiftFragment_MembersInjector(giftsTaskProvider);}

  @Override
  public void injectMembers(GiftFragment instance) {
    // The provider's get is called on every injection, so whether fragments share one
    // GiftsDialogTask depends on how that provider is scoped.
    injectGiftsTask(instance, giftsTaskProvider.get());
  }

  @InjectedFieldSignature("com.quadetor.novel.component.fragment.GiftFragment.giftsTask")
  public static void injectGiftsTask(GiftFragment instance, GiftsDialogTask giftsTask) {
    // The field is assigned directly, so giftsTask must stay non-private in GiftFragment for this
    // to compile.
    instance.giftsTask = giftsTask;
  }
}
