/*
 * Declares the dependency-injection component tree behind the app's Hilt setup: a root singleton
 * component, an activity-retained child, and under it activity, ViewModel, fragment, view,
 * view-with-fragment and service components. Parent and child links come from the small builder
 * modules at the end, since each names one subcomponent, and listing such a module in a
 * component's modules makes that subcomponent its child. Each component carries a scope
 * annotation, so a scoped binding lives exactly as long as one instance of its component.
 * Activities, fragments and views named among the injector interfaces get their @Inject fields
 * filled by the matching component.
 */
package com.quadetor.novel;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog;
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog_GeneratedInjector;
import com.quadetor.business.component.model.LoginViewModel_HiltModules;
import com.quadetor.business.component.model.PremiumMemberViewModel_HiltModules;
import com.quadetor.business.component.model.ReadingReminderViewModel_HiltModules;
import com.quadetor.business.component.model.TopUpViewModel_HiltModules;
import com.quadetor.business.component.ui.BtTopUpActivity;
import com.quadetor.business.component.ui.BtTopUpActivity_GeneratedInjector;
import com.quadetor.business.component.ui.ReadingReminderActivity;
import com.quadetor.business.component.ui.ReadingReminderActivity_GeneratedInjector;
import com.quadetor.business.component.ui.SeeMoreActivity;
import com.quadetor.business.component.ui.SeeMoreActivity_GeneratedInjector;
import com.quadetor.business.component.ui.me.LoginActivity;
import com.quadetor.business.component.ui.me.LoginActivity_GeneratedInjector;
import com.quadetor.business.component.ui.vip.DetailActivity;
import com.quadetor.business.component.ui.vip.DetailActivity_GeneratedInjector;
import com.quadetor.business.component.ui.vip.TransferActivity;
import com.quadetor.business.component.ui.vip.TransferActivity_GeneratedInjector;
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity;
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity_GeneratedInjector;
import com.quadetor.business.hilt.BusinessModule;
import com.quadetor.business.hilt.SingleNetModule;
import com.quadetor.novel.component.BookTokMainActivity;
import com.quadetor.novel.component.BookTokMainActivity_GeneratedInjector;
import com.quadetor.novel.component.GiftActivity;
import com.quadetor.novel.component.GiftActivity_GeneratedInjector;
import com.quadetor.novel.component.fragment.ExploreFragment;
import com.quadetor.novel.component.fragment.ExploreFragment_GeneratedInjector;
import com.quadetor.novel.component.fragment.FeaturedFragment;
import com.quadetor.novel.component.fragment.FeaturedFragment_GeneratedInjector;
import com.quadetor.novel.component.fragment.FeaturedTabFragment;
import com.quadetor.novel.component.fragment.FeaturedTabFragment_GeneratedInjector;
import com.quadetor.novel.component.fragment.GiftFragment;
import com.quadetor.novel.component.fragment.GiftFragment_GeneratedInjector;
import com.quadetor.novel.component.fragment.ShelfFragment;
import com.quadetor.novel.component.fragment.ShelfFragment_GeneratedInjector;
import com.quadetor.novel.component.launcher.LauncherActivity;
import com.quadetor.novel.component.launcher.LauncherActivity_GeneratedInjector;
import com.quadetor.novel.di.HomeModule;
import com.quadetor.novel.inbox.InboxModule;
import com.quadetor.novel.inbox.InboxViewModel_HiltModules;
import com.quadetor.novel.viewmodel.ExploreViewModel_HiltModules;
import com.quadetor.novel.viewmodel.FeaturedTabViewModel_HiltModules;
import com.quadetor.novel.viewmodel.FeaturedViewModel_HiltModules;
import com.quadetor.novel.viewmodel.GiftsAdsViewModel_HiltModules;
import com.quadetor.novel.viewmodel.HomeAdViewModel_HiltModules;
import com.quadetor.novel.viewmodel.LauncherViewModel_HiltModules;
import com.quadetor.novel.viewmodel.MainViewModel_HiltModules;
import com.quadetor.read.components.read.ReaderActivity_GeneratedInjector;
import com.quadetor.read.components.read.ReaderDefaultAttrActivity_GeneratedInjector;
import com.quadetor.read.components.read.ReaderDetailActivity_GeneratedInjector;
import com.quadetor.read.components.read.flip.HorizontalModelView;
import com.quadetor.read.components.read.flip.HorizontalModelView_GeneratedInjector;
import com.quadetor.read.hilt.ReadingModule;
import com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingAdViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingAutoChapterViewModel_HiltModules;
import com.quadetor.read.viewmodel.read.ReadingViewModel_HiltModules;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Only a holder for nested types: SingletonC is the root, ServiceC and ActivityRetainedC hang
 * under it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under ActivityC,
 * and ViewWithFragmentC under FragmentC.
 */
public final class BookTokApplication_HiltComponents {
  /**
   * Component for a view created inside a fragment; as a child of FragmentC it can draw on
   * fragment, activity, retained and singleton bindings. It lists no injector interfaces, so no
   * view type is injected through it directly.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule, with
   * ViewWithFragmentC as its own child through the module named here. Fragment-scoped bindings are
   * shared within one fragment instance, not across fragments or with the host activity.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ErrorCorrectionChapterDialog_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      FeaturedFragment_GeneratedInjector,
      FeaturedTabFragment_GeneratedInjector,
      GiftFragment_GeneratedInjector,
      ShelfFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Backs the fragment's default ViewModel factory, so ViewModels requested through it are
     * created by Hilt from the key set and ViewModel map declared further down.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectErrorCorrectionChapterDialog(ErrorCorrectionChapterDialog dialog);

    @Override
    public abstract void injectExploreFragment(ExploreFragment fragment);

    @Override
    public abstract void injectFeaturedFragment(FeaturedFragment fragment);

    @Override
    public abstract void injectFeaturedTabFragment(FeaturedTabFragment fragment);

    @Override
    public abstract void injectGiftFragment(GiftFragment fragment);

    @Override
    public abstract void injectShelfFragment(ShelfFragment fragment);

    /**
     * Lets a view attached to one of these fragments build a ViewWithFragmentC under this
     * fragment's component, so it shares this fragment's scoped objects.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * The Fragment instance becomes injectable within this component and its child, and must be
       * set before build().
       */
      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
  }

  /**
   * View-level component, a child of ActivityC, so views built through it see activity, retained
   * and singleton bindings but no fragment ones. HorizontalModelView is the one view type injected
   * here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements HorizontalModelView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Override
    public abstract void injectHorizontalModelView(HorizontalModelView view);

    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Built once per ViewModel and a child of ActivityRetainedC, so a ViewModel can use
   * retained-scoped bindings but not the Activity. Each BindsModule adds one ViewModel's provider
   * to the map below. All sixteen have a matching KeyModule in ActivityRetainedC, and a new
   * ViewModel needs entries in both lists to be created by Hilt.
   */
  @Subcomponent(
      modules = {
          ExploreViewModel_HiltModules.BindsModule.class,
          FeaturedTabViewModel_HiltModules.BindsModule.class,
          FeaturedViewModel_HiltModules.BindsModule.class,
          GiftsAdsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeAdViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          LauncherViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PremiumMemberViewModel_HiltModules.BindsModule.class,
          ReaderDefaultAttrViewModel_HiltModules.BindsModule.class,
          ReadingAdViewModel_HiltModules.BindsModule.class,
          ReadingAutoChapterViewModel_HiltModules.BindsModule.class,
          ReadingReminderViewModel_HiltModules.BindsModule.class,
          ReadingViewModel_HiltModules.BindsModule.class,
          TopUpViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Map of ViewModels that take assisted arguments, consulted by HiltViewModelFactory alongside
    // the plain map below.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map getHiltViewModelAssistedMap();

    // Maps each ViewModel key to its provider; HiltViewModelFactory reads it from a freshly built
    // ViewModelC to create the requested ViewModel.
    @Override
    @HiltViewModelMap
    public abstract Map getHiltViewModelMap();

    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Each ViewModel gets its own SavedStateHandle and a ViewModelLifecycle that ends when that
       * ViewModel is cleared, releasing its ViewModelScoped objects. Both must be bound before
       * build().
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC, owning the builders for FragmentC and
   * ViewC. One instance serves one Activity instance, whereas its retained parent outlives
   * configuration changes, so activity-scoped objects are rebuilt on rotation.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements BtTopUpActivity_GeneratedInjector,
      ReadingReminderActivity_GeneratedInjector,
      SeeMoreActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      DetailActivity_GeneratedInjector,
      TransferActivity_GeneratedInjector,
      PremiumMemberActivity_GeneratedInjector,
      BookTokMainActivity_GeneratedInjector,
      GiftActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      ReaderActivity_GeneratedInjector,
      ReaderDefaultAttrActivity_GeneratedInjector,
      ReaderDetailActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Returns a builder for a new ViewModelC, which the factory uses each time it creates a Hilt
    // ViewModel for this activity or its fragments.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Key set gathered from the KeyModules installed in ActivityRetainedC. The factory checks a
    // requested ViewModel class against it, and a class missing from the set is not created
    // through Hilt's map.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();

    // Fills @Inject fields of the activity from activity, retained and singleton bindings; the
    // injectors below work the same way.
    @Override
    public abstract void injectBookTokMainActivity(BookTokMainActivity activity);

    @Override
    public abstract void injectBtTopUpActivity(BtTopUpActivity activity);

    @Override
    public abstract void injectDetailActivity(DetailActivity activity);

    @Override
    public abstract void injectGiftActivity(GiftActivity activity);

    @Override
    public abstract void injectLauncherActivity(LauncherActivity activity);

    @Override
    public abstract void injectLoginActivity(LoginActivity activity);

    @Override
    public abstract void injectPremiumMemberActivity(PremiumMemberActivity activity);

    @Override
    public abstract void injectReadingReminderActivity(ReadingReminderActivity activity);

    @Override
    public abstract void injectSeeMoreActivity(SeeMoreActivity activity);

    @Override
    public abstract void injectTransferActivity(TransferActivity activity);

    // Gives views created in this activity outside any fragment a ViewC under this activity's
    // component.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Retained component, a child of SingletonC, whose one instance outlives configuration changes
   * of the activity it serves, so retained-scoped bindings survive rotation. BusinessModule,
   * InboxModule and ReadingModule are installed at this level. The ViewModel KeyModules also sit
   * here, so the key set is visible to both of its children, ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BusinessModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          FeaturedTabViewModel_HiltModules.KeyModule.class,
          FeaturedViewModel_HiltModules.KeyModule.class,
          GiftsAdsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeAdViewModel_HiltModules.KeyModule.class,
          InboxModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          LauncherViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PremiumMemberViewModel_HiltModules.KeyModule.class,
          ReaderDefaultAttrViewModel_HiltModules.KeyModule.class,
          ReadingAdViewModel_HiltModules.KeyModule.class,
          ReadingAutoChapterViewModel_HiltModules.KeyModule.class,
          ReadingModule.class,
          ReadingReminderViewModel_HiltModules.KeyModule.class,
          ReadingViewModel_HiltModules.KeyModule.class,
          TopUpViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Entry used to build an ActivityC for each new Activity instance under the same retained
    // component.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Lifecycle whose end releases this component's retained objects, when the activity finishes
    // rather than being recreated.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder holder);
    }
  }

  /**
   * Service-level component, a direct child of SingletonC. It lists no injector interfaces, so it
   * injects no service type directly.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      /**
       * The Service passed here becomes injectable in this component and must be set before
       * build().
       */
      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }

  /**
   * Root component, built by Hilt_BookTokApplication with an ApplicationContextModule wrapping the
   * application. HomeModule and SingleNetModule contribute its Singleton bindings, which every
   * component in the tree can reach.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeModule.class,
          SingleNetModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BookTokApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Set that the fragment component managers read to decide whether FragmentGetContextFix is
    // disabled; HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule, installed above, is
    // tied to it.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set getDisableFragmentGetContextFix();

    // Fills the application's @Inject fields; Hilt_BookTokApplication.onCreate calls it once.
    @Override
    public abstract void injectBookTokApplication(BookTokApplication application);

    // Builder for an ActivityRetainedC; a new retained component comes from each call to build().
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Builder for a ServiceC, one per service instance.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ViewModelC its child rather than a child of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
