/*
 * Keeps facts in an ObjectBox box with a local displayed counter per fact. sync takes the server
 * fields but carries over that counter for facts already stored, then records the sync through
 * SyncListRepo. getNextFact picks a random stored fact and increments its counter.
 */
package top.fenvolin.quiz.repos

import android.content.Context
import com.google.gson.Gson
import io.objectbox.Box
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.Fact_
import top.fenvolin.quiz.network.ContentApi

class FactsRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ContentApi,
    private val syncListRepo: SyncListRepo,
    private val prefsProvider: PrefsStore,
    context: Context
): FactsRepo {
    private val boxStore = container.getStore()

    val box: Box<Fact> = boxStore.boxFor(Fact::class.java)

    init {
        Gson()
    }

    override fun clear() {
        box.removeAll()
    }

    override fun hasData(): Boolean {
        return box.count() > 0
    }

    override suspend fun sync() {
        prefsProvider.getLanguage()
        val facts = api.getFacts().await()

        // Only stored facts whose ids came back from the server are loaded. For example, stored
        // fact 5 with displayed 3 is saved again with 3 even if the server sends 0.
        val existedFacts = box.query()
                .`in`(Fact_.id, facts.map { it.id }.toLongArray())
                .build().find()

        // keep the local display counter for facts that are already stored
        existedFacts.forEach { fact ->
            facts.find { it.id == fact.id }?.let { ex ->
                ex.displayed = fact.displayed
            }
        }

        val data = facts.sortedBy { it.id }
        // put writes by id, so stored facts absent from the response stay in the box.
        box.put(data)
        syncListRepo.storeFacts()
    }
    override fun getNextFact(): Fact {
        // An empty box yields a new default Fact, which is neither stored nor counted.
        if (box.all.isEmpty()) return Fact()
        val fact = box.all.random()
        fact.displayed++
        box.put(fact)
        return fact
    }


}
