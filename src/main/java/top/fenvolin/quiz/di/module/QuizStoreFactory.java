package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Wraps QuizModule.provideQuizStore.
 */
public final class QuizStoreFactory implements dagger.internal.Factory<GamesManager> {
    private final QuizModule module;
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;

    public QuizStoreFactory(QuizModule module, Provider<PrefsStore> prefsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.questionsRepoProvider = questionsRepoProvider;
    }

    public static QuizStoreFactory create(QuizModule module, Provider<PrefsStore> prefsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        return new QuizStoreFactory(module, prefsProviderProvider, resourceProviderProvider, questionsRepoProvider);
    }

    public static GamesManager provideQuizStore(QuizModule instance, PrefsStore prefsProvider, ResourceProvider resourceProvider, QuestionsRepo questionsRepo) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuizStore(prefsProvider, resourceProvider, questionsRepo));
    }

    @Override
    public GamesManager get() {
        return provideQuizStore(module, prefsProviderProvider.get(), resourceProviderProvider.get(), questionsRepoProvider.get());
    }
}
