/*
 * Supplies a BoxStoreProvider by passing the Context from its provider to
 * WordsModule.provideWordsStore. Both are called again on every get(), and no result is held.
 */
package top.fenvolin.quiz.di.module;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.BoxStoreProvider;

/**
 * Wraps WordsModule.provideWordsStore.
 */
public final class WordsStoreFactory implements dagger.internal.Factory<BoxStoreProvider> {
    private final WordsModule module;
    private final Provider<Context> contextProvider;

    public WordsStoreFactory(WordsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WordsStoreFactory create(WordsModule module, Provider<Context> contextProvider) {
        return new WordsStoreFactory(module, contextProvider);
    }

    /**
     * A null BoxStoreProvider from the module raises a NullPointerException here instead of
     * reaching the repositories that take one.
     */
    public static BoxStoreProvider provideWordsStore(WordsModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideWordsStore(context));
    }

    @Override
    public BoxStoreProvider get() {
        return provideWordsStore(module, contextProvider.get());
    }
}
