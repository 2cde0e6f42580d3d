/*
 * Dagger factory that builds a UserRepo from a provider of BusinessService. It keeps the provider
 * and fetches a service on each get().
 */
package com.quadetor.business.component.ui.login.repo;

import com.quadetor.business.network.service.BusinessService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRepo_Factory
implements Factory<UserRepo> {
    public final Provider<BusinessService> serviceProvider;

    public UserRepo_Factory(Provider<BusinessService> provider) {
        this.serviceProvider = provider;
    }

    public static UserRepo_Factory create(Provider<BusinessService> provider) {
        return new UserRepo_Factory(provider);
    }

    /**
     * Lets callers that already hold a service build a repo without a provider.
     */
    public static UserRepo newInstance(BusinessService businessService) {
        return new UserRepo(businessService);
    }

    @Override
    public UserRepo get() {
        // Each call builds a new UserRepo, so any reuse depends on the provider's scope and the
        // caller.
        return UserRepo_Factory.newInstance(this.serviceProvider.get());
    }
}
