package top.fenvolin.quiz.ui.game;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Creates GameViewModel from eight constructor dependencies. It then passes the new instance and a
 * PrefsStore to MembersInjectors.inject before returning it.
 */
public final class GameViewModel_Factory implements dagger.internal.Factory<GameViewModel> {
    /**
     * Field names do not match their types: timer holds GamesManager, sound holds AdManager and
     * context holds ResourceProvider. The constructor argument order is what binds each one.
     */
    private final Provider<QuestionsRepo> repository;
    private final Provider<CategoriesRepo> questionRepository;
    private final Provider<LifeTimer> scoreSource;
    private final Provider<CoinsManager> settings;
    private final Provider<AnalyticsLogger> progress;
    private final Provider<GamesManager> timer;
    private final Provider<AdManager> sound;
    private final Provider<ResourceProvider> context;
    private final Provider<PrefsStore> injector;

    public GameViewModel_Factory(Provider<QuestionsRepo> repositoryProvider, Provider<CategoriesRepo> questionRepositoryProvider, Provider<LifeTimer> scoreSourceProvider, Provider<CoinsManager> settingsProvider, Provider<AnalyticsLogger> progressProvider, Provider<GamesManager> timerProvider, Provider<AdManager> soundProvider, Provider<ResourceProvider> contextProvider, Provider<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.questionRepository = questionRepositoryProvider;
        this.scoreSource = scoreSourceProvider;
        this.settings = settingsProvider;
        this.progress = progressProvider;
        this.timer = timerProvider;
        this.sound = soundProvider;
        this.context = contextProvider;
        this.injector = injectorProvider;
    }

    public static GameViewModel_Factory create(Provider<QuestionsRepo> repositoryProvider, Provider<CategoriesRepo> questionRepositoryProvider, Provider<LifeTimer> scoreSourceProvider, Provider<CoinsManager> settingsProvider, Provider<AnalyticsLogger> progressProvider, Provider<GamesManager> timerProvider, Provider<AdManager> soundProvider, Provider<ResourceProvider> contextProvider, Provider<PrefsStore> injectorProvider) {
        return new GameViewModel_Factory(repositoryProvider, questionRepositoryProvider, scoreSourceProvider, settingsProvider, progressProvider, timerProvider, soundProvider, contextProvider, injectorProvider);
    }

    /**
     * Parameter order must match the GameViewModel constructor. All eight types differ, so a
     * misordering fails to compile.
     */
    public static GameViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo questionRepository, LifeTimer lifeTimer, CoinsManager lifeHolder, AnalyticsLogger analyticsLogger, GamesManager gamesManager, AdManager adManager, ResourceProvider resourceProvider) {
        return new GameViewModel(questionsRepo, questionRepository, lifeTimer, lifeHolder, analyticsLogger, gamesManager, adManager, resourceProvider);
    }

    @Override
    public GameViewModel get() {
        // Each source is read once per call, and every call builds a new view model.
        GameViewModel newInstance = newInstance(this.repository.get(), this.questionRepository.get(), this.scoreSource.get(), this.settings.get(), this.progress.get(), this.timer.get(), this.sound.get(), this.context.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
