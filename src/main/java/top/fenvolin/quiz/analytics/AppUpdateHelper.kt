/*
 * Checks Google Play for a flexible in-app update, starts its download flow and installs it once
 * downloaded, reporting progress as integer codes through installStateListener. initialize must
 * run first, because it creates the AppUpdateManager that every other method uses and registers
 * this object for install state updates. A check that finds a flexible update stores its
 * AppUpdateInfo for startUpdateFlow. A check that finds none unregisters the listener until
 * onResume registers it again. The activity's onActivityResult must be forwarded here so that a
 * declined flow triggers a new check.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import top.fenvolin.quiz.base.events.Logger

class AppUpdateHelper(context: Context) : com.google.android.play.core.install.InstallStateUpdatedListener {
    /**
     * Set only when a check finds an update that allows the flexible type; calling startUpdateFlow
     * before that throws on access, and its catch only prints the stack trace.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Receives 1 when a flexible update is found, 0 when none is available or a state is not
     * recognized, and otherwise InstallStatus values passed through unchanged.
     */
    var installStateListener: ((Int) -> Unit)? = null

    fun initialize(activity: Activity) {
        Logger.logError(this, "init")

        appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.registerListener(this)

        checkForUpdates()
    }

    fun checkForUpdates() {
        Logger.logError(this, "checkUpdates")

        // Only success is handled; if the query fails, nothing reaches installStateListener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { info ->
            Logger.logError(this, "checkUpdates x "+info.updateAvailability())

            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateInfo = info
                    installStateListener?.invoke(1)
                } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    info.updatePriority()
                }

                Logger.logError(this, "checkUpdates a")
            } else {
                Logger.logError(this, "checkUpdates b")

                installStateListener?.invoke(0)
                unregisterListener()

            }
        }
    }

    fun startUpdateFlow(activity: Activity) {
        Logger.logError(this, "downloadUpdate")
        try {
            // This request code must match the one that onActivityResult checks.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 17362)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStateUpdate(state: InstallState) {
        Logger.logError(this, "onStateUpdate")

        // Known install states are passed on as they are, anything else as 0
        when (val status = state.installStatus()) {
            InstallStatus.DOWNLOADED -> installStateListener?.invoke(InstallStatus.DOWNLOADED)
            InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.INSTALLING, InstallStatus.INSTALLED,
            InstallStatus.FAILED, InstallStatus.CANCELED -> {
                installStateListener?.invoke(status)
            }
            else -> installStateListener?.invoke(0)
        }
    }

    fun installIfDownloaded() {
        Logger.logError(this, "installIfDownloaded")

        // Reads the status from a fresh query instead of waiting for onStateUpdate, and reports
        // only DOWNLOADED; any other status is just logged.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { info ->
            Logger.logError(this, "installIfDownloaded x "+info.updateAvailability())

            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                Logger.logError(this, "installIfDownloaded a")

                installStateListener?.invoke(InstallStatus.DOWNLOADED)
            }else{

                Logger.logError(this, "installIfDownloaded b")

            }
        }
    }

    fun installUpdate() {
        Logger.logError(this, "installUpdate")

        // Applies a flexible update that has finished downloading; it is meant to follow a
        // DOWNLOADED report.
        appUpdateManager.completeUpdate()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.logError(this, "onActivityResult")

        if (requestCode == 17362) {
            // Any result other than OK, such as the user cancelling, leads to a fresh check, which
            // reports 1 again if the flexible update is still offered.
            if (resultCode != Activity.RESULT_OK) {
                checkForUpdates()
            }
        }
    }

    // Listens again after onDestroy stopped it.
    fun onResume() = appUpdateManager.registerListener(this)

    fun onDestroy() {
        Logger.logError(this, "onDestroy")

        unregisterListener()
    }

    fun unregisterListener() {
        Logger.logError(this, "unregisterListener")

        appUpdateManager.unregisterListener(this)
    }
}
