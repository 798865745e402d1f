/*
 * Dagger factory for ResourceProvider. get resolves the context provider and hands the result to
 * the constructor through newInstance.
 */
package top.fenvolin.quiz.analytics;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new ResourceProvider on every get().
 */
public final class ResourceProviderFactory implements dagger.internal.Factory<ResourceProvider> {
    /**
     * Read at each get(), so each ResourceProvider gets whatever Context the graph supplies at
     * that moment.
     */
    private final Provider<Context> contextProvider;

    public ResourceProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(Provider<Context> contextProvider) {
        return new ResourceProviderFactory(contextProvider);
    }

    public static ResourceProvider newInstance(Context context) {
        return new ResourceProvider(context);
    }

    @Override
    public ResourceProvider get() {
        return newInstance(contextProvider.get());
    }
}
