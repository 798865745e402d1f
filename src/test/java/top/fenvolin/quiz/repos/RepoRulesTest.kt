/*
 * Checks repository rules with no network. FakeApi answers each call with an already-completed
 * deferred built from its mutable lists, so every sync sees whatever the test assigned last.
 * Questions are saved straight into the repo and marked answered through answer(), while
 * categories, facts and ads arrive through each repo's sync.
 */
package top.fenvolin.quiz.repos

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.SyncList
import top.fenvolin.quiz.network.ContentApi

@RunWith(RobolectricTestRunner::class)
class RepoRulesTest {
    private class FakeApi : ContentApi {
        var categories = listOf<Category>()
        var facts = listOf<Fact>()
        var ads = listOf<NativeAds>()
        /**
         * This deferred is never completed, so awaiting it would not return; the questions in
         * these tests come from save() instead.
         */
        override fun getDatabase(name: String) = CompletableDeferred<ResponseBody>()
        /**
         * Each call copies the current list, so reassigning the list gives the next sync new data.
         */
        override fun getCategories() = CompletableDeferred(ArrayList(categories))
        override fun getFacts() = CompletableDeferred(ArrayList(facts))
        override fun getSyncList() = CompletableDeferred(SyncList())
        override fun getAds() = CompletableDeferred(ArrayList(ads))
    }

    private val api = FakeApi()
    private val repos = Repos(api)

    @After
    fun close() {
        repos.close()
    }

    private fun question(id: Long, category: Long) = Question().also { it.id = id; it.category = category }

    private fun categories(vararg parents: Pair<Long, Long>) = parents.map { (id, parent) ->
        Category().also { it.id = id; it.parent = parent }
    }

    /**
     * The !! throws if getQuestion found nothing, so an empty result fails the test at once.
     */
    private fun answer(q: Question?) = repos.questions.save(q!!.also { it.answered = -1 })

    @Test
    fun nextQuestionIsTheFirstUnansweredOfItsCategoryAndZeroMeansAny() {
        repos.questions.run {
            listOf(question(1, 1), question(2, 1), question(3, 2)).forEach { save(it) }
            // Category 1 yields question 1, then question 2, then nothing once both are answered;
            // category 0 still finds question 3 in category 2.
            assertEquals(1L, getQuestion(1)?.id)
            answer(getQuestion(1))
            assertEquals(2L, getQuestion(1)?.id)
            answer(getQuestion(1))
            assertNull(getQuestion(1))
            assertFalse(hasQuestion(1))
            assertEquals(3L, getQuestion(0)?.id)
            answer(getQuestion(0))
            assertFalse(hasQuestion(0))
        }
    }

    @Test
    fun deleteClearsACategoryWithItsSubcategoriesOrWithZeroAllAndResetClearsAll() = runBlocking {
        // Category 1 is a root with child 2; category 3 is a separate root.
        api.categories = categories(1L to 0L, 2L to 1L, 3L to 0L)
        repos.categories.sync()
        repos.questions.run {
            // Question 1 sits in category 2 and question 2 in category 3; both are answered and
            // favourited.
            val answerAll = { listOf(question(1, 2), question(2, 3)).forEach { answer(it.also { q -> q.favourite = true }) } }
            answerAll()
            delete(3)
            // Deleting category 3 makes its question 2 unanswered again but keeps the favourite
            // flag, while category 2 stays fully answered.
            assertTrue(hasQuestion(3) && findQuestion(2)!!.favourite)
            assertFalse(hasQuestion(2))
            delete(1)
            // Deleting parent 1 also clears subcategory 2.
            assertTrue(hasQuestion(2))
            answerAll()
            delete(0)
            assertTrue(hasQuestion(2) && hasQuestion(3))
            answerAll()
            reset()
            assertTrue(hasQuestion(2) && hasQuestion(3))
        }
    }

    @Test
    fun categoriesNamedAsParentHaveChildren() = runBlocking {
        api.categories = categories(1L to 0L, 2L to 1L, 3L to 0L)
        repos.categories.sync()
        // Sorted by id, only category 1 has children, because category 2 names it as parent.
        assertEquals(listOf(true, false, false), repos.categories.getAllCategories().sortedBy { it.id }.map { it.hasChildren })
    }

    @Test
    fun factDisplayCountIsKeptAcrossSync() = runBlocking {
        // Both syncs deliver id 7, so the second sync meets the stored fact and keeps its
        // displayed count. Each getNextFact raises that count: 1, then 2.
        val fact = { Fact().also { it.id = 7; it.fact = "Russia spans eleven time zones." } }
        api.facts = listOf(fact())
        repos.facts.sync()
        assertEquals(1, repos.facts.getNextFact().displayed)
        api.facts = listOf(fact())
        repos.facts.sync()
        assertEquals(2, repos.facts.getNextFact().displayed)
    }

    @Test
    fun mainAdComesEveryOrderthCall() = runBlocking {
        api.ads = listOf(NativeAds().also { it.id = 1; it.screen = "main"; it.order = 3; it.turnedOn = true })
        repos.ads.sync()
        // With order 3, only calls 3 and 6 out of six return the ad.
        assertEquals(listOf(false, false, true, false, false, true), (1..6).map { repos.ads.takeMainAd() != null })
    }
}
