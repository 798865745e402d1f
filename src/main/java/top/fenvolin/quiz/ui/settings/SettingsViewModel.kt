/*
 * Backs the settings screen. Four observable switches start from stored preferences, and once
 * initialize has run, each change is saved and emits a CLICK event. The language names must be
 * filled by loadLanguages before initialize, which selects the stored language; later index
 * changes go through applyLanguage. preloadImages feeds the questions' image names to Glide one at
 * a time, keeping a 0 to 100 progress value and a loading flag up to date.
 */
package top.fenvolin.quiz.ui.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.launch

import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.logError
import top.fenvolin.quiz.repos.AdsRepo
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.FactsRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.repos.SyncListRepo
import top.fenvolin.quiz.network.serverUrl
import top.fenvolin.travel.R

class SettingsViewModel(
    private val prefsProvider: PrefsStore,

    private val factsRepo: FactsRepo,

    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val adsRepo: AdsRepo,
    private val syncListRepo: SyncListRepo,
    private val resourceProvider: ResourceProvider,
    private val context: Context,
    private val analyticsProvider: AnalyticsLogger
) : BaseViewModel() {
    /**
     * Fired by applyLanguage only after the new code is saved and the caches are cleared.
     */
    val eventHub: SettingsEvents = SettingsEvents()


    val sounds = ObservableBoolean(prefsProvider.isSoundEnabled())
    val vibration = ObservableBoolean(prefsProvider.isVibrationEnabled())
    val skipSplash = ObservableBoolean(prefsProvider.isSkipSplashEnabled())
    val notifications = ObservableBoolean(prefsProvider.isNotificationsEnabled())

    val loading = ObservableBoolean(false)
    val progress = ObservableInt()
    /**
     * Count of non-empty image names in the current preload; while it is zero, updateProgress does
     * nothing.
     */
    private var totalImages = 0
    /**
     * Images finished so far, whether they loaded or failed; preloadImages resets it to zero.
     */
    var loadedImages = 0

    val languageName = ObservableField<String?>()
    val languageIndex = ObservableInt()
    /**
     * Display names, matched by index with languageCodes; empty until loadLanguages runs.
     */
    private val languages = ArrayList<String?>()

    // Preloads the images one after another, each load starting the next one
    private fun loadImage(list: ArrayList<String>) {
        if (list.isEmpty()) {
            // Every image has loaded or failed by now, or there was none to load.
            loading.set(false)
            return
        }
        val image = list[0]
        val imageUrl =
            serverUrl("https://quiz-content.example/travel/images/question/$image")

        logError("load image $imageUrl")

        // The head is removed before its load starts, so the callbacks below carry on with only
        // the remaining names.
        list.remove(image)

        // preload fetches the image into Glide's cache without showing it anywhere.
        Glide.with(context).load(imageUrl)
            .apply {
                this.listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Each finished load counts the image, updates the progress and starts the
                        // next one; returning true tells Glide the result was handled here.
                        loadedImages++
                        updateProgress()
                        loadImage(list)

                        logError("load image xxx ${dataSource?.name}")

                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failure counts the same as a success, so the chain goes on and the
                        // progress can still reach 100.
                        loadedImages++
                        updateProgress()
                        loadImage(list)

                        logError("load image yyy")

                        return true

                    }

                })
            }
            .preload()


    }

    private fun updateProgress() {
        if (totalImages == 0) {
            return
        }

        // Whole percent, rounded down: for example, 7 of 9 images gives 700 / 9 = 77.
        val value = (loadedImages * 100) / totalImages
        progress.set(value)

        logError("load zzz ${loadedImages} ${totalImages}")

        if (totalImages == loadedImages) {
            loading.set(false)
        }
    }

    /**
     * Sets loading before any work is done; with no image names, loadImage turns it off at once
     * and progress keeps its old value.
     */
    fun preloadImages() {
        loading.set(true)
        val questions = questionsRepo.questions

        val images = ArrayList<String?>()
        for (item in questions) {
            images.add(item.image)
        }

        val nonEmptyImages = ArrayList<String>()
        for (item in images) {
            // Questions with a null or empty image name are skipped and aren't counted in the
            // total.
            if (item.isNullOrEmpty()) {
                continue
            }
            nonEmptyImages.add(item)

        }

        this.totalImages = nonEmptyImages.size
        this.loadedImages = 0

        // A copy is passed because loadImage removes names from the list it is given.
        loadImage(ArrayList(nonEmptyImages))
    }

    /**
     * Called only from applyLanguage, after the new language code is stored.
     */
    private fun clearCaches() {
        factsRepo.clear()
        questionsRepo.clear()
        categoriesRepo.clear()
        adsRepo.clear()
        syncListRepo.clear()
    }

    /**
     * Language codes, matched by index with the display names in languages.
     */
    private val languageCodes = resourceProvider.getStringArray(R.array.language_codes)
    private var initialized = false
    fun initialize() {
        // A recreated view calls this again on the same view model: its callbacks are added once.
        if (initialized) return
        initialized = true
        // Each switch change is saved to preferences and emits a CLICK event from viewModelScope;
        // the next three switches follow the same pattern.
        sounds.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefsProvider.setSoundEnabled(sounds.get())

                viewModelScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }

                logError("sounds.get() ${sounds.get()}")

            }

        })

        vibration.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefsProvider.setVibrationEnabled(vibration.get())

                viewModelScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }

                logError("vibration.get() ${vibration.get()}")

            }

        })

        skipSplash.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefsProvider.setSkipSplashEnabled(skipSplash.get())

                viewModelScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }

                logError("skipSplash.get() ${skipSplash.get()}")

            }

        })

        notifications.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefsProvider.setNotificationsEnabled(notifications.get())

                viewModelScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }

                logError("notifications.get() ${notifications.get()}")

            }

        })


        val language = prefsProvider.getLanguage()

        var languageIndex = 0



        // Finds the stored code's index. An unknown code leaves index 0, and a code listed twice
        // resolves to its last position.
        for (i in 0..languageCodes.size - 1) {
            if (languageCodes[i] == language) {
                languageIndex = i
            }
        }

        // Set before the callback below is added, so restoring the saved index doesn't call
        // applyLanguage.
        this.languageIndex.set(languageIndex)
        // Needs loadLanguages to have supplied a name at this index, or the lookup throws.
        languageName.set(languages[languageIndex])



        this.languageIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                applyLanguage()
            }
        })


    }

    /**
     * Must run before initialize; calling it again replaces the names instead of adding to them.
     */
    fun loadLanguages(resources: Resources) {
        languages.clear()
        languages.addAll(resources.getStringArray(R.array.languages).asList())
    }

    /**
     * Resets questionsRepo and logs the reset-all analytics event; preferences and caches are left
     * unchanged.
     */
    fun resetQuiz() {
        questionsRepo.reset()


        analyticsProvider.logResetAll()



    }

    /**
     * Runs on each languageIndex change after initialize. It shows the new name, stores the
     * matching code, clears the cached content and then notifies the screen. The index must be
     * valid for both languages and languageCodes.
     */
    fun applyLanguage() {
        val index = languageIndex.get()
        languageName.set(languages[index])

        prefsProvider.setLanguage(languageCodes[index])

        // Caches are cleared before the event fires, so whatever the screen does next starts with
        // emptied repositories.
        clearCaches()


        eventHub.events.call()


    }
}
