/*
 * Declares key-value preference storage with typed accessors for app settings. GamesManager uses
 * it only to read and write the solved streak.
 */
package top.fenvolin.quiz.analytics

interface PrefsStore {
    fun putString(key: String, value: String)
    fun getStringValue(key: String): String?
    fun putInt(key: String, value: Int)
    /**
     * Takes no default, so the value returned for a missing key, such as a first streak read,
     * depends on the implementation.
     */
    fun getInt(key: String): Int
    fun putLong(key: String, value: Long)
    /**
     * Unlike getInt, the caller supplies the fallback for a missing key.
     */
    fun getLong(key: String, def: Long): Long
    fun removeKey(key: String)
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
