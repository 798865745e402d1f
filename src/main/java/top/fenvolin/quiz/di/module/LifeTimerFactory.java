/*
 * Supplies a LifeTimer by taking a PrefsStore from its provider and passing it to
 * LifeTimerModule.provideLifeTimer. Neither this factory nor that module caches anything, so each
 * get() builds a new LifeTimer from a freshly fetched PrefsStore.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Wraps LifeTimerModule.provideLifeTimer.
 */
public final class LifeTimerFactory implements dagger.internal.Factory<LifeTimer> {
    private final LifeTimerModule module;
    private final Provider<PrefsStore> prefsProviderProvider;

    public LifeTimerFactory(LifeTimerModule module, Provider<PrefsStore> prefsProviderProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static LifeTimerFactory create(LifeTimerModule module, Provider<PrefsStore> prefsProviderProvider) {
        return new LifeTimerFactory(module, prefsProviderProvider);
    }

    /**
     * A null from the module surfaces here as a NullPointerException rather than later at the
     * injection site.
     */
    public static LifeTimer provideLifeTimer(LifeTimerModule instance, PrefsStore prefsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifeTimer(prefsProvider));
    }

    @Override
    public LifeTimer get() {
        return provideLifeTimer(module, prefsProviderProvider.get());
    }
}
