package top.fenvolin.quiz.analytics

import android.os.Handler
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.base.events.SingleLiveEvent

class LivesManager(private val prefsProvider: PrefsStore) {

    private val lives = SingleLiveEvent<Int>()

    init {
        lives.setValue(-1)
        lives.setValue(loadSavedLives())
    }

    fun observeLives() : SingleLiveEvent<Int> {
        Handler().postDelayed({
            val intValue = lives.value!!
            lives.setValue(intValue+1)
            lives.setValue(intValue)
        },100)
        return lives
    }

    fun getMissingLives(): Int {
        return  (99 -(lives.value?:99))
    }

    fun addLives(count: Int){
        Logger.logError(this,"addLives 1 x"+ count)
        lives.value?.let {
            Logger.logError(this,"addLives 2")
            if(it+count>99) saveLives(99)
            else saveLives(it+ count)

        }
    }

    fun removeLives(count: Int){
        Logger.logError(this,"removeLives 1 x"+ count)
        lives.value?.let {
            if(it>=0) saveLives(it- count)
        }
    }

    fun loadSavedLives(): Int {
        return prefsProvider.getIntOrDefault(KEY_LIVES_COUNT, 20)
    }

    private fun saveLives(count: Int){
        Logger.logError(this,"saveLives 1 x"+ count)
        prefsProvider.putInt(KEY_LIVES_COUNT,count)
        lives.setValue(count)
    }

    companion object {
        private const val KEY_LIVES_COUNT = "lives_count"
    }

}
