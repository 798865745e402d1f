/*
 * Dagger factory for IronAdManager. It holds providers for the preferences store, analytics logger
 * and context; get resolves all three and passes them, in that order, to the constructor through
 * newInstance.
 */
package top.fenvolin.quiz.analytics;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new IronAdManager on every get().
 */
public final class IronAdManagerFactory implements dagger.internal.Factory<IronAdManager> {
    /**
     * Providers are kept instead of values, so every get() reads each dependency at call time.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<Context> contextProvider;

    public IronAdManagerFactory(Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<Context> contextProvider) {
        this.prefsProviderProvider = prefsProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static IronAdManagerFactory create(Provider<PrefsStore> prefsProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<Context> contextProvider) {
        return new IronAdManagerFactory(prefsProviderProvider, analyticsProviderProvider, contextProvider);
    }

    /**
     * Entry point for graph code that already holds the three dependencies.
     */
    public static IronAdManager newInstance(PrefsStore prefsProvider, AnalyticsLogger analyticsProvider, Context context) {
        return new IronAdManager(prefsProvider, analyticsProvider, context);
    }

    @Override
    public IronAdManager get() {
        // The argument order follows the constructor: preferences, analytics, context.
        return newInstance(prefsProviderProvider.get(), analyticsProviderProvider.get(), contextProvider.get());
    }
}
