/*
 * Builds the application's object graph as a tree of nested components: one app-wide component,
 * one per retained activity scope, and short-lived ones per activity, fragment, view, view model
 * and service, each made through a builder that its parent component hands out. Objects come from
 * SwitchingProvider instances that pick a factory call by an integer id. Providers wrapped in
 * DoubleCheck build their object once and then return it, so app-wide services are shared by
 * everyone and retained-scope repositories are shared by all activities, views and view models
 * under that scope. View-model providers are not wrapped, so they build a fresh object on every
 * request. Providers read sibling fields only when get() is called, so every field must be
 * assigned in initialize before the first get.
 */
package com.quadetor.novel;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.quadetor.business.commercialize.repo.AdCenterRepository;
import com.quadetor.business.component.adapter.gift.GiftsDialogTask;
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog;
import com.quadetor.business.component.dialog.read.task.ReadDialogTask;
import com.quadetor.business.component.dialog.read.task.ReadExitTask;
import com.quadetor.business.component.model.LoginViewModel;
import com.quadetor.business.component.model.LoginViewModel_HiltModules;
import com.quadetor.business.component.model.PremiumMemberViewModel;
import com.quadetor.business.component.model.PremiumMemberViewModel_HiltModules;
import com.quadetor.business.component.model.ReadingReminderViewModel;
import com.quadetor.business.component.model.ReadingReminderViewModel_HiltModules;
import com.quadetor.business.component.model.TopUpViewModel;
import com.quadetor.business.component.model.TopUpViewModel_HiltModules;
import com.quadetor.business.component.tasks.HomeDialogTask;
import com.quadetor.business.component.ui.BtTopUpActivity;
import com.quadetor.business.component.ui.ReadingReminderActivity;
import com.quadetor.business.component.ui.SeeMoreActivity;
import com.quadetor.business.component.ui.login.repo.UserRepo;
import com.quadetor.business.component.ui.me.LoginActivity;
import com.quadetor.business.component.ui.vip.DetailActivity;
import com.quadetor.business.component.ui.vip.TransferActivity;
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity;
import com.quadetor.business.hilt.BusinessModule_ProvidesBusinessRepositoryFactory;
import com.quadetor.business.hilt.BusinessModule_ProvidesReadingReminderRepoFactory;
import com.quadetor.business.hilt.BusinessModule_ProvidesSkuRepositoryFactory;
import com.quadetor.business.hilt.BusinessModule_ProvidesUserRepositoryFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideBusinessServiceFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideGiftsTaskRepoFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideGiftsTaskServiceFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideHomeTaskServiceFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideNetRetrofitFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideReadExitServiceFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideReadExitTaskRepoFactory;
import com.quadetor.business.hilt.SingleNetModule_ProvideTaskRepoFactory;
import com.quadetor.business.network.repo.BusinessRepository;
import com.quadetor.business.network.repo.GiftsTaskRepo;
import com.quadetor.business.network.repo.HomeTaskRepo;
import com.quadetor.business.network.repo.ReadTaskRepo;
import com.quadetor.business.network.repo.ReadingReminderRepo;
import com.quadetor.business.network.repo.SkuRepository;
import com.quadetor.business.network.repo.UserRepository;
import com.quadetor.business.network.service.BusinessService;
import com.quadetor.business.network.service.GiftsTaskService;
import com.quadetor.business.network.service.HomeTaskService;
import com.quadetor.business.network.service.RecommendedService;
import com.quadetor.novel.component.BookTokMainActivity;
import com.quadetor.novel.component.BookTokMainActivity_MembersInjector;
import com.quadetor.novel.component.GiftActivity;
import com.quadetor.novel.component.fragment.ExploreFragment;
import com.quadetor.novel.component.fragment.FeaturedFragment;
import com.quadetor.novel.component.fragment.FeaturedTabFragment;
import com.quadetor.novel.component.fragment.GiftFragment;
import com.quadetor.novel.component.fragment.GiftFragment_MembersInjector;
import com.quadetor.novel.component.fragment.ShelfFragment;
import com.quadetor.novel.component.launcher.LauncherActivity;
import com.quadetor.novel.di.HomeModule_ProvideMainHomeRepoFactory;
import com.quadetor.novel.inbox.InBoxRepository;
import com.quadetor.novel.inbox.InboxModule_ProvidesInBoxRepositoryFactory;
import com.quadetor.novel.inbox.InboxViewModel;
import com.quadetor.novel.inbox.InboxViewModel_HiltModules;
import com.quadetor.novel.repo.MainHomeRepo;
import com.quadetor.novel.viewmodel.ExploreViewModel;
import com.quadetor.novel.viewmodel.ExploreViewModel_HiltModules;
import com.quadetor.novel.viewmodel.FeaturedTabViewModel;
import com.quadetor.novel.viewmodel.FeaturedTabViewModel_HiltModules;
import com.quadetor.novel.viewmodel.FeaturedViewModel;
import com.quadetor.novel.viewmodel.FeaturedViewModel_HiltModules;
import com.quadetor.novel.viewmodel.GiftsAdsViewModel;
import com.quadetor.novel.viewmodel.GiftsAdsViewModel_HiltModules;
import com.quadetor.novel.viewmodel.HomeAdViewModel;
import com.quadetor.novel.viewmodel.HomeAdViewModel_HiltModules;
import com.quadetor.novel.viewmodel.LauncherViewModel;
import com.quadetor.novel.viewmodel.LauncherViewModel_HiltModules;
import com.quadetor.novel.viewmodel.MainViewModel;
import com.quadetor.novel.viewmodel.MainViewModel_HiltModules;
import com.quadetor.read.components.read.ReaderActivity;
import com.quadetor.read.components.read.ReaderActivity_MembersInjector;
import com.quadetor.read.components.read.ReaderDefaultAttrActivity;
import com.quadetor.read.components.read.ReaderDetailActivity;
import com.quadetor.read.components.read.flip.HorizontalModelView;
import com.quadetor.read.components.read.flip.HorizontalModelView_MembersInjector;
import com.quadetor.read.hilt.ReadingModule_ProvidesAdCenterRepositoryFactory;
import com.quadetor.read.hilt.ReadingModule_ProvidesReaderContextFactory;
import com.quadetor.read.hilt.ReadingModule_ProvidesReadingRepositoryFactory;
import com.quadetor.read.records.ReaderContext;
import com.quadetor.read.repo.ReadingRepository;
import com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel;
import com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingAdViewModel;
import com.quadetor.read.viewmodel.read.ReadingAdViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel;
import com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingViewModel;
import com.quadetor.read.viewmodel.read.ReadingViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * create() and builder().build() both return a new SingletonCImpl, and each call starts an
 * independent graph with its own Retrofit, services and repositories.
 */
@DaggerGenerated
public final class DaggerBookTokApplication_HiltComponents_SingletonC {
  /**
   * Returns a fresh builder; builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); two calls yield two graphs whose cached objects are separate.
   */
  public static BookTokApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Only null-checks the argument and returns this so calls can be chained; the module is not
     * kept, and build() works the same whether or not this was called.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call constructs a new SingletonCImpl, whose constructor assigns every provider field
     * before returning.
     */
    public BookTokApplication_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Builds the retained-activity component; every activity, view model and view created under that
   * component reads its cached repositories.
   */
  public static final class ActivityRetainedCBuilder implements BookTokApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonC;

    /**
     * Set by savedStateHandleHolder(); build() requires it to be non-null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // checkNotNull throws NullPointerException here on null, so a null holder is reported at the
      // setter rather than at build time.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if the setter was never called; the new component itself
      // receives only the singleton parent.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build yields a new ActivityRetainedCImpl, so its DoubleCheck caches start empty and
      // produce fresh repositories for this scope.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Builder for a per-activity component; it carries both ancestors so the activity component can
   * reach singleton and retained-scope providers.
   */
  public static final class ActivityCBuilder implements BookTokApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ActivityC build() {
      // Same requirement pattern: the activity must be set, and the component is then built from
      // the two parent references alone.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC);
    }
  }

  /**
   * Fragment component builder; keeps the activity component so fragment code can reuse the
   * activity's view-model factory.
   */
  public static final class FragmentCBuilder implements BookTokApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.FragmentC build() {
      // Requires fragment(...) to have been called; each build makes a separate FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedC, activityC);
    }
  }

  /**
   * Builder for views inside a fragment; its component has no members, so the builder keeps no
   * parent references.
   */
  public static final class ViewWithFragmentCBuilder implements BookTokApplication_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /**
   * Builder for view components; only the retained-scope parent is kept, because
   * HorizontalModelView takes its ReaderContext from there.
   */
  public static final class ViewCBuilder implements BookTokApplication_HiltComponents.ViewC.Builder {
    public final ActivityRetainedCImpl activityRetainedC;

    public View view;

    /**
     * Accepts all three parents to match the call in ActivityCImpl.viewComponentBuilder, but
     * stores only the retained component.
     */
    public ViewCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC) {
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(activityRetainedC);
    }
  }

  /**
   * Builder for one view model's component; getHiltInternalFactoryFactory and
   * getViewModelComponentBuilder each hand out a fresh one.
   */
  public static final class ViewModelCBuilder implements BookTokApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ViewModelC build() {
      // Both checks run in order, so when neither value is set the error names SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component gets only the two parents, and each build creates sixteen new view-model
      // providers.
      return new ViewModelCImpl(singletonC, activityRetainedC);
    }
  }

  /**
   * Service builder; ServiceCImpl has no members, so only a non-null service is required.
   */
  public static final class ServiceCBuilder implements BookTokApplication_HiltComponents.ServiceC.Builder {
    public Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BookTokApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  /**
   * Empty component for fragment-bound views; nothing is injected through it.
   */
  public static final class ViewWithFragmentCImpl extends BookTokApplication_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Fragment component: only GiftFragment gets members here, and view-model lookups are forwarded
   * to the hosting activity's component.
   */
  public static final class FragmentCImpl extends BookTokApplication_HiltComponents.FragmentC {
    public final ActivityCImpl activityC;

    public FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC) {
      // Only the activity component is stored; the other parents are reachable through it.
      this.activityC = activityC;
    }

    /**
     * Does nothing; like the other empty inject methods in this class, the target receives nothing
     * from this component.
     */
    @Override
    public void injectErrorCorrectionChapterDialog(
        ErrorCorrectionChapterDialog errorCorrectionChapterDialog) {
    }

    @Override
    public void injectGiftFragment(GiftFragment giftFragment) {
      // Delegates to the private helper that sets the GiftsDialogTask.
      injectGiftFragment2(giftFragment);
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
    }

    @Override
    public void injectFeaturedFragment(FeaturedFragment featuredFragment) {
    }

    @Override
    public void injectFeaturedTabFragment(FeaturedTabFragment featuredTabFragment) {
    }

    @Override
    public void injectShelfFragment(ShelfFragment shelfFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so a fragment's view models use the same key map and parents as its activity,
      // and thus the same retained-scope repositories.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; the component it builds is empty.
      return new ViewWithFragmentCBuilder();
    }

    private GiftFragment injectGiftFragment2(GiftFragment instance) {
      // A new GiftsDialogTask is built on every injection with no arguments, so tasks are never
      // shared between fragments.
      GiftFragment_MembersInjector.injectGiftsTask(instance, new GiftsDialogTask());
      return instance;
    }
  }

  /**
   * View component: it injects only HorizontalModelView, from the retained-scope ReaderContext.
   */
  public static final class ViewCImpl extends BookTokApplication_HiltComponents.ViewC {
    public final ActivityRetainedCImpl activityRetainedC;

    public ViewCImpl(ActivityRetainedCImpl activityRetainedC) {
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public void injectHorizontalModelView(HorizontalModelView horizontalModelView) {
      injectHorizontalModelView2(horizontalModelView);
    }

    private HorizontalModelView injectHorizontalModelView2(HorizontalModelView instance) {
      // The ReaderContext comes from a DoubleCheck provider in the retained component, so this
      // view, the ReaderActivity under the same scope and the reading view models all see one
      // ReaderContext object.
      HorizontalModelView_MembersInjector.injectReaderContext(instance, activityRetainedC.readerContextProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component: injects BookTokMainActivity and ReaderActivity and serves as the root
   * of view-model creation for its activity.
   */
  public static final class ActivityCImpl extends BookTokApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    /**
     * Self reference set at field initialization and passed to child builders as the activity
     * parent.
     */
    public final ActivityCImpl activityC = this;

    public ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    /**
     * No members are set for this activity; the other empty inject methods below behave the same
     * way.
     */
    @Override
    public void injectBtTopUpActivity(BtTopUpActivity btTopUpActivity) {
    }

    @Override
    public void injectBookTokMainActivity(BookTokMainActivity bookTokMainActivity) {
      // Delegates to the private helper that wires the home dialog task and repository.
      injectBookTokMainActivity2(bookTokMainActivity);
    }

    @Override
    public void injectDetailActivity(DetailActivity detailActivity) {
    }

    @Override
    public void injectGiftActivity(GiftActivity giftActivity) {
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectPremiumMemberActivity(PremiumMemberActivity premiumMemberActivity) {
    }

    @Override
    public void injectReaderActivity(ReaderActivity readerActivity) {
      // Delegates to the helper that sets the ReaderContext and the two reading tasks.
      injectReaderActivity2(readerActivity);
    }

    @Override
    public void injectReaderDefaultAttrActivity(
        ReaderDefaultAttrActivity readerDefaultAttrActivity) {
    }

    @Override
    public void injectReaderDetailActivity(ReaderDetailActivity readerDetailActivity) {
    }

    @Override
    public void injectReadingReminderActivity(ReadingReminderActivity readingReminderActivity) {
    }

    @Override
    public void injectSeeMoreActivity(SeeMoreActivity seeMoreActivity) {
    }

    @Override
    public void injectTransferActivity(TransferActivity transferActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder over this activity's parents, so every
      // view model built through this factory draws on the same retained-scope repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are fully qualified class names held as strings, and LazyClassKeyMap matches Class
      // lookups against them by name. Each of the 16 names also appears in
      // ViewModelCImpl.getHiltViewModelMap; a name added here without a matching provider there
      // would list a view model that cannot be built. The Boolean values come from each
      // KeyModule.provide().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(16)
          .put("com.quadetor.novel.viewmodel.ExploreViewModel", ExploreViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.FeaturedTabViewModel", FeaturedTabViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.FeaturedViewModel", FeaturedViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.GiftsAdsViewModel", GiftsAdsViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.HomeAdViewModel", HomeAdViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.inbox.InboxViewModel", InboxViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.LauncherViewModel", LauncherViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.business.component.model.LoginViewModel", LoginViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.novel.viewmodel.MainViewModel", MainViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.business.component.model.PremiumMemberViewModel", PremiumMemberViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel", ReaderDefaultAttrViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.read.viewmodel.read.ReadingAdViewModel", ReadingAdViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel", ReadingAutoChapterViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.business.component.model.ReadingReminderViewModel", ReadingReminderViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.read.viewmodel.read.ReadingViewModel", ReadingViewModel_HiltModules.KeyModule.provide())
          .put("com.quadetor.business.component.model.TopUpViewModel", TopUpViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder each time, carrying this component as the fragment's activity parent.
      return new FragmentCBuilder(singletonC, activityRetainedC, activityC);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Passes all three parents; ViewCBuilder keeps only the retained one.
      return new ViewCBuilder(singletonC, activityRetainedC, activityC);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Builds the same kind of builder that getHiltInternalFactoryFactory uses, but as a separate
      // instance.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    private BookTokMainActivity injectBookTokMainActivity2(BookTokMainActivity instance) {
      // The task and the activity's own taskRepo field receive the same HomeTaskRepo, because the
      // singleton provider is cached; only the HomeDialogTask is new per injection. Example: two
      // main-activity instances get two tasks but one shared repo.
      BookTokMainActivity_MembersInjector.injectMHomeDialogTask(instance, new HomeDialogTask(singletonC.homeTaskRepoProvider.get()));
      BookTokMainActivity_MembersInjector.injectTaskRepo(instance, singletonC.homeTaskRepoProvider.get());
      return instance;
    }

    private ReaderActivity injectReaderActivity2(ReaderActivity instance) {
      // Set first so the activity holds the same ReaderContext its views and view models get from
      // this retained scope.
      ReaderActivity_MembersInjector.injectReaderContext(instance, activityRetainedC.readerContextProvider.get());
      // The dialog task reuses the app-wide HomeTaskRepo that BookTokMainActivity also receives.
      ReaderActivity_MembersInjector.injectMReadDialogTask(instance, new ReadDialogTask(singletonC.homeTaskRepoProvider.get()));
      // The exit task gets the app-wide ReadTaskRepo, built on first use from RecommendedService
      // and the shared Retrofit.
      ReaderActivity_MembersInjector.injectMReadExitTask(instance, new ReadExitTask(singletonC.readingTaskRepoProvider.get()));
      return instance;
    }
  }

  /**
   * View-model component: holds one provider per view model, exposed as a class-name map that the
   * view-model factory reads.
   */
  public static final class ViewModelCImpl extends BookTokApplication_HiltComponents.ViewModelC {
    /**
     * Kept because LoginViewModel reaches businessServiceProvider through
     * viewModelCImpl.singletonC; the retained parent lives only inside each SwitchingProvider.
     */
    public final SingletonCImpl singletonC;

    public Provider<ExploreViewModel> exploreViewModelProvider;

    public Provider<FeaturedTabViewModel> featuredTabViewModelProvider;

    public Provider<FeaturedViewModel> featuredViewModelProvider;

    public Provider<GiftsAdsViewModel> giftsAdsViewModelProvider;

    public Provider<HomeAdViewModel> homeAdViewModelProvider;

    public Provider<InboxViewModel> inboxViewModelProvider;

    public Provider<LauncherViewModel> launcherViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<PremiumMemberViewModel> premiumMemberViewModelProvider;

    public Provider<ReaderDefaultAttrViewModel> readerDefaultAttrViewModelProvider;

    public Provider<ReadingAdViewModel> readingAdViewModelProvider;

    public Provider<ReadingAutoChapterViewModel> readingAutoChapterViewModelProvider;

    public Provider<ReadingReminderViewModel> readingReminderViewModelProvider;

    public Provider<ReadingViewModel> readingViewModelProvider;

    public Provider<TopUpViewModel> topUpViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;

      // Runs inside the constructor, so all sixteen fields are set before getHiltViewModelMap can
      // read them.
      initialize(activityRetainedC);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedCImpl activityRetainedC) {
      // None of these providers is wrapped in DoubleCheck, so each get() builds a new view model.
      // Ids 0 to 15 follow the alphabetical order of the map keys and must match the cases in
      // SwitchingProvider.get.
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 0);
      this.featuredTabViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 1);
      this.featuredViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 2);
      this.giftsAdsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 3);
      this.homeAdViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 4);
      this.inboxViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 5);
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 7);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 8);
      this.premiumMemberViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 9);
      this.readerDefaultAttrViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 10);
      this.readingAdViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 11);
      this.readingAutoChapterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 12);
      this.readingReminderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 13);
      this.readingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 14);
      this.topUpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, this, 15);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no view model here is built with assisted arguments.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Raw Provider casts let the typed fields serve as javax.inject.Provider<ViewModel> values.
      // Names and order match getViewModelKeys, and a class not listed here has no entry.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put("com.quadetor.novel.viewmodel.ExploreViewModel", ((Provider) exploreViewModelProvider)).put("com.quadetor.novel.viewmodel.FeaturedTabViewModel", ((Provider) featuredTabViewModelProvider)).put("com.quadetor.novel.viewmodel.FeaturedViewModel", ((Provider) featuredViewModelProvider)).put("com.quadetor.novel.viewmodel.GiftsAdsViewModel", ((Provider) giftsAdsViewModelProvider)).put("com.quadetor.novel.viewmodel.HomeAdViewModel", ((Provider) homeAdViewModelProvider)).put("com.quadetor.novel.inbox.InboxViewModel", ((Provider) inboxViewModelProvider)).put("com.quadetor.novel.viewmodel.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("com.quadetor.business.component.model.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.quadetor.novel.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.quadetor.business.component.model.PremiumMemberViewModel", ((Provider) premiumMemberViewModelProvider)).put("com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel", ((Provider) readerDefaultAttrViewModelProvider)).put("com.quadetor.read.viewmodel.read.ReadingAdViewModel", ((Provider) readingAdViewModelProvider)).put("com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel", ((Provider) readingAutoChapterViewModelProvider)).put("com.quadetor.business.component.model.ReadingReminderViewModel", ((Provider) readingReminderViewModelProvider)).put("com.quadetor.read.viewmodel.read.ReadingViewModel", ((Provider) readingViewModelProvider)).put("com.quadetor.business.component.model.TopUpViewModel", ((Provider) topUpViewModelProvider)).build());
    }

    /**
     * Builds one view model per get() by switching on id, pulling its dependencies from the
     * singleton or retained-scope providers at call time.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final ActivityRetainedCImpl activityRetainedC;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(). It must agree with the type T chosen at construction, because
       * the cast is unchecked and a mismatch fails only as a ClassCastException where the caller
       * uses the result.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 14 yields a ReadingViewModel from four retained-scope providers; if those
        // have already been read, only the view model itself is new.
        switch (id) {
          case 0: // com.quadetor.novel.viewmodel.ExploreViewModel
          // The three home-feed view models share the one app-wide MainHomeRepo.
          return (T) new ExploreViewModel(singletonC.mainHomeRepoProvider.get());

          case 1: // com.quadetor.novel.viewmodel.FeaturedTabViewModel
          return (T) new FeaturedTabViewModel(singletonC.mainHomeRepoProvider.get());

          case 2: // com.quadetor.novel.viewmodel.FeaturedViewModel
          return (T) new FeaturedViewModel(singletonC.mainHomeRepoProvider.get());

          case 3: // com.quadetor.novel.viewmodel.GiftsAdsViewModel
          // GiftsTaskRepo is app-wide while UserRepository is per retained scope, so view models
          // in two separate scopes share gift data but not the user repository.
          return (T) new GiftsAdsViewModel(singletonC.giftsTaskRepoProvider.get(), activityRetainedC.userRepositoryProvider.get());

          case 4: // com.quadetor.novel.viewmodel.HomeAdViewModel
          return (T) new HomeAdViewModel(singletonC.giftsTaskRepoProvider.get(), activityRetainedC.userRepositoryProvider.get());

          case 5: // com.quadetor.novel.inbox.InboxViewModel
          return (T) new InboxViewModel(activityRetainedC.inBoxRepositoryProvider.get());

          case 6: // com.quadetor.novel.viewmodel.LauncherViewModel
          return (T) new LauncherViewModel(activityRetainedC.businessRepositoryProvider.get());

          case 7: // com.quadetor.business.component.model.LoginViewModel
          // UserRepo is not cached: each LoginViewModel gets its own UserRepo around the shared
          // BusinessService. viewModelCImpl.singletonC is the same object as singletonC.
          return (T) new LoginViewModel(new UserRepo(viewModelCImpl.singletonC.businessServiceProvider.get()), activityRetainedC.userRepositoryProvider.get());

          case 8: // com.quadetor.novel.viewmodel.MainViewModel
          // Takes no dependencies.
          return (T) new MainViewModel();

          case 9: // com.quadetor.business.component.model.PremiumMemberViewModel
          return (T) new PremiumMemberViewModel(activityRetainedC.skuRepositoryProvider.get(), activityRetainedC.userRepositoryProvider.get());

          case 10: // com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel
          return (T) new ReaderDefaultAttrViewModel(activityRetainedC.readingRepositoryProvider.get());

          case 11: // com.quadetor.read.viewmodel.read.ReadingAdViewModel
          return (T) new ReadingAdViewModel(activityRetainedC.adCenterRepositoryProvider.get(), activityRetainedC.userRepositoryProvider.get());

          case 12: // com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel
          // Shares the retained ReaderContext with ReaderActivity and HorizontalModelView.
          return (T) new ReadingAutoChapterViewModel(activityRetainedC.readingRepositoryProvider.get(), activityRetainedC.readerContextProvider.get());

          case 13: // com.quadetor.business.component.model.ReadingReminderViewModel
          return (T) new ReadingReminderViewModel(activityRetainedC.readingReminderRepoProvider.get());

          case 14: // com.quadetor.read.viewmodel.read.ReadingViewModel
          return (T) new ReadingViewModel(activityRetainedC.readingRepositoryProvider.get(), activityRetainedC.skuRepositoryProvider.get(), activityRetainedC.userRepositoryProvider.get(), activityRetainedC.readerContextProvider.get());

          case 15: // com.quadetor.business.component.model.TopUpViewModel
          return (T) new TopUpViewModel(activityRetainedC.businessRepositoryProvider.get());

          // Any id outside 0 to 15 throws an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component: each instance caches its own repositories and ReaderContext,
   * which the activities, views and view models created beneath it share.
   */
  public static final class ActivityRetainedCImpl extends BookTokApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonC;

    /**
     * Self reference assigned before the constructor body runs, so activityComponentBuilder can
     * pass it on.
     */
    public final ActivityRetainedCImpl activityRetainedC = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public Provider<ReaderContext> readerContextProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<InBoxRepository> inBoxRepositoryProvider;

    public Provider<BusinessRepository> businessRepositoryProvider;

    public Provider<SkuRepository> skuRepositoryProvider;

    public Provider<ReadingRepository> readingRepositoryProvider;

    public Provider<AdCenterRepository> adCenterRepositoryProvider;

    public Provider<ReadingReminderRepo> readingReminderRepoProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;

      // Must finish before any provider is read. These SwitchingProviders need no parents because
      // every factory they call takes no arguments.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each provider is wrapped in DoubleCheck, so the first get() runs the factory and later
      // calls return that same object for this component's lifetime; a new ActivityRetainedCImpl
      // starts over. Here the ids follow field order, 0 to 8.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(0));
      this.readerContextProvider = DoubleCheck.provider(new SwitchingProvider<ReaderContext>(1));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(2));
      this.inBoxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InBoxRepository>(3));
      this.businessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BusinessRepository>(4));
      this.skuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SkuRepository>(5));
      this.readingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReadingRepository>(6));
      this.adCenterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdCenterRepository>(7));
      this.readingReminderRepoProvider = DoubleCheck.provider(new SwitchingProvider<ReadingReminderRepo>(8));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity built from this scope shares the retained caches.
      return new ActivityCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cached like the rest, so repeated calls return one lifecycle object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Chooses the factory in get(); unmatched ids throw an AssertionError.
       */
      public final int id;

      public SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.quadetor.read.records.ReaderContext
          // The reading context is scoped here rather than app-wide, so each retained scope has
          // its own.
          return (T) ReadingModule_ProvidesReaderContextFactory.providesReaderContext();

          case 2: // com.quadetor.business.network.repo.UserRepository
          return (T) BusinessModule_ProvidesUserRepositoryFactory.providesUserRepository();

          case 3: // com.quadetor.novel.inbox.InBoxRepository
          return (T) InboxModule_ProvidesInBoxRepositoryFactory.providesInBoxRepository();

          case 4: // com.quadetor.business.network.repo.BusinessRepository
          return (T) BusinessModule_ProvidesBusinessRepositoryFactory.providesBusinessRepository();

          case 5: // com.quadetor.business.network.repo.SkuRepository
          return (T) BusinessModule_ProvidesSkuRepositoryFactory.providesSkuRepository();

          case 6: // com.quadetor.read.repo.ReadingRepository
          return (T) ReadingModule_ProvidesReadingRepositoryFactory.providesReadingRepository();

          case 7: // com.quadetor.business.commercialize.repo.AdCenterRepository
          return (T) ReadingModule_ProvidesAdCenterRepositoryFactory.providesAdCenterRepository();

          case 8: // com.quadetor.business.network.repo.ReadingReminderRepo
          return (T) BusinessModule_ProvidesReadingReminderRepoFactory.providesReadingReminderRepo();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no members.
   */
  public static final class ServiceCImpl extends BookTokApplication_HiltComponents.ServiceC {
  }

  /**
   * App-wide component: owns Retrofit and the services and repositories built on it, all cached
   * for the life of this object.
   */
  public static final class SingletonCImpl extends BookTokApplication_HiltComponents.SingletonC {
    /**
     * Set with the field initializers, before the constructor calls initialize, so providers
     * receive a non-null parent.
     */
    public final SingletonCImpl singletonC = this;

    /**
     * One Retrofit is shared by all four services built from it.
     */
    public Provider<Retrofit> retrofitProvider;

    public Provider<HomeTaskService> homeTaskServiceProvider;

    public Provider<HomeTaskRepo> homeTaskRepoProvider;

    public Provider<RecommendedService> readExitServiceProvider;

    public Provider<ReadTaskRepo> readingTaskRepoProvider;

    public Provider<MainHomeRepo> mainHomeRepoProvider;

    public Provider<GiftsTaskService> giftsTaskServiceProvider;

    public Provider<GiftsTaskRepo> giftsTaskRepoProvider;

    public Provider<BusinessService> businessServiceProvider;

    public SingletonCImpl() {

      // Assigns every provider field; nothing is built until a get() call.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Fields are assigned in dependency order, but ids are not sequential: Retrofit uses id 2
      // and HomeTaskRepo uses id 0. Each id must match its case in SwitchingProvider.get. The
      // assignment order does not affect construction, because get() reads fields only when
      // called.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 2));
      this.homeTaskServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeTaskService>(singletonC, 1));
      // Trace of the first homeTaskRepoProvider.get(): case 0 asks homeTaskServiceProvider, case 1
      // asks retrofitProvider, and case 2 builds Retrofit. All three results are then cached, and
      // a later ReadTaskRepo request reuses that Retrofit.
      this.homeTaskRepoProvider = DoubleCheck.provider(new SwitchingProvider<HomeTaskRepo>(singletonC, 0));
      this.readExitServiceProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedService>(singletonC, 4));
      this.readingTaskRepoProvider = DoubleCheck.provider(new SwitchingProvider<ReadTaskRepo>(singletonC, 3));
      this.mainHomeRepoProvider = DoubleCheck.provider(new SwitchingProvider<MainHomeRepo>(singletonC, 5));
      this.giftsTaskServiceProvider = DoubleCheck.provider(new SwitchingProvider<GiftsTaskService>(singletonC, 7));
      this.giftsTaskRepoProvider = DoubleCheck.provider(new SwitchingProvider<GiftsTaskRepo>(singletonC, 6));
      this.businessServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusinessService>(singletonC, 8));
    }

    /**
     * No fields of the application are set.
     */
    @Override
    public void injectBookTokApplication(BookTokApplication bookTokApplication) {
    }

    /**
     * Returns an empty set; no module adds a value to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder per call; each build creates a separate retained scope with its own caches.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonC);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.quadetor.business.network.repo.HomeTaskRepo
          // Each repository is built from its service, which is built from the cached Retrofit, so
          // a first request here can create up to three objects and later requests create none.
          return (T) SingleNetModule_ProvideTaskRepoFactory.provideTaskRepo(singletonC.homeTaskServiceProvider.get());

          case 1: // com.quadetor.business.network.service.HomeTaskService
          return (T) SingleNetModule_ProvideHomeTaskServiceFactory.provideHomeTaskService(singletonC.retrofitProvider.get());

          case 2: // retrofit2.Retrofit
          // Runs once per SingletonCImpl, because retrofitProvider is wrapped in DoubleCheck.
          return (T) SingleNetModule_ProvideNetRetrofitFactory.provideNetRetrofit();

          case 3: // com.quadetor.business.network.repo.ReadTaskRepo
          return (T) SingleNetModule_ProvideReadExitTaskRepoFactory.provideReadExitTaskRepo(singletonC.readExitServiceProvider.get());

          case 4: // com.quadetor.business.network.service.RecommendedService
          return (T) SingleNetModule_ProvideReadExitServiceFactory.provideReadExitService(singletonC.retrofitProvider.get());

          case 5: // com.quadetor.novel.repo.MainHomeRepo
          // MainHomeRepo is built without any network service from this component.
          return (T) HomeModule_ProvideMainHomeRepoFactory.provideMainHomeRepo();

          case 6: // com.quadetor.business.network.repo.GiftsTaskRepo
          return (T) SingleNetModule_ProvideGiftsTaskRepoFactory.provideGiftsTaskRepo(singletonC.giftsTaskServiceProvider.get());

          case 7: // com.quadetor.business.network.service.GiftsTaskService
          return (T) SingleNetModule_ProvideGiftsTaskServiceFactory.provideGiftsTaskService(singletonC.retrofitProvider.get());

          case 8: // com.quadetor.business.network.service.BusinessService
          return (T) SingleNetModule_ProvideBusinessServiceFactory.provideBusinessService(singletonC.retrofitProvider.get());

          // Any unknown id throws an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
