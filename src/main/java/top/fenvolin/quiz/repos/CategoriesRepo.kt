/*
 * Declares storage and server sync of categories, with lookups of one category, its children, the
 * roots or all.
 */
package top.fenvolin.quiz.repos

import top.fenvolin.quiz.data.models.Category

interface CategoriesRepo {

    fun clear()

    fun hasData(): Boolean

    suspend fun sync()

    fun getChildren(parentId: Long): List<Category>

    fun getAllCategories(): List<Category>

    fun getCategory(id: Long): Category

    fun getRootCategories(): List<Category>

}
