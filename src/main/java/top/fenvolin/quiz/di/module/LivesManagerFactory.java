package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.LivesManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Wraps SettingsModule.provideSettingsPrefs.
 */
public final class LivesManagerFactory implements dagger.internal.Factory<LivesManager> {
    private final SettingsModule module;
    private final Provider<PrefsStore> prefsProviderProvider;

    public LivesManagerFactory(SettingsModule module, Provider<PrefsStore> prefsProviderProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static LivesManagerFactory create(SettingsModule module, Provider<PrefsStore> prefsProviderProvider) {
        return new LivesManagerFactory(module, prefsProviderProvider);
    }

    public static LivesManager provideSettingsPrefs(SettingsModule instance, PrefsStore prefsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsPrefs(prefsProvider));
    }

    @Override
    public LivesManager get() {
        return provideSettingsPrefs(module, prefsProviderProvider.get());
    }
}
