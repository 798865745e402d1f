package top.fenvolin.quiz.di.module

import top.fenvolin.quiz.analytics.LivesManager
import top.fenvolin.quiz.analytics.PrefsStore

/**
 * This module provides an instance of [LivesManager].
 */
class SettingsModule {

    /**
     * Provides a [LivesManager] backed by the given [PrefsStore].
     */
    fun provideSettingsPrefs(prefsProvider: PrefsStore): LivesManager {
        // Each call returns a new LivesManager, and this method caches nothing.
        return LivesManager(prefsProvider)
    }

}
