package top.fenvolin.quiz.di.module

import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.PrefsStore

/**
 * This module provides the [LifeTimer].
 */
class LifeTimerModule {

    /**
     * Provides a [LifeTimer] backed by the given [PrefsStore].
     */
    fun provideLifeTimer(prefsProvider: PrefsStore): LifeTimer {
        // Each call returns a new LifeTimer, and this method caches nothing.
        return LifeTimer(prefsProvider)
    }
}
