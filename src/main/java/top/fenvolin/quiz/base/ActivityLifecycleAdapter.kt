/*
 * Supplies empty bodies for six of the Application.ActivityLifecycleCallbacks methods, so a
 * subclass overrides only the ones it uses.
 */
package top.fenvolin.quiz.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * onActivityCreated is left unimplemented, so every concrete subclass must provide it.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }
}
