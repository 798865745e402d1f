package top.fenvolin.quiz.data.models

/**
 * Per-category answer statistics shown in list_item_stats.
 */
class StatsItem {
    var image: String? = null
    var title: String? = null
    var correct: Int = 0
    var incorrect: Int = 0
    var correctPercent: Double = 0.0
    var incorrectPercent: Double = 0.0
}
