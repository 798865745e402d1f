package top.fenvolin.quiz.repos

import android.content.Context
import com.google.gson.Gson
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Category_
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.network.ContentApi
import top.fenvolin.quiz.network.ProgressListener
import top.fenvolin.quiz.network.ProgressResponseBody

/**
 * Questions and the player's progress on them (Question.answered, 0 = not answered yet).
 */
class QuestionRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ContentApi,
    private val syncListRepo: SyncListRepo,
    private val prefsProvider: PrefsStore,
    context: Context
) : QuestionsRepo {

    private val box: Box<Question> = container.getStore().boxFor(Question::class.java)

    override fun clear() {
        box.removeAll()
    }

    override fun hasData(): Boolean = box.count() > 0

    /**
     * The next unanswered question (lowest id) of category id; for id 0 (random questions) a
     * random unanswered question of any category.
     */
    override fun getQuestion(id: Long): Question? = unanswered(id).build().use { query ->
        if (id == 0L) query.findIds().randomOrNull()?.let { box[it] } else query.findFirst()
    }

    override fun queryBuilder(): QueryBuilder<Question> = box.query()

    /**
     * True while category id (0 = any) has an unanswered question.
     */
    override fun hasQuestion(id: Long): Boolean = unanswered(id).build().use { it.count() > 0 }

    override fun findQuestion(id: Long): Question? = box[id]

    override fun reset() {
        box.put(box.all.onEach { it.answered = 0 })
    }

    override val questions: List<Question>
        get() = box.all

    /**
     * Downloads release/{latest release}.cdb, a JSON array of questions, reporting 0..100 as it
     * is read, and stores the questions. Throws when the list or the download fails.
     */
    override suspend fun sync(onProgress: (Int) -> Unit) = withContext(Dispatchers.IO) {
        val name = syncListRepo.getLatestRelease() ?: throw IllegalStateException("no release listed")
        var percent = -1
        val report = { p: Int -> if (p != percent) { percent = p; onProgress(p) } }
        report(0)
        val body = ProgressResponseBody(api.getDatabase(name).await(), object : ProgressListener {
            override fun onProgress(totalBytesRead: Long, contentLength: Long, bytesRead: Long, done: Boolean) {
                if (done) report(100)
                else if (contentLength > 0) report((totalBytesRead * 100 / contentLength).toInt())
            }
        })
        val list = Gson().fromJson(body.string(), Array<Question>::class.java)
        box.put(list.asList())
        syncListRepo.storeRelease()
    }

    /**
     * Clears the progress of category id and of its subcategories (0 = every category).
     */
    override fun delete(id: Long) {
        val questions = if (id == 0L) box.query() else box.query().`in`(Question_.category,
            container.getStore().boxFor(Category::class.java).query().equal(Category_.parent, id).build().use { it.findIds() } + id)
        questions.build().use { query ->
            box.put(query.find().onEach { it.answered = 0 })
        }
    }

    override fun save(question: Question) {
        box.put(question)
    }

    private fun unanswered(categoryId: Long): QueryBuilder<Question> =
        box.query().equal(Question_.answered, 0L).apply {
            if (categoryId != 0L) equal(Question_.category, categoryId)
        }
}
