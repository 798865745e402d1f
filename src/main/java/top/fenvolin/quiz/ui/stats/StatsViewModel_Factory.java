/*
 * Creates StatsViewModel instances on demand. get() reads a CategoriesRepo and a QuestionsRepo and
 * builds the view model with them. It then reads a PrefsStore and passes it, with the new
 * instance, to MembersInjectors.inject.
 */
package top.fenvolin.quiz.ui.stats;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds a new StatsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class StatsViewModel_Factory implements dagger.internal.Factory<StatsViewModel> {
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Takes the categories source before the questions source, and newInstance keeps the same
     * order; the two repository types differ, so a swap fails to compile.
     */
    public StatsViewModel_Factory(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static StatsViewModel_Factory create(Provider<CategoriesRepo> categoriesRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new StatsViewModel_Factory(categoriesRepoProvider, questionsRepoProvider, prefsStoreProvider);
    }

    /**
     * Skips the inject step when called directly.
     */
    public static StatsViewModel newInstance(CategoriesRepo categoriesRepo, QuestionsRepo questionsRepo) {
        return new StatsViewModel(categoriesRepo, questionsRepo);
    }

    @Override
    public StatsViewModel get() {
        StatsViewModel newInstance = newInstance(categoriesRepoProvider.get(), questionsRepoProvider.get());
        // Runs after construction, so the constructor never sees this PrefsStore; a failure
        // earlier in get() skips it.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
