/*
 * Runs the splash screen's startup sync as a state machine held in syncState. Each call to
 * updateSyncState passes one state to its handler. That handler syncs one repository, or skips it,
 * and writes the next state in the order list, facts, categories, ads, questions, then SyncDone.
 * The SyncFlags passed along record which repositories held data at start and which steps are
 * already synced. Question-download progress, the fact shown as title and the finished flag are
 * published through a StateFlow and data-binding observables, while category sync waits until the
 * terms are accepted.
 */
package top.fenvolin.quiz.ui.splash

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.data.model.SyncFlags
import top.fenvolin.quiz.data.model.SyncState
import top.fenvolin.quiz.repos.AdsRepo
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.FactsRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.repos.SyncListRepo
import top.fenvolin.quiz.utils.ClickAction

/**
 * resourceProvider is only a constructor parameter; no field or initializer here keeps it.
 */
class SplashViewModel(
    private val prefs: PrefsStore,
    private val questionsRepo: QuestionsRepo,
    private val syncListRepo: SyncListRepo,
    private val categoriesRepo: CategoriesRepo,
    private val factsRepo: FactsRepo,
    private val adsRepo: AdsRepo,
    resourceProvider: ResourceProvider
) : BaseViewModel() {

    val termsAccepted = ObservableBoolean()
    val progress = MutableStateFlow(0)
    /**
     * Read once at construction, so later toggles of skipSplashChecked change prefs but not this
     * value for this instance.
     */
    val skipSplash = prefs.isSkipSplashEnabled()

    val skipSplashChecked = ObservableBoolean()

    /**
     * Only acceptTerms uses mainScope, and only progress writes use ioScope; the sync steps run in
     * whatever coroutine calls updateSyncState.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Re-dispatches whatever state is current, not just CategoriesSyncRequest, so a handler for
     * another state can run a second time.
     */
    val acceptTerms = ClickAction {
        prefs.setTermsAccepted()
        termsAccepted.set(true)
        mainScope.launch {
            updateSyncState(syncState.value)
        }
    }

    /**
     * Property initializers and this block run in declaration order, so only the members declared
     * above are usable here.
     */
    init {
        termsAccepted.set(prefs.isTermsAccepted())
        // Stored data is cleared when the sync list has not been wiped yet
        if (!syncListRepo.isWiped()) {
            syncListRepo.clear()
            categoriesRepo.clear()
            questionsRepo.clear()
        }
        // Every change to skipSplashChecked is written straight to prefs.
        skipSplashChecked.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefs.setSkipSplashEnabled(skipSplashChecked.get())
            }
        })
    }

    val title = ObservableField<String>()

    val loaderVisible = ObservableBoolean()
    val errorVisible = ObservableBoolean()
    val syncFinished = ObservableBoolean(false)

    /**
     * All synced flags start false, so the first dispatch always runs the list sync. The hasData
     * flags are a snapshot that no later step refreshes.
     */
    fun buildInitialState(): SyncState.ListSyncRequest {
        return SyncState.ListSyncRequest(
            SyncFlags(
                adsRepo.hasData(),
                factsRepo.hasData(),
                categoriesRepo.hasData(),
                questionsRepo.hasData(),
                listSynced = false,
                adsSynced = false,
                factsSynced = false,
                categoriesSynced = false,
                latestReleaseSynced = false
            )
        )
    }

    /**
     * Built after init, so the hasData checks read the repositories after any clear done there.
     */
    val syncState = MutableStateFlow<SyncState>(buildInitialState())

    /**
     * On failure the flags go into SyncFailed unchanged, so steps already marked synced stay
     * marked for a retry.
     */
    private suspend fun syncAds(syncState: SyncState.AdsSyncRequest) {
        if (syncState.flags.adsSynced) {
            this.syncState.value =
                SyncState.QuestionsSyncRequest(syncState.flags)
            return
        }
        try {
            adsRepo.sync()
            this.syncState.value =
                SyncState.QuestionsSyncRequest(syncState.flags.copy(adsSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            this.syncState.value =
                SyncState.SyncFailed(syncState.flags)
        }
    }

    private suspend fun syncCategories(syncState: SyncState.CategoriesSyncRequest) {
        // Until termsAccepted, the flow stops here with the state still CategoriesSyncRequest.
        // acceptTerms sets termsAccepted and re-dispatches the current state to resume.
        if (!this.termsAccepted.get()) return
        if (syncState.flags.categoriesSynced) {
            this.syncState.value = SyncState.AdsSyncRequest(syncState.flags)
            return
        }
        try {
            categoriesRepo.sync()
            this.syncState.value = SyncState.AdsSyncRequest(syncState.flags.copy(categoriesSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            this.syncState.value = SyncState.SyncFailed(syncState.flags)
        }
    }

    private suspend fun syncFacts(syncState: SyncState.FactsSyncRequest) {
        if (syncState.flags.factsSynced) {
            // A fact is set as title even when the sync is skipped, so one is shown on every run
            // that reaches this step.
            title.set(factsRepo.getNextFact().fact)
            this.syncState.value =
                SyncState.CategoriesSyncRequest(syncState.flags)
            return
        }
        try {
            factsRepo.sync()
            title.set(factsRepo.getNextFact().fact)
            this.syncState.value =
                SyncState.CategoriesSyncRequest(syncState.flags.copy(factsSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            this.syncState.value =
                SyncState.SyncFailed(syncState.flags)
        }
    }

    private suspend fun syncQuestions(syncState: SyncState.QuestionsSyncRequest) {
        // The skip depends on whether questions were stored at start, not on a synced flag;
        // latestReleaseSynced is never read here.
        if (syncState.flags.questionsHasData) {
            this.syncState.value = SyncState.SyncDone
            syncFinished.set(true)
            return
        }
        try {
            questionsRepo.sync {
                // Each progress value is written from its own coroutine launched on ioScope.
                ioScope.launch {
                    progress.value = it
                }
            }
            syncFinished.set(true)
            this.syncState.value = SyncState.SyncDone
        } catch (e: Exception) {
            e.printStackTrace()
            this.syncState.value =
                SyncState.SyncFailed(syncState.flags)
        }
    }

    /**
     * The synced flags come from syncListRepo after its sync and decide which later steps are
     * skipped. For example, isFactsSynced true makes syncFacts only pick a title.
     */
    suspend fun syncList(syncState: SyncState.ListSyncRequest) {
        if (syncState.flags.listSynced) {
            this.syncState.value =
                SyncState.FactsSyncRequest(syncState.flags)
            return
        }
        try {
            syncListRepo.sync()
            val flags =
                syncState.flags.copy(
                    listSynced = true,
                    adsSynced = syncListRepo.isAdsSynced(),
                    factsSynced = syncListRepo.isFactsSynced(),
                    categoriesSynced = syncListRepo.isCategoriesSynced(),
                    latestReleaseSynced = syncListRepo.isLatestReleaseSynced()
                )
            this.syncState.value = SyncState.FactsSyncRequest(flags)
        } catch (e: Exception) {
            e.printStackTrace()
            // A cancelled sync (the scope went away) leaves the machine idle instead of failed, so
            // the SyncFailed handling never runs for it.
            if (e is kotlinx.coroutines.CancellationException) {
                this.syncState.value = SyncState.SyncIdle
            } else {
                this.syncState.value =
                    SyncState.SyncFailed(syncState.flags)
            }
        }
    }

    suspend fun updateSyncState(syncState: SyncState) {
        // SyncDone, SyncIdle and any other state fall to else and do nothing; each call handles
        // one state and does not loop.
        when (syncState) {
            is SyncState.ListSyncRequest -> syncList(syncState)
            is SyncState.FactsSyncRequest -> syncFacts(syncState)
            is SyncState.CategoriesSyncRequest -> syncCategories(syncState)
            is SyncState.QuestionsSyncRequest -> syncQuestions(syncState)
            is SyncState.AdsSyncRequest -> syncAds(syncState)
            is SyncState.SyncFailed -> {
                // With categories already stored, a failure still ends the sync: progress jumps to
                // 100 and syncFinished is set. The state only becomes SyncDone when skipSplash is
                // true.
                if (syncState.flags.categoriesHasData) {
                    ioScope.launch {
                        progress.value = 100
                    }
                    syncFinished.set(true)
                    if (skipSplash)
                        this.syncState.value = SyncState.SyncDone
                } else {
                    // SyncRetry restarts at syncList with the flags as they were at failure.
                    // Example: list and facts synced but categories failed, so listSynced is true.
                    // The retry goes straight to FactsSyncRequest, refreshes the title and tries
                    // categories again.
                    this.syncState.value =
                        SyncState.SyncRetry(syncState.flags)
                }
            }
            is SyncState.SyncRetry -> syncList(SyncState.ListSyncRequest(syncState.flags))
            else -> Unit
        }
    }

}
