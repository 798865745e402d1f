/*
 * Holds the purchase outcome as a Boolean live event that the premium screen observes.
 */
package top.fenvolin.quiz.ui.premium

import top.fenvolin.quiz.base.FallbackEventHolder
import top.fenvolin.quiz.base.events.SingleLiveEvent

class PremiumStateHolder : FallbackEventHolder() {
    val status = SingleLiveEvent<Boolean>()
}
