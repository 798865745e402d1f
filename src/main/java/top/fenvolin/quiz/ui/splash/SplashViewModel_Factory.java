/*
 * Creates SplashViewModel instances on demand. The constructor and create only store eight
 * providers. get() reads seven of them in constructor order, from a PrefsStore through the
 * ResourceProvider, and builds the view model with newInstance. It then reads the second
 * PrefsStore source for MembersInjectors.inject. Both PrefsStore sources share one type, so only
 * their positions keep them apart.
 */
package top.fenvolin.quiz.ui.splash;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.AdsRepo;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.FactsRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;
import top.fenvolin.quiz.repos.SyncListRepo;

/**
 * Builds a new SplashViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class SplashViewModel_Factory implements dagger.internal.Factory<SplashViewModel> {
    /**
     * Named without the Provider suffix the other fields use, but it is still a Provider; it feeds
     * the first constructor argument.
     */
    private final Provider<PrefsStore> prefsProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<SyncListRepo> syncListRepoProvider;
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<FactsRepo> factsRepoProvider;
    private final Provider<AdsRepo> adsRepoProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Read only for MembersInjectors.inject, after the view model exists.
     */
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * The first and last parameters share the type Provider<PrefsStore>, so swapping them
     * compiles; the other six types all differ from each other.
     */
    public SplashViewModel_Factory(Provider<PrefsStore> prefsProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<FactsRepo> factsRepoProvider, Provider<AdsRepo> adsRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.prefsProvider = prefsProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.syncListRepoProvider = syncListRepoProvider;
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.factsRepoProvider = factsRepoProvider;
        this.adsRepoProvider = adsRepoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static SplashViewModel_Factory create(Provider<PrefsStore> prefsProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<FactsRepo> factsRepoProvider, Provider<AdsRepo> adsRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new SplashViewModel_Factory(prefsProvider, questionsRepoProvider, syncListRepoProvider, categoriesRepoProvider, factsRepoProvider, adsRepoProvider, resourceProviderProvider, prefsStoreProvider);
    }

    /**
     * Builds without the inject step, so an instance created directly here has not passed through
     * MembersInjectors.inject.
     */
    public static SplashViewModel newInstance(PrefsStore prefs, QuestionsRepo questionsRepo, SyncListRepo syncListRepo, CategoriesRepo categoriesRepo, FactsRepo factsRepo, AdsRepo adsRepo, ResourceProvider resourceProvider) {
        return new SplashViewModel(prefs, questionsRepo, syncListRepo, categoriesRepo, factsRepo, adsRepo, resourceProvider);
    }

    @Override
    public SplashViewModel get() {
        // Evaluated left to right, so prefsProvider is read first and resourceProviderProvider
        // last, all before the constructor runs.
        SplashViewModel newInstance = newInstance(prefsProvider.get(), questionsRepoProvider.get(), syncListRepoProvider.get(), categoriesRepoProvider.get(), factsRepoProvider.get(), adsRepoProvider.get(), resourceProviderProvider.get());
        // If any get() above or the constructor throws, this line is skipped and no instance is
        // returned.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
