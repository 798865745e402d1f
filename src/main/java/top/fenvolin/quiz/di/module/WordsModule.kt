package top.fenvolin.quiz.di.module

import android.content.Context

import top.fenvolin.quiz.analytics.BoxStoreProvider

/**
 * This module provides the dependencies required for managing word-related data,
 * specifically the [BoxStoreProvider] for the words store.
 */
class WordsModule {

    /**
     * Provides a [BoxStoreProvider] for the "words-1" store.
     */
    fun provideWordsStore(context: Context): BoxStoreProvider {
        // Each call creates a new provider, always for the same fixed store name.
        return BoxStoreProvider(context, "words-1")
    }
}
