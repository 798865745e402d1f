package top.fenvolin.quiz.analytics

interface PrefsStore {
    fun putString(tag: String, value: String)
    fun getStringValue(tag: String): String?
    fun putInt(tag: String, value: Int)
    /**
     * Takes no default, unlike getLong and getIntOrDefault. GamesManager reads the streak counter
     * through it, so the value for an unset key depends on the implementation.
     */
    fun getInt(tag: String): Int
    fun putLong(tag: String, value: Long)
    fun getLong(tag: String, def: Long): Long
    fun removeKey(tag: String)
    fun setLanguage(code: String)
    fun setSyncImagesShown()

    fun getLanguage(): String

    fun isSyncImagesShown(): Boolean
    fun setSkipSplashEnabled(value: Boolean)

    fun isTermsAccepted(): Boolean
    fun setVibrationEnabled(value: Boolean)

    fun isSoundEnabled(): Boolean
    fun setSoundEnabled(value: Boolean)

    fun isSkipSplashEnabled(): Boolean
    fun setNotificationsEnabled(value: Boolean)

    fun isVibrationEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun getPremiumShowCount(): Int

    fun getLastSyncTime(memoryName: String): Long

    fun getIntOrDefault(key: String, def: Int): Int

    fun setTermsAccepted()

    fun setPremiumShowCount(count: Int)

    fun setUsedLives(lives: ArrayList<Long>)

    fun getUsedLives(): ArrayList<Long>

}
