package top.fenvolin.quiz.data.models

/**
 * ObjectBox entity 1 (see Fact_, FactCursor) and an item of facts.json. displayed counts how often
 * the fact was shown.
 */
class Fact {
    var id: Long = 0
    var fact: String? = null
    var displayed: Int = 0
}
