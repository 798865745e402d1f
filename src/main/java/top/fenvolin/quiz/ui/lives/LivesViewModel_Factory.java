package top.fenvolin.quiz.ui.lives;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Produces LivesViewModel from two separate PrefsStore sources. questionRepository feeds the
 * constructor, while injector feeds MembersInjectors.inject.
 */
public final class LivesViewModel_Factory implements dagger.internal.Factory<LivesViewModel> {
    private final Provider<LifeTimer> repository;
    private final Provider<AnalyticsLogger> settings;
    private final Provider<PrefsStore> questionRepository;
    private final Provider<AdManager> progress;
    private final Provider<PrefsStore> injector;

    /**
     * questionRepositoryProvider and injectorProvider share a type, so swapping them still
     * compiles. Their positions must stay matched to the callers.
     */
    public LivesViewModel_Factory(Provider<LifeTimer> repositoryProvider, Provider<AnalyticsLogger> settingsProvider, Provider<PrefsStore> questionRepositoryProvider, Provider<AdManager> progressProvider, Provider<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.settings = settingsProvider;
        this.questionRepository = questionRepositoryProvider;
        this.progress = progressProvider;
        this.injector = injectorProvider;
    }

    public static LivesViewModel_Factory create(Provider<LifeTimer> repositoryProvider, Provider<AnalyticsLogger> settingsProvider, Provider<PrefsStore> questionRepositoryProvider, Provider<AdManager> progressProvider, Provider<PrefsStore> injectorProvider) {
        return new LivesViewModel_Factory(repositoryProvider, settingsProvider, questionRepositoryProvider, progressProvider, injectorProvider);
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
