package top.fenvolin.quiz.ui.premium

import top.fenvolin.quiz.base.FallbackViewModel
import top.fenvolin.quiz.base.events.SingleLiveEvent

/**
 * Holds the outcome of the billing flow. PremiumViewModel writes status and PremiumFragment
 * observes it.
 */
class PremiumStateHolder : FallbackViewModel() {
    val status = SingleLiveEvent<Boolean>()
}
