/*
 * Builds HistoryViewModel objects on demand. get() fetches a QuestionsRepo, constructs the view
 * model with it, then passes the instance and a freshly fetched PrefsStore to
 * MembersInjectors.inject before returning it.
 */
package top.fenvolin.quiz.ui.history;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds HistoryViewModel from QuestionsRepo alone. The PrefsStore source never reaches the
 * constructor, only MembersInjectors.inject after construction.
 */
public final class HistoryViewModel_Factory implements dagger.internal.Factory<HistoryViewModel> {
    /**
     * Holds a Provider, not a repository, so each new view model needs its own get() call on it.
     */
    private final Provider<QuestionsRepo> questionsRepo;
    private final Provider<PrefsStore> prefsStoreProvider;

    public HistoryViewModel_Factory(Provider<QuestionsRepo> questionsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.questionsRepo = questionsRepoProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static HistoryViewModel_Factory create(Provider<QuestionsRepo> questionsRepoProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new HistoryViewModel_Factory(questionsRepoProvider, prefsStoreProvider);
    }

    public static HistoryViewModel newInstance(QuestionsRepo questionsRepo) {
        return new HistoryViewModel(questionsRepo);
    }

    @Override
    public HistoryViewModel get() {
        // Each call returns a new instance.
        HistoryViewModel newInstance = newInstance(this.questionsRepo.get());
        // Runs only after construction succeeds; an exception from either provider or from the
        // constructor means nothing is injected or returned.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
