/*
 * Posts one reminder from the notifications_ret strings when it runs as WorkManager work, and it
 * always returns success. Apart from those strings it matches NotificationLiveWorker: it uses the
 * same channel, icons, sound and vibration, and the same notification id 1 and request code 1.
 * Whichever worker posts later therefore replaces the other's notification.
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

class NotificationRetWorker(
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
        ntfcnIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val ntfcnPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(ntfcnIntent)
            // FLAG_UPDATE_CURRENT refreshes an existing pending intent with request code 1, and
            // FLAG_IMMUTABLE stops whoever fires it from changing its intent.
            getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // The channel id comes from a string resource. Where notification channels exist, that
        // channel's settings decide importance, sound and vibration, so the builder's values apply
        // only on older platforms.
        val ntfcnBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            .setContentIntent(ntfcnPendingIntent)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round))
            .setContentTitle(context.getString(R.string.notifications_ret_title))
            .setContentText(context.getString(R.string.notifications_ret_message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setSmallIcon(R.drawable.ic_lives)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(0L, 100L, 200L, 300L))
        ntfcnManager.notify(1, ntfcnBuilder.build())
    }
}
