/*
 * Creates a fresh LivesViewModel on each get(). The factory only stores its five providers. get()
 * reads the first four in order (LifeTimer, AnalyticsLogger, one PrefsStore, AdManager) and builds
 * the view model through newInstance. It then reads the second PrefsStore source and passes it,
 * with the new instance, to MembersInjectors.inject. Whether the two PrefsStore sources yield the
 * same object depends on how the providers were bound, not on this class.
 */
package top.fenvolin.quiz.ui.lives;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces LivesViewModel from two separate PrefsStore sources. prefsProviderProvider feeds the
 * constructor, while prefsStoreProvider feeds MembersInjectors.inject.
 */
public final class LivesViewModel_Factory implements dagger.internal.Factory<LivesViewModel> {
    private final Provider<LifeTimer> livesProviderProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    /**
     * Feeds the third constructor argument; it must stay distinct from prefsStoreProvider even
     * though both produce a PrefsStore.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<AdManager> adsProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * prefsProviderProvider and prefsStoreProvider share a type, so swapping them still
     * compiles. Their positions must stay matched to the callers.
     */
    public LivesViewModel_Factory(Provider<LifeTimer> livesProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.livesProviderProvider = livesProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.prefsProviderProvider = prefsProviderProvider;
        this.adsProviderProvider = adsProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    /**
     * Forwards all five providers to the constructor in unchanged order, so the same two
     * PrefsStore positions apply here.
     */
    public static LivesViewModel_Factory create(Provider<LifeTimer> livesProviderProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsProviderProvider, Provider<AdManager> adsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new LivesViewModel_Factory(livesProviderProvider, analyticsProviderProvider, prefsProviderProvider, adsProviderProvider, prefsStoreProvider);
    }

    /**
     * Direct construction path with no PrefsStore injection; callers that use it skip
     * MembersInjectors.inject.
     */
    public static LivesViewModel newInstance(LifeTimer livesProvider, AnalyticsLogger analyticsProvider, PrefsStore prefsProvider, AdManager adsProvider) {
        return new LivesViewModel(livesProvider, analyticsProvider, prefsProvider, adsProvider);
    }

    @Override
    public LivesViewModel get() {
        // The third argument must be prefsProviderProvider, not prefsStoreProvider; the compiler cannot tell
        // them apart.
        LivesViewModel newInstance = newInstance(this.livesProviderProvider.get(), this.analyticsProviderProvider.get(), this.prefsProviderProvider.get(), this.adsProviderProvider.get());
        // The instance passed here is already fully constructed, so its constructor sees only the
        // first PrefsStore.
        MembersInjectors.inject(newInstance, this.prefsStoreProvider.get());
        return newInstance;
    }
}
