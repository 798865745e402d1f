package top.fenvolin.quiz.di.module

import android.content.Context

import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.di.analytics.QuestionsController

/**
 * This module provides the [QuestionsController] instance for injection.
 */
class QuestionsModule {

    /**
     * Each call creates a new controller, and this method keeps no instance of its own.
     */
    fun provideQuestionsController(context: Context, questionsRepo: QuestionsRepo): QuestionsController {
        // Built from the application context and the injected QuestionsRepo.
        return QuestionsController(context, questionsRepo)
    }
}
