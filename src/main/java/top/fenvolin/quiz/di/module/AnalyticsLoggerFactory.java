/*
 * Dagger factory that builds an AnalyticsLogger by calling AnalyticsModule.provideAnalyticsLogger
 * with a context and a QuestionsRepo taken from their providers at call time. It keeps no instance
 * itself, and the module makes a new logger per call, so each get returns a new logger.
 */
package top.fenvolin.quiz.di.module;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Wraps AnalyticsModule.provideAnalyticsLogger.
 */
public final class AnalyticsLoggerFactory implements dagger.internal.Factory<AnalyticsLogger> {
    private final AnalyticsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;

    public AnalyticsLoggerFactory(AnalyticsModule module, Provider<Context> contextProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.questionsRepoProvider = questionsRepoProvider;
    }

    public static AnalyticsLoggerFactory create(AnalyticsModule module, Provider<Context> contextProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        return new AnalyticsLoggerFactory(module, contextProvider, questionsRepoProvider);
    }

    public static AnalyticsLogger provideAnalyticsLogger(AnalyticsModule instance, Context context, QuestionsRepo questionsRepo) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
        // never reaches the object being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLogger(context, questionsRepo));
    }

    @Override
    public AnalyticsLogger get() {
        // Both providers are asked on every call in argument order: the context first, then the
        // repo.
        return provideAnalyticsLogger(module, contextProvider.get(), questionsRepoProvider.get());
    }
}
