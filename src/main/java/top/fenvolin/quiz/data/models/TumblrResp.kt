package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

// Data class to hold the list of posts
data class TumblrResp(
    @SerializedName("posts") var posts: ArrayList<TumblrPost>? = null,
    @SerializedName("_links") var links: TumblrLinks? = null
)
