/*
 * Creates HistoryQuestionViewModel objects on demand. The providers are stored at construction
 * time and are not read until get(). get() fetches the three constructor dependencies in argument
 * order and builds the view model through newInstance. It then fetches a PrefsStore and passes it,
 * with the view model, to MembersInjectors.inject. newInstance can also be called directly with
 * ready-made dependencies, which skips the inject step.
 */
package top.fenvolin.quiz.ui.history.question;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds HistoryQuestionViewModel from QuestionsRepo, CategoriesRepo and AnalyticsLogger. The
 * PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class HistoryQuestionViewModel_Factory implements dagger.internal.Factory<HistoryQuestionViewModel> {
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    /**
     * Supplies an AnalyticsLogger, which becomes the third constructor argument.
     */
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Parameter positions matter here and in create, but all four provider types differ, so
     * swapping any two is caught at compile time.
     */
    public HistoryQuestionViewModel_Factory(Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.questionsRepoProvider = questionsRepoProvider;
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static HistoryQuestionViewModel_Factory create(Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new HistoryQuestionViewModel_Factory(questionsRepoProvider, categoriesRepoProvider, analyticsProviderProvider, prefsStoreProvider);
    }

    /**
     * Bypasses PrefsStore injection, so an instance built only through this method has not passed
     * through MembersInjectors.inject.
     */
    public static HistoryQuestionViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo categoriesRepo, AnalyticsLogger analyticsProvider) {
        return new HistoryQuestionViewModel(questionsRepo, categoriesRepo, analyticsProvider);
    }

    @Override
    public HistoryQuestionViewModel get() {
        // Argument order follows newInstance. The three types differ, so swapping any two fails to
        // compile.
        HistoryQuestionViewModel newInstance = newInstance(this.questionsRepoProvider.get(), this.categoriesRepoProvider.get(), this.analyticsProviderProvider.get());
        // Reached only after the constructor returns; a failure earlier in get() means inject is
        // never called.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
