/*
 * Supplies an AdsRepoImpl by resolving five providers (store container, ContentApi, SyncListRepo,
 * PrefsStore and Context) and calling the constructor with the results. No module sits in between,
 * so newInstance must follow the constructor's parameter list exactly. get() resolves every
 * provider each time and keeps no repository, so each call yields a new AdsRepoImpl.
 */
package top.fenvolin.quiz.repos;

import android.content.Context;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.BoxStoreProvider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.network.ContentApi;

/**
 * Builds a new AdsRepoImpl on every get().
 */
public final class AdsRepoImpl_Factory implements dagger.internal.Factory<AdsRepoImpl> {
    private final Provider<BoxStoreProvider> containerProvider;
    private final Provider<ContentApi> apiProvider;
    private final Provider<SyncListRepo> syncListRepoProvider;
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<Context> contextProvider;

    public AdsRepoImpl_Factory(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        this.containerProvider = containerProvider;
        this.apiProvider = apiProvider;
        this.syncListRepoProvider = syncListRepoProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static AdsRepoImpl_Factory create(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        return new AdsRepoImpl_Factory(containerProvider, apiProvider, syncListRepoProvider, prefsProviderProvider, contextProvider);
    }

    /**
     * Calls the constructor directly with no null check, so a null argument goes in as it is. The
     * static form lets callers build a repository from values they already hold.
     */
    public static AdsRepoImpl newInstance(BoxStoreProvider container, ContentApi api, SyncListRepo syncListRepo, PrefsStore prefsProvider, Context context) {
        return new AdsRepoImpl(container, api, syncListRepo, prefsProvider, context);
    }

    @Override
    public AdsRepoImpl get() {
        // Providers are resolved in constructor order: container, api, sync list, prefs, then
        // context.
        return newInstance(containerProvider.get(), apiProvider.get(), syncListRepoProvider.get(), prefsProviderProvider.get(), contextProvider.get());
    }
}
