package top.fenvolin.quiz.ui.settings

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.binding.DialogSelectionBinding
import top.fenvolin.quiz.binding.FragmentSettingsBinding
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.network.ContentApi
import top.fenvolin.quiz.repos.AdsRepoImpl
import top.fenvolin.quiz.repos.CategoriesRepoImpl
import top.fenvolin.quiz.repos.FactsRepoImpl
import top.fenvolin.quiz.repos.QuestionRepoImpl
import top.fenvolin.quiz.repos.SyncListRepoImpl
import top.fenvolin.travel.R
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App needs the DI graph
class SettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = BoxStoreProvider(context, "settings-test")
    private val prefs = SharedPrefsStore(context)
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ContentApi::class.java)
    private val syncList = SyncListRepoImpl(api, prefs, context)
    private val questions = QuestionRepoImpl(store, api, syncList, prefs, context)
    private val viewModel = SettingsViewModel(prefs, FactsRepoImpl(store, api, syncList, prefs, context), questions,
        CategoriesRepoImpl(store, api, prefs, context), AdsRepoImpl(store, api, syncList, prefs, context), syncList,
        ResourceProvider(context), context, AnalyticsLogger(context, questions))
    private val binding = DataBindingUtil.inflate<FragmentSettingsBinding>(
        LayoutInflater.from(context), R.layout.fragment_settings, null, false)

    init {
        viewModel.loadLanguages(context.resources)
        viewModel.initialize()
        binding.setVariable(36, viewModel)
        binding.executePendingBindings()
    }

    @After
    fun close() = store.getStore().close()

    private fun question(image: String?, answered: Long) =
        Question().apply { question = "q"; this.image = image; this.answered = answered }

    @Test
    fun switchesAreSavedAtOnce() {
        val switches = (1..4).map { (binding.root as ViewGroup).getChildAt(it) as Switch }
        assertEquals(listOf(true, false, false, true), switches.map { it.isChecked })
        switches.forEach { it.performClick() }
        // sound, vibration, skip splash and notifications, each under the key its reader uses
        assertFalse(prefs.isVibrationEnabled())
        assertTrue(prefs.isDarkThemeEnabled())
        assertTrue(prefs.isNotificationsEnabled())
        assertFalse(prefs.isTutorialSeen())
    }

    @Test
    fun choosingALanguageStoresItsCodeClearsContentAndSignalsReload() {
        assertEquals("English", binding.languageBtn.text.toString())
        val dialog = DataBindingUtil.inflate<DialogSelectionBinding>(
            LayoutInflater.from(context), R.layout.dialog_selection, null, false)
        dialog.setVariable(32, "Language")
        val adapter = SelectionListAdapter()
        var picked = -1
        adapter.onItemClickListener = { picked = it }
        adapter.setItems(context.resources.getStringArray(R.array.languages).asList())
        dialog.list.layoutManager = LinearLayoutManager(context)
        dialog.list.adapter = adapter
        dialog.root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
        dialog.root.layout(0, 0, 480, 1000)
        assertEquals("Deutsch", (dialog.list.getChildAt(1) as TextView).text.toString())
        dialog.list.getChildAt(1).performClick()

        questions.save(question("a.png", 5))
        var reloads = 0
        viewModel.eventHub.events.observeForever { reloads++ }
        viewModel.languageIndex.set(picked) // what the confirm dialog's OK does
        binding.executePendingBindings()
        assertEquals("de", prefs.getUserId())
        assertEquals("Deutsch", binding.languageBtn.text.toString())
        assertTrue(questions.questions.isEmpty())
        assertEquals(1, reloads)
    }

    @Test
    fun resetClearsAllAnswers() {
        questions.save(question(null, 5))
        questions.save(question(null, -7))
        viewModel.resetQuiz()
        assertEquals(listOf(0L, 0L), questions.questions.map { it.answered })
    }

    @Test
    fun preloadFetchesEveryQuestionImageWithAPercentage() {
        val asked = Collections.synchronizedList(ArrayList<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(404, -1); asked.add(it.requestURI.path); it.close() }
        server.start()
        System.setProperty("quiz.server", "http://127.0.0.1:${server.address.port}/")
        try {
            listOf("a.png", "", "b.png").forEach { questions.save(question(it, 0)) }
            viewModel.preloadImages()
            assertTrue(viewModel.loading.get())
            val end = System.currentTimeMillis() + 10000
            while (viewModel.loading.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertEquals(100, viewModel.progress.get())
            assertEquals(setOf("/travel/images/question/a.png", "/travel/images/question/b.png"), asked.toSet())
        } finally {
            System.clearProperty("quiz.server")
            server.stop(0)
        }
    }
}
