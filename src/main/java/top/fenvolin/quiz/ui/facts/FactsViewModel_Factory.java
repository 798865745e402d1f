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
    /**
     * Field names do not follow their types: store holds TumblrApi, settings holds
     * ResourceProvider and injector holds PrefsStore.
     */
    private final Provider<TumblrApi> store;
    private final Provider<AdsRepo> repository;
    private final Provider<ResourceProvider> settings;
    private final Provider<Context> context;
    private final Provider<PrefsStore> injector;

    public FactsViewModel_Factory(Provider<TumblrApi> storeProvider, Provider<AdsRepo> repositoryProvider, Provider<ResourceProvider> settingsProvider, Provider<Context> contextProvider, Provider<PrefsStore> injectorProvider) {
        this.store = storeProvider;
        this.repository = repositoryProvider;
        this.settings = settingsProvider;
        this.context = contextProvider;
        this.injector = injectorProvider;
    }

    public static FactsViewModel_Factory create(Provider<TumblrApi> storeProvider, Provider<AdsRepo> repositoryProvider, Provider<ResourceProvider> settingsProvider, Provider<Context> contextProvider, Provider<PrefsStore> injectorProvider) {
        return new FactsViewModel_Factory(storeProvider, repositoryProvider, settingsProvider, contextProvider, injectorProvider);
    }

    public static FactsViewModel newInstance(TumblrApi api, AdsRepo adsRepo, ResourceProvider resourceProvider, Context context) {
        return new FactsViewModel(api, adsRepo, resourceProvider, context);
    }

    @Override
    public FactsViewModel get() {
        // The view model is fully constructed before inject receives it.
        FactsViewModel newInstance = newInstance(this.store.get(), this.repository.get(), this.settings.get(), this.context.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
