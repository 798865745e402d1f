/*
 * Lets Dagger build FactsViewModel. Each get() asks all five providers once and builds the view
 * model from the TumblrApi, AdsRepo, ResourceProvider and Context values. It then passes the view
 * model with the PrefsStore value to MembersInjectors.inject. No instance is kept, so two calls
 * give two view models.
 */
package top.fenvolin.quiz.ui.facts;

import android.content.Context;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.AdsRepo;
import top.fenvolin.quiz.network.TumblrApi;

/**
 * Builds FactsViewModel from five sources. Four go to the constructor; the PrefsStore source goes
 * only to MembersInjectors.inject, after construction.
 */
public final class FactsViewModel_Factory implements dagger.internal.Factory<FactsViewModel> {
    private final Provider<TumblrApi> apiTumblrProvider;
    private final Provider<AdsRepo> adsRepoProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * The Context reaches the constructor as the provider gives it; this factory does not choose
     * which Context it is.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    public FactsViewModel_Factory(Provider<TumblrApi> apiTumblrProvider, Provider<AdsRepo> adsRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Context> contextProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.apiTumblrProvider = apiTumblrProvider;
        this.adsRepoProvider = adsRepoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.contextProvider = contextProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static FactsViewModel_Factory create(Provider<TumblrApi> apiTumblrProvider, Provider<AdsRepo> adsRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Context> contextProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new FactsViewModel_Factory(apiTumblrProvider, adsRepoProvider, resourceProviderProvider, contextProvider, prefsStoreProvider);
    }

    /**
     * Skips inject, so an instance made only through this has not been passed to MembersInjectors.
     * The argument order must match FactsViewModel's constructor.
     */
    public static FactsViewModel newInstance(TumblrApi apiTumblr, AdsRepo adsRepo, ResourceProvider resourceProvider, Context context) {
        return new FactsViewModel(apiTumblr, adsRepo, resourceProvider, context);
    }

    @Override
    public FactsViewModel get() {
        // The view model is fully constructed before inject receives it.
        FactsViewModel newInstance = newInstance(this.apiTumblrProvider.get(), this.adsRepoProvider.get(), this.resourceProviderProvider.get(), this.contextProvider.get());
        // If a provider or the constructor throws, this line is not reached and nothing is
        // returned.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
