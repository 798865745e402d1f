/*
 * Supplies a CategoriesRepoImpl from four providers (store container, ContentApi, PrefsStore and
 * Context) and calls the constructor with no module in between. Unlike the ads and facts
 * repository factories, it takes no SyncListRepo. get() resolves all four providers each time and
 * keeps nothing, so each call builds a new repository.
 */
package top.fenvolin.quiz.repos;

import android.content.Context;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.BoxStoreProvider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.network.ContentApi;

/**
 * Builds a new CategoriesRepoImpl on every get().
 */
public final class CategoriesRepoImpl_Factory implements dagger.internal.Factory<CategoriesRepoImpl> {
    private final Provider<BoxStoreProvider> containerProvider;
    private final Provider<ContentApi> apiProvider;
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<Context> contextProvider;

    public CategoriesRepoImpl_Factory(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        this.containerProvider = containerProvider;
        this.apiProvider = apiProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static CategoriesRepoImpl_Factory create(Provider<BoxStoreProvider> containerProvider, Provider<ContentApi> apiProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        return new CategoriesRepoImpl_Factory(containerProvider, apiProvider, prefsProviderProvider, contextProvider);
    }

    /**
     * The argument order must match CategoriesRepoImpl's constructor, which is called directly
     * with no null check on its arguments.
     */
    public static CategoriesRepoImpl newInstance(BoxStoreProvider container, ContentApi api, PrefsStore prefsProvider, Context context) {
        return new CategoriesRepoImpl(container, api, prefsProvider, context);
    }

    @Override
    public CategoriesRepoImpl get() {
        // Resolves container, api, prefs, then context, in the constructor's order.
        return newInstance(containerProvider.get(), apiProvider.get(), prefsProviderProvider.get(), contextProvider.get());
    }
}
