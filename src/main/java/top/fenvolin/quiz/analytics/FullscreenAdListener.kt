/*
 * Callbacks an ad's owner receives as a fullscreen ad opens, closes, rewards or fails.
 */
package top.fenvolin.quiz.analytics

interface FullscreenAdListener {
     fun onAdClosed()
     fun onRewardEarned()
     fun onAdOpened()
     fun onAdFailed()
}
