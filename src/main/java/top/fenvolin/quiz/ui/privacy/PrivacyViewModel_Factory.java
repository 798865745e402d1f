/*
 * Creates a fresh PrivacyViewModel from a ResourceProvider whenever get() is called. It then runs
 * MembersInjectors.inject on it with a PrefsStore before handing it back.
 */
package top.fenvolin.quiz.ui.privacy;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;

/**
 * Produces PrivacyViewModel from the ResourceProvider source held in resourceProviderProvider. The PrefsStore
 * source reaches only MembersInjectors.inject, after construction.
 */
public final class PrivacyViewModel_Factory implements dagger.internal.Factory<PrivacyViewModel> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Stores both providers without reading them; create forwards to here in the same parameter
     * order.
     */
    public PrivacyViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static PrivacyViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new PrivacyViewModel_Factory(resourceProviderProvider, prefsStoreProvider);
    }

    /**
     * Skips the inject step, so an instance built only here has not been through
     * MembersInjectors.inject.
     */
    public static PrivacyViewModel newInstance(ResourceProvider resourceProvider) {
        return new PrivacyViewModel(resourceProvider);
    }

    @Override
    public PrivacyViewModel get() {
        // A new view model is built on every call.
        PrivacyViewModel newInstance = newInstance(this.resourceProviderProvider.get());
        // The constructor has returned before this PrefsStore is fetched, so construction never
        // sees it; if construction throws, inject is not called.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
