/*
 * Runs as WorkManager background work that posts one reminder built from the notifications_lifes
 * strings, and it always reports success. Tapping the reminder opens MainActivity in a fresh task.
 * It uses notification id 1 and pending-intent request code 1, the same as NotificationRetWorker,
 * so a later post from either worker replaces the earlier notification.
 */
package top.fenvolin.quiz.utils

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

class NotificationLiveWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        showNotification()
        return Result.success()
    }

    private fun showNotification() {
        val ntfcnManager = NotificationManagerCompat.from(context)
        val ntfcnIntent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from this non-activity context, and CLEAR_TASK
        // removes any existing task first.
        ntfcnIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val ntfcnPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(ntfcnIntent)
            getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // The vibration pattern waits 0 ms, vibrates 100 ms, pauses 200 ms and then vibrates 300
        // ms; auto-cancel removes the reminder once it is tapped.
        val ntfcnBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            .setContentIntent(ntfcnPendingIntent)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round))
            .setContentTitle(context.getString(R.string.notifications_lifes_title))
            .setContentText(context.getString(R.string.notifications_lifes_message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setSmallIcon(R.drawable.ic_lives)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(0L, 100L, 200L, 300L))
        ntfcnManager.notify(1, ntfcnBuilder.build())
    }
}
