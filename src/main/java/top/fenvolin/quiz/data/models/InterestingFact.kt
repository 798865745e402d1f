package top.fenvolin.quiz.data.models

/**
 * One row of the facts feed: a Tumblr post, or a house ad when type is "inner".
 */
class InterestingFact {
    var caption: String? = null
    var imageUrl: String? = null
    var type: String? = null
    var id: String? = null
    var url: String? = null
    var packageName: String? = null
}
