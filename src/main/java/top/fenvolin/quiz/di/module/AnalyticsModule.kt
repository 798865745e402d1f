package top.fenvolin.quiz.di.module

import android.content.Context

import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.analytics.AnalyticsLogger

/**
 * This module provides the [AnalyticsLogger] instance for injection.
 */
class AnalyticsModule {

    /**
     * Each call creates a new logger, and this method keeps no instance of its own.
     */
    fun provideAnalyticsLogger(context: Context, questionsRepo: QuestionsRepo): AnalyticsLogger {
        // Built from the application context and the injected QuestionsRepo.
        return AnalyticsLogger(context, questionsRepo)
    }
}
