/*
 * Keeps the coin count in a SingleLiveEvent, persisted in PrefsStore under "lives_count" with a
 * default of 20. Every change goes through saveCoins, which writes the store first and then the
 * event.
 */
package top.fenvolin.quiz.analytics

import android.os.Handler
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.base.events.SingleLiveEvent

class CoinsManager(private val prefsProvider: PrefsStore) {

    private val coins = SingleLiveEvent<Int>()

    init {
        // The holder passes through -1 and then the stored count, so it holds the saved value once
        // construction ends.
        coins.setValue(-1)
        coins.setValue(loadSavedCoins())
    }

    fun observeCoins() : SingleLiveEvent<Int> {
        // After 100 ms on the calling thread's looper, emits count+1 and then count again, so a
        // new observer sees a fresh emission.
        Handler().postDelayed({
            val intValue = coins.value!!
            coins.setValue(intValue+1)
            coins.setValue(intValue)
        },100)
        return coins
    }

    fun getMissingCoins(): Int {
        // For example, 20 coins gives 79 missing; with no value set, the result is 0.
        return  (99 -(coins.value?:99))
    }

    fun addCoins(count: Int){
        Logger.logError(this,"addCoins 1 x"+ count)
        coins.value?.let {
            Logger.logError(this,"addCoins 2")
            // For example, 95 + 10 is capped and saves 99.
            if(it+count>99) saveCoins(99)
            else saveCoins(it+ count)

        }
    }

    fun removeCoins(count: Int){
        Logger.logError(this,"removeCoins 1 x"+ count)
        coins.value?.let {
            // No lower bound: 3 minus 5 saves -2. The call is skipped only when the count is
            // already negative.
            if(it>=0) saveCoins(it- count)
        }
    }

    fun loadSavedCoins(): Int {
        return prefsProvider.getIntOrDefault(KEY_LIVES_COUNT, 20)
    }

    private fun saveCoins(count: Int){
        Logger.logError(this,"saveCoins 1 x"+ count)
        prefsProvider.putInt(KEY_LIVES_COUNT,count)
        coins.setValue(count)
    }

    companion object {
        private const val KEY_LIVES_COUNT = "lives_count"
    }

}
