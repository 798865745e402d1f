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
    private final Provider<QuestionsRepo> repository;
    private final Provider<CategoriesRepo> questionRepository;
    /**
     * Named settings but holds the AnalyticsLogger source. Likewise, questionRepository holds
     * CategoriesRepo.
     */
    private final Provider<AnalyticsLogger> settings;
    private final Provider<PrefsStore> injector;

    public HistoryQuestionViewModel_Factory(Provider<QuestionsRepo> repositoryProvider, Provider<CategoriesRepo> questionRepositoryProvider, Provider<AnalyticsLogger> settingsProvider, Provider<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.questionRepository = questionRepositoryProvider;
        this.settings = settingsProvider;
        this.injector = injectorProvider;
    }

    public static HistoryQuestionViewModel_Factory create(Provider<QuestionsRepo> repositoryProvider, Provider<CategoriesRepo> questionRepositoryProvider, Provider<AnalyticsLogger> settingsProvider, Provider<PrefsStore> injectorProvider) {
        return new HistoryQuestionViewModel_Factory(repositoryProvider, questionRepositoryProvider, settingsProvider, injectorProvider);
    }

    public static HistoryQuestionViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo questionRepository, AnalyticsLogger analyticsLogger) {
        return new HistoryQuestionViewModel(questionsRepo, questionRepository, analyticsLogger);
    }

    @Override
    public HistoryQuestionViewModel get() {
        // Argument order follows newInstance. The three types differ, so swapping any two fails to
        // compile.
        HistoryQuestionViewModel newInstance = newInstance(this.repository.get(), this.questionRepository.get(), this.settings.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
