/*
 * Declares access to stored questions: lookup by id, a raw ObjectBox query builder, deletion,
 * saving, and a sync that reports progress through an Int callback.
 */
package top.fenvolin.quiz.repos

import io.objectbox.query.QueryBuilder
import top.fenvolin.quiz.data.models.Question

interface QuestionsRepo {

    fun clear()

    fun hasData(): Boolean

    fun getQuestion(id: Long): Question?

    fun queryBuilder(): QueryBuilder<Question>

    fun hasQuestion(id: Long): Boolean

    fun findQuestion(id: Long): Question?

    fun reset()

    val questions: List<Question>

    suspend fun sync(onProgress: (Int) -> Unit)

    fun delete(id: Long)
    fun save(question: Question)

}
