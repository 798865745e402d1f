/*
 * Holds the game screen's one-shot signals for scrolling, running out of lives and a shown answer,
 * plus the current rewarded-ad offer, which starts at None.
 */
package top.fenvolin.quiz.ui.game

import kotlinx.coroutines.flow.MutableStateFlow

import top.fenvolin.quiz.base.FallbackEventHolder
import top.fenvolin.quiz.base.events.SingleLiveEvent
import top.fenvolin.quiz.data.models.RewardType

class GameEvents : FallbackEventHolder() {
    val scrollEvent = SingleLiveEvent<Unit>()
    val noLivesEvent = SingleLiveEvent<Unit>()
    val answerShownEvent = SingleLiveEvent<Unit>()
    val rewardState: MutableStateFlow<RewardType> = MutableStateFlow(RewardType.None)

}
