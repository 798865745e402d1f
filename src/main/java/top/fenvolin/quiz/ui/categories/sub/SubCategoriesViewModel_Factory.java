/*
 * Lets Dagger build SubCategoriesViewModel. Each get() asks all seven providers once, gives six of
 * the values to the constructor through newInstance, and then passes the new instance with the
 * seventh value to MembersInjectors.inject. prefsProviderProvider supplies the constructor's
 * PrefsStore, while prefsStoreProvider supplies the one used by inject. Nothing is cached, so each
 * call returns a new view model.
 */
package top.fenvolin.quiz.ui.categories.sub;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds a new SubCategoriesViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class SubCategoriesViewModel_Factory implements dagger.internal.Factory<SubCategoriesViewModel> {
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<LifeTimer> livesProviderProvider;
    private final Provider<CoinsManager> coinsProviderProvider;
    /**
     * Feeds the constructor; it is not the provider whose value goes to inject.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    /**
     * Read only in get(), for the inject step.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * The two PrefsStore providers differ only by position, fifth and last, so swapping them at a
     * call site still compiles.
     */
    public SubCategoriesViewModel_Factory(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.livesProviderProvider = livesProviderProvider;
        this.coinsProviderProvider = coinsProviderProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static SubCategoriesViewModel_Factory create(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<LifeTimer> livesProviderProvider, Provider<CoinsManager> coinsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new SubCategoriesViewModel_Factory(categoriesRepoProvider, questionsRepoProvider, livesProviderProvider, coinsProviderProvider, prefsProviderProvider, analyticsProviderProvider, prefsStoreProvider);
    }

    /**
     * Skips inject, so an instance built only here has not been passed to MembersInjectors. The
     * argument order must match SubCategoriesViewModel's constructor.
     */
    public static SubCategoriesViewModel newInstance(CategoriesRepo categoriesRepo, QuestionsRepo questionsRepo, LifeTimer livesProvider, CoinsManager coinsProvider, PrefsStore prefsProvider, AnalyticsLogger analyticsProvider) {
        return new SubCategoriesViewModel(categoriesRepo, questionsRepo, livesProvider, coinsProvider, prefsProvider, analyticsProvider);
    }

    @Override
    public SubCategoriesViewModel get() {
        // If any provider or the constructor throws, inject is not called and nothing is returned.
        SubCategoriesViewModel newInstance = newInstance(categoriesRepoProvider.get(), questionsRepoProvider.get(), livesProviderProvider.get(), coinsProviderProvider.get(), prefsProviderProvider.get(), analyticsProviderProvider.get());
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
