/*
 * Creates MoreAppsViewModel instances. get() reads a ResourceProvider and constructs the view
 * model with it. It then reads a PrefsStore and passes it, with the view model, to
 * MembersInjectors.inject before returning.
 */
package top.fenvolin.quiz.ui.moreapps;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new MoreAppsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class MoreAppsViewModel_Factory implements dagger.internal.Factory<MoreAppsViewModel> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Only stores the two providers; neither is read until get().
     */
    public MoreAppsViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static MoreAppsViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new MoreAppsViewModel_Factory(resourceProviderProvider, prefsStoreProvider);
    }

    /**
     * Builds without the inject step, so the result has not been through MembersInjectors.inject.
     */
    public static MoreAppsViewModel newInstance(ResourceProvider resourceProvider) {
        return new MoreAppsViewModel(resourceProvider);
    }

    @Override
    public MoreAppsViewModel get() {
        // Each call reads the provider again and builds a separate instance.
        MoreAppsViewModel newInstance = newInstance(resourceProviderProvider.get());
        // The constructor has already finished, so it never sees this PrefsStore.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
