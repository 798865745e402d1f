/*
 * Dagger factory for BillingControllerImpl. create wraps a PrefsStore provider, and each get asks
 * that provider for a store before constructing through newInstance.
 */
package top.fenvolin.quiz.analytics;

import javax.inject.Provider;

/**
 * Builds a new BillingControllerImpl on every get().
 */
public final class BillingControllerImpl_Factory implements dagger.internal.Factory<BillingControllerImpl> {
    /**
     * Holds the provider rather than a store, so each get() resolves its PrefsStore at call time.
     */
    private final Provider<PrefsStore> prefsProviderProvider;

    public BillingControllerImpl_Factory(Provider<PrefsStore> prefsProviderProvider) {
        this.prefsProviderProvider = prefsProviderProvider;
    }

    public static BillingControllerImpl_Factory create(Provider<PrefsStore> prefsProviderProvider) {
        return new BillingControllerImpl_Factory(prefsProviderProvider);
    }

    /**
     * Lets graph code construct directly when it already holds a store.
     */
    public static BillingControllerImpl newInstance(PrefsStore prefsProvider) {
        return new BillingControllerImpl(prefsProvider);
    }

    @Override
    public BillingControllerImpl get() {
        return newInstance(prefsProviderProvider.get());
    }
}
