/*
 * Builds MenuViewModel instances on demand from eight stored providers. get() reads seven of them
 * in constructor order, starting with one PrefsStore source and ending with the AdsRepo, and
 * passes the values to newInstance. It then reads the second PrefsStore source for
 * MembersInjectors.inject. The two PrefsStore sources take the first and last positions in both
 * the constructor and create.
 */
package top.fenvolin.quiz.ui.menu;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.AdsRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds a new MenuViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class MenuViewModel_Factory implements dagger.internal.Factory<MenuViewModel> {
    /**
     * Feeds the first constructor argument, not the injection step.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<CoinsManager> coinsProviderProvider;
    private final Provider<LifeTimer> livesProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<GamesManager> playerStatsProviderProvider;
    private final Provider<AdsRepo> adsRepoProvider;
    /**
     * Used only for MembersInjectors.inject, though it shares its type with prefsProviderProvider.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * The first and last parameters are both Provider<PrefsStore>, so exchanging them at a call
     * site still compiles and sends each source to the other step.
     */
    public MenuViewModel_Factory(Provider<PrefsStore> prefsProviderProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<CoinsManager> coinsProviderProvider, Provider<LifeTimer> livesProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<GamesManager> playerStatsProviderProvider, Provider<AdsRepo> adsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.prefsProviderProvider = prefsProviderProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.coinsProviderProvider = coinsProviderProvider;
        this.livesProviderProvider = livesProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.playerStatsProviderProvider = playerStatsProviderProvider;
        this.adsRepoProvider = adsRepoProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static MenuViewModel_Factory create(Provider<PrefsStore> prefsProviderProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<CoinsManager> coinsProviderProvider, Provider<LifeTimer> livesProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<GamesManager> playerStatsProviderProvider, Provider<AdsRepo> adsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new MenuViewModel_Factory(prefsProviderProvider, questionsRepoProvider, coinsProviderProvider, livesProviderProvider, analyticsProviderProvider, playerStatsProviderProvider, adsRepoProvider, prefsStoreProvider);
    }

    /**
     * Takes an AdsRepo, not an AdManager, as the seventh argument; instances built directly here
     * skip MembersInjectors.inject.
     */
    public static MenuViewModel newInstance(PrefsStore prefsProvider, QuestionsRepo questionsRepo, CoinsManager coinsProvider, LifeTimer livesProvider, AnalyticsLogger analyticsProvider, GamesManager playerStatsProvider, AdsRepo adsRepo) {
        return new MenuViewModel(prefsProvider, questionsRepo, coinsProvider, livesProvider, analyticsProvider, playerStatsProvider, adsRepo);
    }

    @Override
    public MenuViewModel get() {
        // Java evaluates these arguments left to right, so the providers are read in this order;
        // prefsProviderProvider must stay first to match the PrefsStore parameter of newInstance.
        MenuViewModel newInstance = newInstance(prefsProviderProvider.get(), questionsRepoProvider.get(), coinsProviderProvider.get(), livesProviderProvider.get(), analyticsProviderProvider.get(), playerStatsProviderProvider.get(), adsRepoProvider.get());
        // Reached only after the constructor returns; an exception earlier in get() means inject
        // is never called and nothing is returned.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
