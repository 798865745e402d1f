package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

// The main response object from Tumblr
data class TumblrResponse(
    @SerializedName("response") var response: TumblrResp? = null
)
