/*
 * Callbacks that a rewarded video ad reports: open, close, show failure, reward and availability.
 */
package top.fenvolin.quiz.analytics

interface AdListener {
    fun onClosed()
    fun onOpened()
    fun onShowFailed()
    fun onRewarded()
    fun onAvailabilityChanged(available: Boolean)
}
