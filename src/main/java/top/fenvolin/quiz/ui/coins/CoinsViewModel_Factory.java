/*
 * Lets Dagger build CoinsViewModel. get() asks each of the four providers once, constructs the
 * view model from three of the values, and then hands it with the fourth to
 * MembersInjectors.inject. Nothing is cached between calls.
 */
package top.fenvolin.quiz.ui.coins;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces CoinsViewModel from CoinsManager, AnalyticsLogger and AdManager. PrefsStore is used
 * only by MembersInjectors.inject, after construction.
 */
public final class CoinsViewModel_Factory implements dagger.internal.Factory<CoinsViewModel> {
    private final Provider<CoinsManager> coinsProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<AdManager> adsProviderProvider;
    /**
     * Asked only in get(), once per call, for the inject step.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    public CoinsViewModel_Factory(Provider<CoinsManager> coinsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.coinsProviderProvider = coinsProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.adsProviderProvider = adsProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static CoinsViewModel_Factory create(Provider<CoinsManager> coinsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new CoinsViewModel_Factory(coinsProviderProvider, analyticsProviderProvider, adsProviderProvider, prefsStoreProvider);
    }

    /**
     * Skips inject, so an instance built only here has not been passed to MembersInjectors. The
     * argument order must match CoinsViewModel's constructor.
     */
    public static CoinsViewModel newInstance(CoinsManager coinsProvider, AnalyticsLogger analyticsProvider, AdManager adsProvider) {
        return new CoinsViewModel(coinsProvider, analyticsProvider, adsProvider);
    }

    @Override
    public CoinsViewModel get() {
        // Providers are asked in constructor order. If one throws, no view model is returned and
        // inject is not called.
        CoinsViewModel newInstance = newInstance(this.coinsProviderProvider.get(), this.analyticsProviderProvider.get(), this.adsProviderProvider.get());
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
