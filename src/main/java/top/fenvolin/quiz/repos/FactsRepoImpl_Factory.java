/*
 * Supplies a FactsRepoImpl by resolving five providers (store container, ContentApi, SyncListRepo,
 * PrefsStore and Context) and calling the constructor with the results. It takes the same inputs
 * in the same order as the ads repository factory. With no module in between, newInstance has to
 * follow the constructor's parameter list exactly. get() resolves every provider each time and
 * stores nothing, so each call yields a new FactsRepoImpl.
 */
package top.fenvolin.quiz.repos;

import android.content.Context;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.BoxStoreProvider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.network.ContentApi;

/**
 * Builds a new FactsRepoImpl on every get().
 */
public final class FactsRepoImpl_Factory implements dagger.internal.Factory<FactsRepoImpl> {
    private final Provider<BoxStoreProvider> containerProvider;
    private final Provider<ContentApi> apiProvider;
    private final Provider<SyncListRepo> syncListRepoProvider;
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<Context> contextProvider;

    public FactsRepoImpl_Factory(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        this.containerProvider = containerProvider;
        this.apiProvider = apiProvider;
        this.syncListRepoProvider = syncListRepoProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static FactsRepoImpl_Factory create(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        return new FactsRepoImpl_Factory(containerProvider, apiProvider, syncListRepoProvider, prefsProviderProvider, contextProvider);
    }

    /**
     * Calls the constructor directly with no null check on the arguments. The static form serves
     * callers that already hold all five values.
     */
    public static FactsRepoImpl newInstance(BoxStoreProvider container, ContentApi api, SyncListRepo syncListRepo, PrefsStore prefsProvider, Context context) {
        return new FactsRepoImpl(container, api, syncListRepo, prefsProvider, context);
    }

    @Override
    public FactsRepoImpl get() {
        // Providers are resolved in constructor order: container, api, sync list, prefs, then
        // context.
        return newInstance(containerProvider.get(), apiProvider.get(), syncListRepoProvider.get(), prefsProviderProvider.get(), contextProvider.get());
    }
}
