/*
 * Dagger factory for CoinsManager. Each get takes a PrefsStore from its provider and passes it to
 * CoinsModule.provideCoinsManager, which builds a new manager per call. Repeated gets therefore
 * give separate managers over whatever store the provider returns.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Wraps CoinsModule.provideCoinsManager.
 */
public final class CoinsManagerFactory implements dagger.internal.Factory<CoinsManager> {
    private final CoinsModule module;
    private final Provider<PrefsStore> prefsProviderProvider;

    public CoinsManagerFactory(CoinsModule module, Provider<PrefsStore> prefsProviderProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static CoinsManagerFactory create(CoinsModule module, Provider<PrefsStore> prefsProviderProvider) {
        return new CoinsManagerFactory(module, prefsProviderProvider);
    }

    public static CoinsManager provideCoinsManager(CoinsModule instance, PrefsStore prefsProvider) {
        // A null from the module is rejected with a NullPointerException before it can be
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideCoinsManager(prefsProvider));
    }

    @Override
    public CoinsManager get() {
        return provideCoinsManager(module, prefsProviderProvider.get());
    }
}
