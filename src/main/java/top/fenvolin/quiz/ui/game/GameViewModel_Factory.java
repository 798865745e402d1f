/*
 * Builds a GameViewModel each time get() is called, from nine sources held as providers. create
 * and the public constructor only store those providers, so nothing is fetched until get(). get()
 * pulls eight dependencies in argument order and hands them to newInstance. Only then does it
 * fetch the PrefsStore and pass it, with the new view model, to MembersInjectors.inject. Any
 * instance get() returns has therefore already gone through that injection step.
 */
package top.fenvolin.quiz.ui.game;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Creates GameViewModel from eight constructor dependencies. It then passes the new instance and a
 * PrefsStore to MembersInjectors.inject before returning it.
 */
public final class GameViewModel_Factory implements dagger.internal.Factory<GameViewModel> {
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<LifeTimer> livesProviderProvider;
    private final Provider<CoinsManager> coinsProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    /**
     * Supplies a GamesManager whatever its field name says; the value becomes the sixth
     * constructor argument.
     */
    private final Provider<GamesManager> playerStatsProviderProvider;
    private final Provider<AdManager> adsProviderProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * The only source not handed to the constructor; it is read in get() after the view model
     * exists.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no repositories
     * or managers.
     */
    public GameViewModel_Factory(Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<GamesManager> playerStatsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.questionsRepoProvider = questionsRepoProvider;
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.livesProviderProvider = livesProviderProvider;
        this.coinsProviderProvider = coinsProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.playerStatsProviderProvider = playerStatsProviderProvider;
        this.adsProviderProvider = adsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    /**
     * Static twin of the constructor, with the same nine parameters in the same order.
     */
    public static GameViewModel_Factory create(Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<GamesManager> playerStatsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new GameViewModel_Factory(questionsRepoProvider, categoriesRepoProvider, livesProviderProvider, coinsProviderProvider, analyticsProviderProvider, playerStatsProviderProvider, adsProviderProvider, resourceProviderProvider, prefsStoreProvider);
    }

    /**
     * Parameter order must match the GameViewModel constructor. All eight types differ, so a
     * misordering fails to compile.
     */
    public static GameViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo categoriesRepo, LifeTimer livesProvider, CoinsManager coinsProvider, AnalyticsLogger analyticsProvider, GamesManager playerStatsProvider, AdManager adsProvider, ResourceProvider resourceProvider) {
        return new GameViewModel(questionsRepo, categoriesRepo, livesProvider, coinsProvider, analyticsProvider, playerStatsProvider, adsProvider, resourceProvider);
    }

    @Override
    public GameViewModel get() {
        // Each source is read once per call, and every call builds a new view model.
        GameViewModel newInstance = newInstance(this.questionsRepoProvider.get(), this.categoriesRepoProvider.get(), this.livesProviderProvider.get(), this.coinsProviderProvider.get(), this.analyticsProviderProvider.get(), this.playerStatsProviderProvider.get(), this.adsProviderProvider.get(), this.resourceProviderProvider.get());
        // The constructor has already returned here, so code inside the GameViewModel constructor
        // cannot see the PrefsStore passed to inject. If any earlier get() or the constructor
        // throws, this line is not reached and no instance is returned.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
