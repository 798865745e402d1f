/*
 * Declares local storage and server sync of facts, and fact selection.
 */
package top.fenvolin.quiz.repos

import top.fenvolin.quiz.data.models.Fact

interface FactsRepo {

    fun clear()

    fun hasData(): Boolean

    suspend fun sync()

    fun getNextFact(): Fact

}
