package top.fenvolin.quiz.ui.history.question;

import h.a.a;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Builds HistoryQuestionViewModel from QuestionsRepo, CategoriesRepo and AnalyticsLogger. The
 * PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class HistoryQuestionFragment_Factory implements g.b.d_2<HistoryQuestionViewModel> {
    private final a<QuestionsRepo> repository;
    private final a<CategoriesRepo> questionRepository;
    /**
     * Named settings but holds the AnalyticsLogger source. Likewise, questionRepository holds
     * CategoriesRepo.
     */
    private final a<AnalyticsLogger> settings;
    private final a<PrefsStore> injector;

    public HistoryQuestionFragment_Factory(a<QuestionsRepo> repositoryProvider, a<CategoriesRepo> questionRepositoryProvider, a<AnalyticsLogger> settingsProvider, a<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.questionRepository = questionRepositoryProvider;
        this.settings = settingsProvider;
        this.injector = injectorProvider;
    }

    public static HistoryQuestionFragment_Factory create(a<QuestionsRepo> repositoryProvider, a<CategoriesRepo> questionRepositoryProvider, a<AnalyticsLogger> settingsProvider, a<PrefsStore> injectorProvider) {
        return new HistoryQuestionFragment_Factory(repositoryProvider, questionRepositoryProvider, settingsProvider, injectorProvider);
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
