/*
 * Retrofit interface for the content server, where every call returns a Deferred that callers
 * await in coroutines. The category, fact, sync-list and ads calls decode JSON files, while
 * getDatabase returns a named .cdb file as a raw body.
 */
package top.fenvolin.quiz.network

import java.util.ArrayList

import okhttp3.ResponseBody

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.SyncList

interface ContentApi {
    @Streaming
    @GET("release/{name}.cdb")
    fun getDatabase(@Path("name") name: String): Deferred<ResponseBody>

    @GET("categories.json")
    fun getCategories(): Deferred<ArrayList<Category>>

    @GET("facts.json")
    fun getFacts(): Deferred<ArrayList<Fact>>

    @GET("list.json")
    fun getSyncList(): Deferred<SyncList>

    @GET("ads.json")
    fun getAds(): Deferred<ArrayList<NativeAds>>
}
