/*
 * Lets Dagger build CategoriesViewModel. get() asks each of the eight providers once and passes
 * seven of the values to the constructor through newInstance. It then hands the finished instance
 * and the eighth value to MembersInjectors.inject. Two PrefsStore providers are kept apart:
 * prefsProviderProvider supplies the constructor's store and prefsStoreProvider supplies inject.
 * No instance is cached between calls, so two get() calls give two view models.
 */
package top.fenvolin.quiz.ui.categories;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds a new CategoriesViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class CategoriesViewModel_Factory implements dagger.internal.Factory<CategoriesViewModel> {
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<LifeTimer> livesProviderProvider;
    private final Provider<CoinsManager> coinsProviderProvider;
    /**
     * Feeds the constructor; it is not the provider whose value is passed to inject.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Read only in get(), once per call, for the inject step.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * The two PrefsStore providers are told apart only by position, fifth and last, so swapping
     * them at a call site still compiles.
     */
    public CategoriesViewModel_Factory(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.livesProviderProvider = livesProviderProvider;
        this.coinsProviderProvider = coinsProviderProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static CategoriesViewModel_Factory create(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new CategoriesViewModel_Factory(categoriesRepoProvider, questionsRepoProvider, livesProviderProvider, coinsProviderProvider, prefsProviderProvider, analyticsProviderProvider, resourceProviderProvider, prefsStoreProvider);
    }

    /**
     * Skips inject, so code that calls this directly gets an instance that MembersInjectors has
     * not received. The argument order must follow CategoriesViewModel's constructor.
     */
    public static CategoriesViewModel newInstance(CategoriesRepo categoriesRepo, QuestionsRepo questionsRepo, LifeTimer livesProvider, CoinsManager coinsProvider, PrefsStore prefsProvider, AnalyticsLogger analyticsProvider, ResourceProvider resourceProvider) {
        return new CategoriesViewModel(categoriesRepo, questionsRepo, livesProvider, coinsProvider, prefsProvider, analyticsProvider, resourceProvider);
    }

    @Override
    public CategoriesViewModel get() {
        // Constructor values are fetched in declaration order, and a provider that throws ends the
        // call before anything is built.
        CategoriesViewModel newInstance = newInstance(categoriesRepoProvider.get(), questionsRepoProvider.get(), livesProviderProvider.get(), coinsProviderProvider.get(), prefsProviderProvider.get(), analyticsProviderProvider.get(), resourceProviderProvider.get());
        // Runs only after the constructor returns, so inject always receives a complete object.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
