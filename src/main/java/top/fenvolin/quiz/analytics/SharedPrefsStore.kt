/*
 * Stores app settings, counters, a language code and a list of life timestamps in one private
 * SharedPreferences file, implementing PrefsStore. Each write goes through commit, so it blocks
 * until the value is stored. Boolean flags read false when absent, except sound and notifications,
 * which read true.
 */
package top.fenvolin.quiz.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.travel.R
import java.util.Date

/**
 * The lint suppression covers the use of commit instead of apply in every write.
 */
@SuppressLint("ApplySharedPref")
internal class SharedPrefsStore(private val context: Context) : PrefsStore {
    /**
     * All keys share the preferences file named words, which is private to the app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("words", Context.MODE_PRIVATE)

    override fun isSkipSplashEnabled(): Boolean = getBoolean("skip_splash")

    override fun setNotificationsEnabled(value: Boolean) {
        setBoolean("notifications", value)
    }

    override fun isSyncImagesShown(): Boolean = getBoolean("sync_images")

    override fun setSkipSplashEnabled(value: Boolean) {
        setBoolean("skip_splash", value)
    }

    /**
     * Terms acceptance is kept under the key init.
     */
    override fun isTermsAccepted(): Boolean = getBoolean("init")

    override fun setVibrationEnabled(value: Boolean) {
        setBoolean("vibration", value)
    }

    /**
     * Sound reads prefs directly so that it can default to true, while vibration uses getBoolean
     * and defaults to false.
     */
    override fun isSoundEnabled(): Boolean = prefs.getBoolean("sound", true)

    override fun setSoundEnabled(value: Boolean) {
        setBoolean("sound", value)
    }

    override fun isNotificationsEnabled(): Boolean = getBooleanOrDefault("notifications", true)

    override fun isVibrationEnabled(): Boolean = getBoolean("vibration")

    override fun getPremiumShowCount(): Int = getInt("premium_show_count")

    /**
     * A stored language wins; if none is stored, the code comes from the language_code string
     * resource.
     */
    override fun getLanguage(): String = getStringValue("language") ?: context.getString(R.string.language_code)

    override fun setSyncImagesShown() {
        setBoolean("sync_images", true)
    }

    override fun setTermsAccepted() {
        setBoolean("init", true)
    }

    override fun setPremiumShowCount(count: Int) {
        putInt("premium_show_count", count)
    }

    /**
     * A missing int reads as 0, which countFullscreenBanner in IronAdManager relies on as its
     * starting count.
     */
    override fun getInt(key: String): Int = prefs.getInt(key, 0)

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    override fun getStringValue(key: String): String? = prefs.getString(key, null)

    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun setBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    override fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    /**
     * Writes under "language", the key getLanguage reads first.
     */
    override fun setLanguage(code: String) {
        putString("language", code)
    }

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    /**
     * Expired timestamps are only filtered out on read. They stay in storage until setUsedLives
     * rewrites the key.
     */
    override fun getUsedLives(): ArrayList<Long> {
        val lives = arrayListOf<Long>()

        val time = Date().time

        Logger.logError(this, "getLives now ${Date().time}")

        // The value is epoch milliseconds joined by |. Example: a stored 1000|5000 read at time
        // 3000 returns [5000]. A segment that is not a number makes toLong throw.
        val livesStr = getStringValue("lives")
        if (livesStr != null) {
            Logger.logError(this, "getLives $livesStr")

            // Only timestamps that are still in the future are kept
            for (live in livesStr.split("|")) {
                val date = live.toLong()
                if (date > time) {
                    lives.add(date)
                    Logger.logError(this, "getLives x $live")
                } else {
                    Logger.logError(this, "getLives y $live")
                }

            }
        }

        return lives
    }

    override fun setUsedLives(list: ArrayList<Long>) {
        Logger.logError(this, "setLives now ${Date().time}")

        Logger.logError(this, "setLives x ${list.filter { it != 0L }.joinToString("|")}")

        // An empty list deletes the key; otherwise zeros are dropped before joining, so [0, 5000]
        // is stored as 5000.
        if (list.isEmpty()) {
            removeKey("lives")
        } else {
            putString("lives", list.filter { it != 0L }.joinToString("|"))
        }
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }

    /**
     * Unlike getLastSyncTime, which defaults to 0, this lets the caller pick the default.
     */
    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    override fun getLastSyncTime(key: String): Long = prefs.getLong(key, 0)

    override fun getIntOrDefault(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

}
