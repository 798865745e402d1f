package top.fenvolin.quiz.di.module

import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.PrefsStore

/**
 * This module provides an instance of [CoinsManager].
 */
class CoinsModule {

    /**
     * Provides a [CoinsManager] backed by the given [PrefsStore].
     */
    fun provideCoinsManager(prefsProvider: PrefsStore): CoinsManager {
        // Each call returns a new CoinsManager, and this method caches nothing.
        return CoinsManager(prefsProvider)
    }

}
