/*
 * Syncs the repositories against the running content server and compares what they store with the
 * JSON files the server serves from SERVER_DATA. The splash test follows the app's sync order: the
 * sync list first, then facts, categories, ads and questions. The other tests page through blog
 * posts and check that syncing fails once the server stops. Repos is lazy so it is built inside
 * the test, after the server rule has set quiz.server.
 */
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
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.network.TumblrApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    @get:Rule
    val server = ContentServer()
    private val repos by lazy { Repos(contentApi()) }

    /**
     * Parses a served file with a plain Gson into an array of T, which gives the expected side of
     * each comparison.
     */
    private fun <T> served(file: String, type: Class<Array<T>>) = Gson().fromJson(File(SERVER_DATA, file).readText(), type).toList()

    /**
     * These helpers flatten an entity to a list of its fields, so assertEquals compares content
     * rather than object identity.
     */
    private fun category(c: Category) = listOf(c.id, c.title, c.image, c.time, c.parent, c.order)
    private fun ad(a: NativeAds) = listOf(a.id, a.text, a.url, a.packageName, a.image, a.screen, a.order, a.updatedAt, a.turnedOn)
    private fun question(q: Question) =
        listOf(q.id, q.question, q.answer, q.variantA, q.variantB, q.variantC, q.fact, q.category, q.image, q.wiki, q.answered)

    @After
    fun close() {
        repos.close()
    }

    @Test
    fun splashSyncStoresServerContent() = runBlocking {
        val progress = mutableListOf<Int>()
        repos.syncList.sync()
        // Syncing the list alone does not mark categories as synced.
        assertFalse(repos.syncList.isCategoriesSynced())
        repos.facts.sync()
        repos.categories.sync()
        repos.ads.sync()
        repos.questions.sync { progress.add(it) }

        val store = repos.box.getStore()
        assertEquals(served("facts.json", Array<Fact>::class.java).map { listOf(it.id, it.fact) },
            store.boxFor(Fact::class.java).all.map { listOf(it.id, it.fact) })
        assertEquals(served("categories.json", Array<Category>::class.java).map { category(it) },
            store.boxFor(Category::class.java).all.map { category(it) })
        assertEquals(served("ads.json", Array<NativeAds>::class.java).map { ad(it) },
            store.boxFor(NativeAds::class.java).all.map { ad(it) })
        // The release question file is parsed as JSON despite its .cdb name.
        assertEquals(served("release/travel-1.cdb", Array<Question>::class.java).map { question(it) },
            repos.questions.questions.map { question(it) })
        assertEquals(100, progress.last())
        // Progress must arrive in ascending order and end at 100.
        assertEquals(progress.sorted(), progress)
        with(repos.syncList) {
            assertTrue(isAdsSynced() && isFactsSynced() && isCategoriesSynced() && isLatestReleaseSynced())
        }
    }

    @Test
    fun tumblrPostsArePagedByTheNextLink() = runBlocking {
        val tumblr = api(TumblrApi::class.java, "https://api.tumblr.com/v2/blog/")
        val first = tumblr.getTumblrPosts("travelblog", 0, "", "key").await().response!!
        // The first page's next link supplies the offset and page token for the second request.
        val next = first.links?.next?.params!!
        val second = tumblr.getTumblrPosts("travelblog", next.offset!!, next.page!!, "key").await().response!!
        val posts = (first.posts!! + second.posts!!)
        assertEquals(served("posts.json", Array<InterestingFact>::class.java).map { it.id }, posts.map { it.id })
        assertTrue(posts.all { it.photos?.get(0)?.originalSize?.url != null })
        assertEquals(null, second.links?.next)
    }

    @Test
    fun syncWithoutServerThrows() = runBlocking {
        repos.syncList.sync()
        server.after()
        // fail() throws AssertionError, which is an Error and not an Exception, so it escapes the
        // empty catch; a sync that succeeds therefore still fails the test.
        for (sync in listOf<suspend () -> Unit>({ repos.syncList.sync() }, { repos.questions.sync {} })) {
            try {
                sync()
                fail("sync should fail without a server")
            } catch (e: Exception) {
            }
        }
    }
}
