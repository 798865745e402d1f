package top.fenvolin.quiz.di.module

import top.fenvolin.quiz.analytics.LivesManager
import top.fenvolin.quiz.analytics.PrefsStore

/**
 * This module provides an instance of [LivesManager].
 */
class LivesModule {

    /**
     * Provides a [LivesManager] backed by the given [PrefsStore].
     */
    fun provideLivesManager(prefsProvider: PrefsStore): LivesManager {
        // Each call returns a new LivesManager, and this method caches nothing.
        return LivesManager(prefsProvider)
    }

}
