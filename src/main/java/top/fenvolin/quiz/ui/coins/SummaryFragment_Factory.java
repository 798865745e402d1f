package top.fenvolin.quiz.ui.coins;

import h.a.a;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LivesManager;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces CoinsViewModel from LivesManager, AnalyticsLogger and AdManager. PrefsStore is used
 * only by MembersInjectors.inject, after construction.
 */
public final class SummaryFragment_Factory implements g.b.d_2<CoinsViewModel> {
    /**
     * scoreSource holds LivesManager, settings holds AnalyticsLogger and progress holds AdManager.
     * The constructor order binds them.
     */
    private final a<LivesManager> scoreSource;
    private final a<AnalyticsLogger> settings;
    private final a<AdManager> progress;
    private final a<PrefsStore> injector;

    public SummaryFragment_Factory(a<LivesManager> scoreSourceProvider, a<AnalyticsLogger> settingsProvider, a<AdManager> progressProvider, a<PrefsStore> injectorProvider) {
        this.scoreSource = scoreSourceProvider;
        this.settings = settingsProvider;
        this.progress = progressProvider;
        this.injector = injectorProvider;
    }

    public static SummaryFragment_Factory create(a<LivesManager> scoreSourceProvider, a<AnalyticsLogger> settingsProvider, a<AdManager> progressProvider, a<PrefsStore> injectorProvider) {
        return new SummaryFragment_Factory(scoreSourceProvider, settingsProvider, progressProvider, injectorProvider);
    }

    public static CoinsViewModel newInstance(LivesManager lifeHolder, AnalyticsLogger analyticsLogger, AdManager adManager) {
        return new CoinsViewModel(lifeHolder, analyticsLogger, adManager);
    }

    @Override
    public CoinsViewModel get() {
        CoinsViewModel newInstance = newInstance(this.scoreSource.get(), this.settings.get(), this.progress.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
