package top.fenvolin.quiz.di.module;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Wraps QuestionsModule.provideQuestionsController.
 */
public final class AnalyticsLoggerFactory implements dagger.internal.Factory<AnalyticsLogger> {
    private final QuestionsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;

    public AnalyticsLoggerFactory(QuestionsModule module, Provider<Context> contextProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.questionsRepoProvider = questionsRepoProvider;
    }

    public static AnalyticsLoggerFactory create(QuestionsModule module, Provider<Context> contextProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        return new AnalyticsLoggerFactory(module, contextProvider, questionsRepoProvider);
    }

    public static AnalyticsLogger provideQuestionsController(QuestionsModule instance, Context context, QuestionsRepo questionsRepo) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuestionsController(context, questionsRepo));
    }

    @Override
    public AnalyticsLogger get() {
        return provideQuestionsController(module, contextProvider.get(), questionsRepoProvider.get());
    }
}
