package top.fenvolin.quiz.data.models

/**
 * The bonus offered for watching a rewarded ad after a question.
 */
sealed class RewardType {
    object None : RewardType()
    data class Coins(val coins: Int) : RewardType()
    data class Lives(val lives: Int) : RewardType()
    data class Mixed(val coins: Int, val lives: Int) : RewardType()
}
