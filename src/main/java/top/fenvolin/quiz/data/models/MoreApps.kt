package top.fenvolin.quiz.data.models

/**
 * One entry of R.raw.apps (a JSON array).
 */
class MoreApps {
    var packageName: String = ""
    var name: String? = null
    var image: String? = null
}
