/*
 * Retrofit interface that fetches posts for a blog path from the Tumblr API. The offset, page
 * number and API key are sent as query parameters, and the result comes back as a Deferred.
 */
package top.fenvolin.quiz.network

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import top.fenvolin.quiz.data.models.TumblrResponse

interface TumblrApi {
    @GET("{url}/posts")
    fun getTumblrPosts(
        @Path("url") url: String,
        @Query("offset") offset: Int,
        @Query("page_number") pageNumber: String,
        @Query("api_key") apiKey: String
    ): Deferred<TumblrResponse>
}
