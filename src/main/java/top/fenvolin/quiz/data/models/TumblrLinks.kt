package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

// The "_links" object of a Tumblr posts page; next carries the query of the following page
data class TumblrLinks(
    @SerializedName("next") var next: TumblrNextLink? = null
)

data class TumblrNextLink(
    @SerializedName("query_params") var params: TumblrPageParams? = null
)

data class TumblrPageParams(
    @SerializedName("page_number") var page: String? = null,
    @SerializedName("offset") var offset: Int? = null
)
