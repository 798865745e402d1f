/*
 * Keeps a counter of three lives in which each used life is one expiry timestamp in a persisted
 * list, and available lives are three minus the list size. A CountDownTimer runs toward the
 * earliest expiry and publishes the whole seconds left. When it ends it drops that entry, saves
 * the list and restarts for the next one. Each change to the list is written to prefsProvider and
 * republished on livesLive, and secondsLive carries -1 when nothing is counting down.
 */
package top.fenvolin.quiz.analytics

import android.os.CountDownTimer
import android.os.Handler
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.base.events.SingleLiveEvent
import java.util.Date

class LifeTimer(private val prefsProvider: PrefsStore) {

    private var timer: CountDownTimer? = null
    private val livesLive = SingleLiveEvent<Int>()
    private val secondsLive = SingleLiveEvent<Int>()
    
    // Store expiry timestamps
    private val expiryTimes: ArrayList<Long> = prefsProvider.getUsedLives()
    
    init {
        livesLive.setValue(-1)
        Logger.logError(this,"init "+expiryTimes)
        startTimer()
    }

    fun observeLives() : SingleLiveEvent<Int> {
        // Publishes the current count 200 ms later on the calling thread's looper, after the
        // LiveData has been returned.
        Handler().postDelayed({
            livesLive.setValue(totalLives - expiryTimes.size)
        },200)
        return livesLive
    }
    fun getMissingLives(): Int {
        // With no value yet, lives count as full, giving 0 missing.
        return  (totalLives -(livesLive.value?:totalLives))
    }

    fun getSecondsLive() = secondsLive

    /**
     * Uses a life: each new entry expires 30 minutes after the latest one, so lives return one at
     * a time. Using two at time T stores T+1,800,000 and T+3,600,000.
     */
    fun addLife(){
        if(expiryTimes.isEmpty()) expiryTimes.add(Date().time +LIFE_EXPIRY_TIME)
        else expiryTimes.add(expiryTimes.last()+LIFE_EXPIRY_TIME)
        livesLive.setValue(totalLives - expiryTimes.size)
        prefsProvider.setUsedLives(expiryTimes)
        startTimer()
    }

    fun clearLives(){
        expiryTimes.clear()
        prefsProvider.setUsedLives(expiryTimes)
        timer?.cancel()
        timer=null
        livesLive.setValue(totalLives)
        secondsLive.setValue(-1)
    }

    /**
     * Gives back count lives by removing the earliest expiries; with one entry or none the whole
     * list is cleared whatever count is.
     */
    fun removeLivesAt(count: Int){
        if(expiryTimes.size>1) {
            for (i in 0 until count) {
                if (expiryTimes.size > 0) expiryTimes.remove(expiryTimes.minOrNull())
            }
            prefsProvider.setUsedLives(expiryTimes)
            livesLive.setValue(totalLives - expiryTimes.size)
            startTimer()
        }
        else clearLives()
    }

    fun startTimer(){
        Logger.logError(this,"startTimer "+expiryTimes)
        if(timer!=null)timer?.cancel()
        if(expiryTimes.isNotEmpty()){
             val time = Date().time
             // Negative when the earliest expiry passed while no timer ran. CountDownTimer then
             // finishes at once, so overdue entries are dropped one per recursive call.
             val livesTime = expiryTimes[0] - time

                Logger.logError(this,"startTimer livesTime[0] ${ expiryTimes[0]}  ||  $time")
                Logger.logError(this,"startTimer isNotEmpty $livesTime")

                timer = object : CountDownTimer(livesTime, LIFE_TIMER_STEP) {
                    override fun onFinish() {
                        Logger.logError(this,"startTimer onFinish")
                        timer = null
                        expiryTimes.removeAt(0)
                        prefsProvider.setUsedLives(expiryTimes)
                        livesLive.setValue(totalLives - expiryTimes.size)
                        startTimer()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, rounded down.
                        secondsLive.setValue((millisUntilFinished / 1000).toInt())
                    }

                }.start()
            Logger.logError(this,"startTimerzz ${expiryTimes.size} ${totalLives - expiryTimes.size}")
            livesLive.setValue(totalLives - expiryTimes.size)

        } else {
            Logger.logError(this,"startTimer isEmpty")
            livesLive.setValue(totalLives)
            secondsLive.setValue(-1)
        }
    }

    companion object {
        private const val totalLives = 3
        private const val LIFE_EXPIRY_TIME = 1800000L
        private const val LIFE_TIMER_STEP = 1000L
    }

}
