package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

// One photo of a Tumblr post; only the original size is read
data class TumblrPhoto(
    @SerializedName("original_size") var originalSize: TumblrPhotoSize? = null
)

data class TumblrPhotoSize(
    @SerializedName("url") var url: String? = null
)
