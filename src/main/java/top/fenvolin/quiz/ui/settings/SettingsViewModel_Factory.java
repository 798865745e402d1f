/*
 * Builds SettingsViewModel instances on demand from ten stored providers. get() reads nine of them
 * in constructor order and passes the values to newInstance: a PrefsStore, five repositories, a
 * ResourceProvider, an Android Context and an AnalyticsLogger. It then reads the second PrefsStore
 * source and hands it, with the new instance, to MembersInjectors.inject. Nothing is fetched from
 * any provider until get() runs.
 */
package top.fenvolin.quiz.ui.settings;

import android.content.Context;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.repos.AdsRepo;
import top.fenvolin.quiz.repos.CategoriesRepo;
import top.fenvolin.quiz.repos.FactsRepo;
import top.fenvolin.quiz.repos.QuestionsRepo;
import top.fenvolin.quiz.repos.SyncListRepo;

/**
 * Builds a new SettingsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class SettingsViewModel_Factory implements dagger.internal.Factory<SettingsViewModel> {
    /**
     * Feeds the first constructor argument; the last field shares its type but serves the
     * injection step.
     */
    private final Provider<PrefsStore> prefsProviderProvider;
    private final Provider<FactsRepo> factsRepoProvider;
    private final Provider<QuestionsRepo> questionsRepoProvider;
    private final Provider<CategoriesRepo> categoriesRepoProvider;
    private final Provider<AdsRepo> adsRepoProvider;
    private final Provider<SyncListRepo> syncListRepoProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Supplies the Context passed as the eighth constructor argument; which Context it yields is
     * decided by the binding, not by this class.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsLogger> analyticsProviderProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    /**
     * Parameters one and ten are both Provider<PrefsStore>. The compiler will not catch them being
     * swapped at a call site, and each would then reach the other step.
     */
    public SettingsViewModel_Factory(Provider<PrefsStore> prefsProviderProvider, Provider<FactsRepo> factsRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<AdsRepo> adsRepoProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Context> contextProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.prefsProviderProvider = prefsProviderProvider;
        this.factsRepoProvider = factsRepoProvider;
        this.questionsRepoProvider = questionsRepoProvider;
        this.categoriesRepoProvider = categoriesRepoProvider;
        this.adsRepoProvider = adsRepoProvider;
        this.syncListRepoProvider = syncListRepoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.contextProvider = contextProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static SettingsViewModel_Factory create(Provider<PrefsStore> prefsProviderProvider, Provider<FactsRepo> factsRepoProvider, Provider<QuestionsRepo> questionsRepoProvider, Provider<CategoriesRepo> categoriesRepoProvider, Provider<AdsRepo> adsRepoProvider, Provider<SyncListRepo> syncListRepoProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Context> contextProvider, Provider<AnalyticsLogger> analyticsProviderProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new SettingsViewModel_Factory(prefsProviderProvider, factsRepoProvider, questionsRepoProvider, categoriesRepoProvider, adsRepoProvider, syncListRepoProvider, resourceProviderProvider, contextProvider, analyticsProviderProvider, prefsStoreProvider);
    }

    /**
     * All nine parameters have distinct types, so an ordering mistake between them fails to
     * compile; calling this directly skips MembersInjectors.inject.
     */
    public static SettingsViewModel newInstance(PrefsStore prefsProvider, FactsRepo factsRepo, QuestionsRepo questionsRepo, CategoriesRepo categoriesRepo, AdsRepo adsRepo, SyncListRepo syncListRepo, ResourceProvider resourceProvider, Context context, AnalyticsLogger analyticsProvider) {
        return new SettingsViewModel(prefsProvider, factsRepo, questionsRepo, categoriesRepo, adsRepo, syncListRepo, resourceProvider, context, analyticsProvider);
    }

    @Override
    public SettingsViewModel get() {
        // Arguments are evaluated left to right, so the providers are read in this order and the
        // Context is fetched just before the AnalyticsLogger.
        SettingsViewModel newInstance = newInstance(prefsProviderProvider.get(), factsRepoProvider.get(), questionsRepoProvider.get(), categoriesRepoProvider.get(), adsRepoProvider.get(), syncListRepoProvider.get(), resourceProviderProvider.get(), contextProvider.get(), analyticsProviderProvider.get());
        // Runs after construction, so the SettingsViewModel constructor sees only the first
        // PrefsStore; an exception earlier in get() skips this call.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
