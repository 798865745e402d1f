/*
 * Supplies a GamesManager by taking a PrefsStore, a ResourceProvider and a QuestionsRepo from
 * their providers and passing them to GamesModule.provideGamesManager. get() resolves all three
 * providers on each call and stores nothing. Because the module builds a new GamesManager per
 * call, each get() yields a new instance unless something wrapping this factory reuses one. The
 * static provideGamesManager does the same work with values the caller already holds.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.repos.QuestionsRepo;

/**
 * Wraps GamesModule.provideGamesManager.
 */
public final class GamesManagerFactory implements dagger.internal.Factory<GamesManager> {
    private final GamesModule module;
    /**
     * Provides the PrefsStore that the module method receives as its prefsProvider argument.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;

    public GamesManagerFactory(GamesModule module, Provider<PrefsStore> prefsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        this.module = module;
        this.prefsProviderProvider = prefsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.questionsRepoProvider = questionsRepoProvider;
    }

    public static GamesManagerFactory create(GamesModule module, Provider<PrefsStore> prefsProviderProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<QuestionsRepo> questionsRepoProvider) {
        return new GamesManagerFactory(module, prefsProviderProvider, resourceProviderProvider, questionsRepoProvider);
    }

    public static GamesManager provideGamesManager(GamesModule instance, PrefsStore prefsProvider, ResourceProvider resourceProvider, QuestionsRepo questionsRepo) {
        // checkNotNullFromProvides turns a null result into a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.provideGamesManager(prefsProvider, resourceProvider, questionsRepo));
    }

    @Override
    public GamesManager get() {
        // The arguments follow provideGamesManager's parameter order: preferences, resources, then
        // repository.
        return provideGamesManager(module, prefsProviderProvider.get(), resourceProviderProvider.get(), questionsRepoProvider.get());
    }
}
