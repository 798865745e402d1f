package top.fenvolin.quiz.ui

import io.objectbox.query.QueryBuilder
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.repos.AdsRepo
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.FactsRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.repos.SyncListRepo
import java.io.IOException

/** Offline stand-in for the content repositories: every sync fails while [offline] is set. */
class FakeContent(
    var offline: Boolean = false,
    val categories: List<Category> = emptyList(),
    override val questions: List<Question> = emptyList()
) : AdsRepo, CategoriesRepo, FactsRepo, QuestionsRepo, SyncListRepo {
    override fun clear() {}
    override fun hasData() = false
    override suspend fun sync() { if (offline) throw IOException("offline") }
    override suspend fun sync(onProgress: (Int) -> Unit) { sync(); onProgress(100) }
    override fun getNextFact() = Fact().apply { fact = "The Danube flows through ten countries." }
    override fun getAllCategories() = categories
    override fun getFactAds() = emptyList<NativeAds>()
    override fun takeMainAd(): NativeAds? = null
    override fun getChildren(parentId: Long) = emptyList<Category>()
    override fun getCategory(id: Long) = categories.first { it.id == id }
    override fun getRootCategories() = categories
    override fun getQuestion(id: Long): Question? = null
    override fun queryBuilder(): QueryBuilder<Question> = throw UnsupportedOperationException()
    override fun hasQuestion(id: Long) = false
    override fun findQuestion(id: Long): Question? = null
    override fun reset() {}
    override fun delete(id: Long) {}
    override fun save(question: Question) {}
    override fun isWiped() = true
    override fun isAdsSynced() = false
    override fun isFactsSynced() = false
    override fun isCategoriesSynced() = false
    override fun isLatestReleaseSynced() = false
    override fun storeAds() {}
    override fun storeFacts() {}
    override fun storeRelease() {}
    override fun getLatestRelease(): String? = null
}
