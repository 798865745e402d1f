package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.LivesManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Wraps LivesModule.provideLivesManager.
 */
public final class LivesManagerFactory implements dagger.internal.Factory<LivesManager> {
    private final LivesModule module;
    private final Provider<PrefsStore> prefsProviderProvider;

    public LivesManagerFactory(LivesModule module, Provider<PrefsStore> prefsProviderProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static LivesManagerFactory create(LivesModule module, Provider<PrefsStore> prefsProviderProvider) {
        return new LivesManagerFactory(module, prefsProviderProvider);
    }

    public static LivesManager provideLivesManager(LivesModule instance, PrefsStore prefsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideLivesManager(prefsProvider));
    }

    @Override
    public LivesManager get() {
        return provideLivesManager(module, prefsProviderProvider.get());
    }
}
