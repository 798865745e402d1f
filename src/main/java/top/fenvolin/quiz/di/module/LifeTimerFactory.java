package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Wraps ProgressModule.provideProgressPrefs.
 */
public final class LifeTimerFactory implements dagger.internal.Factory<LifeTimer> {
    private final ProgressModule module;
    private final Provider<PrefsStore> prefsProviderProvider;

    public LifeTimerFactory(ProgressModule module, Provider<PrefsStore> prefsProviderProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static LifeTimerFactory create(ProgressModule module, Provider<PrefsStore> prefsProviderProvider) {
        return new LifeTimerFactory(module, prefsProviderProvider);
    }

    public static LifeTimer provideProgressPrefs(ProgressModule instance, PrefsStore prefsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideProgressPrefs(prefsProvider));
    }

    @Override
    public LifeTimer get() {
        return provideProgressPrefs(module, prefsProviderProvider.get());
    }
}
