/*
 * Lets Dagger build MainViewModel in two steps on each get(). First, seven values go to the
 * constructor through newInstance. Then the finished instance and one more PrefsStore value go to
 * MembersInjectors.inject. Two separate PrefsStore providers are held: prefsProvider feeds the
 * constructor and prefsStoreProvider feeds inject. Nothing is cached, so each get() returns a new
 * view model.
 */
package top.fenvolin.quiz.ui;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.AppUpdateHelper;
import top.fenvolin.quiz.analytics.BillingService;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new MainViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class MainViewModel_Factory implements dagger.internal.Factory<MainViewModel> {
    private final Provider<PrefsStore> prefsProvider;
    private final Provider<AdManager> adsProvider;
    private final Provider<GamesManager> playerStatsProvider;
    private final Provider<AppUpdateHelper> updatesProviderProvider;
    private final Provider<BillingService> billingProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    /**
     * Read only in get(), for the inject call.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * The two PrefsStore providers are told apart only by position, first and last. Swapping them
     * at a call site still compiles.
     */
    public MainViewModel_Factory(Provider<PrefsStore> prefsProvider, Provider<AdManager> adsProvider, Provider<GamesManager> playerStatsProvider, Provider<AppUpdateHelper> updatesProviderProvider, Provider<BillingService> billingProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.prefsProvider = prefsProvider;
        this.adsProvider = adsProvider;
        this.playerStatsProvider = playerStatsProvider;
        this.updatesProviderProvider = updatesProviderProvider;
        this.billingProvider = billingProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static MainViewModel_Factory create(Provider<PrefsStore> prefsProvider, Provider<AdManager> adsProvider, Provider<GamesManager> playerStatsProvider, Provider<AppUpdateHelper> updatesProviderProvider, Provider<BillingService> billingProvider, Provider<AnalyticsLogger> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new MainViewModel_Factory(prefsProvider, adsProvider, playerStatsProvider, updatesProviderProvider, billingProvider, analyticsProvider, resourcesProvider, prefsStoreProvider);
    }

    /**
     * Skips MembersInjectors.inject, so an instance made only here has not been passed to it. The
     * argument order must follow MainViewModel's constructor.
     */
    public static MainViewModel newInstance(PrefsStore prefs, AdManager ads, GamesManager playerStats, AppUpdateHelper updatesProvider, BillingService billing, AnalyticsLogger analytics, ResourceProvider resources) {
        return new MainViewModel(prefs, ads, playerStats, updatesProvider, billing, analytics, resources);
    }

    @Override
    public MainViewModel get() {
        // Every provider is asked once per call. If a provider or the constructor throws, inject
        // is never reached and nothing is returned.
        MainViewModel newInstance = newInstance(prefsProvider.get(), adsProvider.get(), playerStatsProvider.get(), updatesProviderProvider.get(), billingProvider.get(), analyticsProvider.get(), resourcesProvider.get());
        // Runs only after the constructor returns, so inject always receives a complete object.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
