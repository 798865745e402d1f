/*
 * Lets Dagger build SyncListRepoImpl. get() asks each of the three providers once and passes the
 * values to newInstance in constructor order, and nothing is cached between calls. create() only
 * wraps the public constructor.
 */
package top.fenvolin.quiz.repos;

import android.content.Context;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.network.ContentApi;

/**
 * Builds a new SyncListRepoImpl on every get().
 */
public final class SyncListRepoImpl_Factory implements dagger.internal.Factory<SyncListRepoImpl> {
    private final Provider<ContentApi> apiProvider;
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<Context> contextProvider;

    public SyncListRepoImpl_Factory(Provider<ContentApi> apiProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static SyncListRepoImpl_Factory create(Provider<ContentApi> apiProvider, Provider<PrefsStore> prefsProviderProvider, Provider<Context> contextProvider) {
        return new SyncListRepoImpl_Factory(apiProvider, prefsProviderProvider, contextProvider);
    }

    /**
     * Code that holds the three values can call this directly. The argument order must match
     * SyncListRepoImpl's constructor.
     */
    public static SyncListRepoImpl newInstance(ContentApi api, PrefsStore prefsProvider, Context context) {
        return new SyncListRepoImpl(api, prefsProvider, context);
    }

    /**
     * A provider that throws ends the call before any instance is built.
     */
    @Override
    public SyncListRepoImpl get() {
        return newInstance(apiProvider.get(), prefsProviderProvider.get(), contextProvider.get());
    }
}
