package top.fenvolin.quiz

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import top.fenvolin.quiz.di.AppComponentImpl
import top.fenvolin.travel.R

/**
 * The application: builds the DI graph and creates the reminders' notification channel.
 */
class App : DaggerApplication(), Configuration.Provider {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        AppComponentImpl.builder().application(this).build()

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(getString(R.string.channel_id), getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_HIGH))
        }
    }

    // No manifest merge registers WorkManager's initializer, so the app hands it its configuration.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
}
