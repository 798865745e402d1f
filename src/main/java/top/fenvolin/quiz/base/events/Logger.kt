/*
 * Builds short log tags from the caller's class name and sends error messages to Android's error
 * log, but only while the file-private debug flag is on.
 */
package top.fenvolin.quiz.base.events

import android.util.Log

private var debugEnabled: Boolean = false


/**
 * For example, a 20-character simple name keeps its first 15 characters, giving "VR_" plus those
 * 15.
 */
fun <T : Any> T.buildTag(): String {
    return if (javaClass.simpleName.length > 15) {
        "VR_${javaClass.simpleName.substring(0, 15)}"
    } else {
        "VR_${javaClass.simpleName}"
    }
}

// Logs e in Error mode
fun Any.logError(e: String?) {
    if (debugEnabled) {
        val s = if (e == null) "null" else e
        Log.e("e" + this.buildTag(), s)
    }
}

object Logger {
    fun logError(who: Any, msg: String?) = who.logError(msg)
}
