/*
 * Base activity that gives LoginActivity its Hilt wiring. The constructor registers a listener
 * that injects the activity once a context is available, using the component from the lazily built
 * component manager. onCreate fetches the SavedStateHandleHolder and seeds it with the view-model
 * creation extras when it is invalid. onDestroy clears the holder. View models use a factory that
 * wraps the default one with Hilt's.
 */
package com.quadetor.business.component.ui.me;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity<VB extends ViewBinding>
extends BaseBindingActivity<VB>
implements GeneratedComponentManagerHolder {
    /**
     * It is volatile so the unlocked first null check in componentManager() sees a fully built
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * This flag makes injection run at most once per instance, even if the context-available
     * listener fires again.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity activity = Hilt_LoginActivity.this;
                // Check and set happen on the same thread before injecting, so a repeat callback
                // skips straight past.
                if (!activity.injected) {
                    activity.injected = true;
                    ((LoginActivity_GeneratedInjector)activity.generatedComponent())
                            .injectLoginActivity((LoginActivity)UnsafeCasts.unsafeCast(activity));
                }
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the superclass factory keeps the default behaviour as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager. Extras
        // are set only when the holder reports itself invalid.
        if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // It stays null when onCreate skipped the holder, and the null check covers that case.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

}
