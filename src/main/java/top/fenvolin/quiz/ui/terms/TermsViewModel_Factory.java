/*
 * Dagger factory for TermsViewModel. create() only wraps the two providers, and neither provider
 * is asked for a value until get(), so each get() pulls its dependencies at that moment.
 * newInstance() runs the constructor alone and skips the MembersInjectors step that get() adds.
 */
package top.fenvolin.quiz.ui.terms;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new TermsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class TermsViewModel_Factory implements dagger.internal.Factory<TermsViewModel> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    public TermsViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static TermsViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new TermsViewModel_Factory(resourceProviderProvider, prefsStoreProvider);
    }

    public static TermsViewModel newInstance(ResourceProvider resourceProvider) {
        return new TermsViewModel(resourceProvider);
    }

    @Override
    public TermsViewModel get() {
        // Construction comes first because inject needs the finished view model to write into.
        TermsViewModel newInstance = newInstance(resourceProviderProvider.get());
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
