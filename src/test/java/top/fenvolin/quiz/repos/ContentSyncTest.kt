package top.fenvolin.quiz.repos

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    @get:Rule
    val server = ContentServer()
    private val repos by lazy { Repos(contentApi()) }

    private fun <T> served(file: String, type: Class<Array<T>>) = Gson().fromJson(File(SERVER_DATA, file).readText(), type).toList()

    @After
    fun close() {
        repos.close()
    }

    @Test
    fun splashSyncStoresServerContent() = runBlocking {
        val progress = mutableListOf<Int>()
        repos.syncList.sync()
        assertFalse(repos.syncList.isCategoriesSynced())
        repos.facts.sync()
        repos.categories.sync()
        repos.ads.sync()
        repos.questions.sync { progress.add(it) }

        val store = repos.box.getStore()
        assertEquals(served("facts.json", Array<Fact>::class.java).map { it.fact },
            store.boxFor(Fact::class.java).all.map { it.fact })
        assertEquals(served("categories.json", Array<Category>::class.java).map { it.title },
            store.boxFor(Category::class.java).all.map { it.title })
        assertEquals(served("ads.json", Array<NativeAds>::class.java).map { it.screen to it.text },
            store.boxFor(NativeAds::class.java).all.map { it.screen to it.text })
        assertEquals(served("release/travel-1.cdb", Array<Question>::class.java).map { it.question to it.answer },
            repos.questions.questions.map { it.question to it.answer })
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
        with(repos.syncList) {
            assertTrue(isAdsSynced() && isFactsSynced() && isCategoriesSynced() && isLatestReleaseSynced())
        }
    }

    @Test
    fun syncWithoutServerThrows() = runBlocking {
        repos.syncList.sync()
        server.after()
        for (sync in listOf<suspend () -> Unit>({ repos.syncList.sync() }, { repos.questions.sync {} })) {
            try {
                sync()
                fail("sync should fail without a server")
            } catch (e: Exception) {
            }
        }
    }
}
