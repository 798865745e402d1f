package top.fenvolin.quiz.data.models

/**
 * ObjectBox entity 4 (see NativeAds_, NativeAdsCursor) and an item of ads.json. screen is "main"
 * or "facts"; for a main ad, order is the turn (every order-th call) it is shown on, and
 * calledTimes counts the calls since it was last shown.
 */
class NativeAds {
    var id: Long = 0
    var text: String? = null
    var url: String? = null
    var packageName: String? = null
    var image: String? = null
    var screen: String? = null
    var order: Int = 0
    var updatedAt: Long = 0
    var turnedOn: Boolean = false
    var calledTimes: Int = 0
    var signatureTime: Long = 0
}
