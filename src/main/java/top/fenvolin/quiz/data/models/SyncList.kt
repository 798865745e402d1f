package top.fenvolin.quiz.data.models

/**
 * Body of list.json: the current version of each content file and the name of the latest question
 * release (release/{release}.cdb).
 */
class SyncList {
    var ads: Long = 0
    var facts: Long = 0
    var categories: Long = 0
    var release: String? = null
}
