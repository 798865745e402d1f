package top.fenvolin.quiz.di.module

import android.content.Context

import top.fenvolin.quiz.analytics.AppUpdateHelper

/**
 * This module provides the [AppUpdateHelper].
 */
class AppUpdateModule {

    /**
     * Provides an [AppUpdateHelper] built from the given context.
     */
    fun provideAppUpdateHelper(context: Context): AppUpdateHelper {
        // A new AppUpdateHelper is built from the given context on every call.
        return AppUpdateHelper(context)
    }
}
