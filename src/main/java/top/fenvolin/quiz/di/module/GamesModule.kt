package top.fenvolin.quiz.di.module

import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.ResourceProvider

/**
 * This module provides the [GamesManager].
 */
class GamesModule {

    /**
     * Provides a [GamesManager] built from the preferences, the resources and the questions repository.
     */
    fun provideGamesManager(
        prefsProvider: PrefsStore,
        resourceProvider: ResourceProvider,
        questionsRepo: QuestionsRepo
    ): GamesManager {
        // The arguments go in the constructor's order: preferences, resources, then repository.
        // Each call builds a new instance.
        return GamesManager(prefsProvider, resourceProvider, questionsRepo);
    }
}
