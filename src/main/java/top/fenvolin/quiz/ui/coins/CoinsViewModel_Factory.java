package top.fenvolin.quiz.ui.coins;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces CoinsViewModel from CoinsManager, AnalyticsLogger and AdManager. PrefsStore is used
 * only by MembersInjectors.inject, after construction.
 */
public final class CoinsViewModel_Factory implements dagger.internal.Factory<CoinsViewModel> {
    /**
     * scoreSource holds CoinsManager, settings holds AnalyticsLogger and progress holds AdManager.
     * The constructor order binds them.
     */
    private final Provider<CoinsManager> scoreSource;
    private final Provider<AnalyticsLogger> settings;
    private final Provider<AdManager> progress;
    private final Provider<PrefsStore> injector;

    public CoinsViewModel_Factory(Provider<CoinsManager> scoreSourceProvider, Provider<AnalyticsLogger> settingsProvider, Provider<AdManager> progressProvider, Provider<PrefsStore> injectorProvider) {
        this.scoreSource = scoreSourceProvider;
        this.settings = settingsProvider;
        this.progress = progressProvider;
        this.injector = injectorProvider;
    }

    public static CoinsViewModel_Factory create(Provider<CoinsManager> scoreSourceProvider, Provider<AnalyticsLogger> settingsProvider, Provider<AdManager> progressProvider, Provider<PrefsStore> injectorProvider) {
        return new CoinsViewModel_Factory(scoreSourceProvider, settingsProvider, progressProvider, injectorProvider);
    }

    public static CoinsViewModel newInstance(CoinsManager lifeHolder, AnalyticsLogger analyticsLogger, AdManager adManager) {
        return new CoinsViewModel(lifeHolder, analyticsLogger, adManager);
    }

    @Override
    public CoinsViewModel get() {
        CoinsViewModel newInstance = newInstance(this.scoreSource.get(), this.settings.get(), this.progress.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
