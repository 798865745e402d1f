package top.fenvolin.quiz.ui.game;

import h.a.a;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.AdManager;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.LivesManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Creates GameViewModel from eight constructor dependencies. It then passes the new instance and a
 * PrefsStore to MembersInjectors.inject before returning it.
 */
public final class GamePresenter_Factory implements g.b.d_2<GameViewModel> {
    /**
     * Field names do not match their types: timer holds GamesManager, sound holds AdManager and
     * context holds ResourceProvider. The constructor argument order is what binds each one.
     */
    private final a<QuestionsRepo> repository;
    private final a<CategoriesRepo> questionRepository;
    private final a<LifeTimer> scoreSource;
    private final a<LivesManager> settings;
    private final a<AnalyticsLogger> progress;
    private final a<GamesManager> timer;
    private final a<AdManager> sound;
    private final a<ResourceProvider> context;
    private final a<PrefsStore> injector;

    public GamePresenter_Factory(a<QuestionsRepo> repositoryProvider, a<CategoriesRepo> questionRepositoryProvider, a<LifeTimer> scoreSourceProvider, a<LivesManager> settingsProvider, a<AnalyticsLogger> progressProvider, a<GamesManager> timerProvider, a<AdManager> soundProvider, a<ResourceProvider> contextProvider, a<PrefsStore> injectorProvider) {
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

    public static GamePresenter_Factory create(a<QuestionsRepo> repositoryProvider, a<CategoriesRepo> questionRepositoryProvider, a<LifeTimer> scoreSourceProvider, a<LivesManager> settingsProvider, a<AnalyticsLogger> progressProvider, a<GamesManager> timerProvider, a<AdManager> soundProvider, a<ResourceProvider> contextProvider, a<PrefsStore> injectorProvider) {
        return new GamePresenter_Factory(repositoryProvider, questionRepositoryProvider, scoreSourceProvider, settingsProvider, progressProvider, timerProvider, soundProvider, contextProvider, injectorProvider);
    }

    /**
     * Parameter order must match the GameViewModel constructor. All eight types differ, so a
     * misordering fails to compile.
     */
    public static GameViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo questionRepository, LifeTimer lifeTimer, LivesManager lifeHolder, AnalyticsLogger analyticsLogger, GamesManager gamesManager, AdManager adManager, ResourceProvider resourceProvider) {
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
