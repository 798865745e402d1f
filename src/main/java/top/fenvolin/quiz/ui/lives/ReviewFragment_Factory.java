package top.fenvolin.quiz.ui.lives;

import h.a.a;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces LivesViewModel from two separate PrefsStore sources. questionRepository feeds the
 * constructor, while injector feeds MembersInjectors.inject.
 */
public final class ReviewFragment_Factory implements g.b.d_2<LivesViewModel> {
    private final a<LifeTimer> repository;
    private final a<AnalyticsLogger> settings;
    private final a<PrefsStore> questionRepository;
    private final a<AdManager> progress;
    private final a<PrefsStore> injector;

    /**
     * questionRepositoryProvider and injectorProvider share a type, so swapping them still
     * compiles. Their positions must stay matched to the callers.
     */
    public ReviewFragment_Factory(a<LifeTimer> repositoryProvider, a<AnalyticsLogger> settingsProvider, a<PrefsStore> questionRepositoryProvider, a<AdManager> progressProvider, a<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.settings = settingsProvider;
        this.questionRepository = questionRepositoryProvider;
        this.progress = progressProvider;
        this.injector = injectorProvider;
    }

    public static ReviewFragment_Factory create(a<LifeTimer> repositoryProvider, a<AnalyticsLogger> settingsProvider, a<PrefsStore> questionRepositoryProvider, a<AdManager> progressProvider, a<PrefsStore> injectorProvider) {
        return new ReviewFragment_Factory(repositoryProvider, settingsProvider, questionRepositoryProvider, progressProvider, injectorProvider);
    }

    public static LivesViewModel newInstance(LifeTimer lifeTimer, AnalyticsLogger analyticsLogger, PrefsStore questionRepository, AdManager adManager) {
        return new LivesViewModel(lifeTimer, analyticsLogger, questionRepository, adManager);
    }

    @Override
    public LivesViewModel get() {
        // The third argument must be questionRepository, not injector; the compiler cannot tell
        // them apart.
        LivesViewModel newInstance = newInstance(this.repository.get(), this.settings.get(), this.questionRepository.get(), this.progress.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
