/*
 * Receives Firebase Cloud Messaging pushes. Messages that Braze accepts are left to Braze. Any
 * other message with a notification payload is shown as a high-priority notification that opens
 * the app's launch activity. Each notification gets an id from the current time cut to Int, so
 * successive notifications usually do not replace each other. New tokens are passed to
 * enqueueTokenUpload. brazePushes is a lateinit field, so reading it before onCreate's injection
 * step sets it throws.
 */
package com.pritatec.push.notifications

import Ge.c_2
import Ge.h
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import brazepush.BrazePushes
import brazepush.BrazePushesImpl
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.ui.common.f_2
import io.realm.internal.p_2
import javax.inject.Inject
import support.util.SupportUtils.Companion.enqueueTokenUpload
import u1.a_2

class NotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var brazePushes: BrazePushes

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushes = brazePushes as BrazePushesImpl
        // A true result means Braze took the message, and returning early keeps it from also being
        // shown below.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(pushes.context, remoteMessage)) {
            return
        }

        // Data-only messages have no notification part, so they post nothing.
        remoteMessage.notification?.let { notification ->
            val intent = requireNotNull(packageManager.getLaunchIntentForPackage(packageName))

            // On Android 12 (S) and later, creating a PendingIntent requires either FLAG_MUTABLE
            // or FLAG_IMMUTABLE.
            val flags = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                else -> PendingIntent.FLAG_ONE_SHOT
            }

            // Every call uses request code 0 with the same launch intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                flags
            )

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // On Android 8 and later, a notification posted to a channel that does not exist is
            // not shown: this is the channel App creates.
            val notificationBuilder = NotificationCompat.Builder(this, "Pritatec")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(a_2.c(this, R.color.colorPrimaryLight))
                .setContentTitle(notification.title ?: getString(R.string.app_name))
                .setContentText(notification.body.orEmpty())
                .setAutoCancel(true)
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                System.currentTimeMillis().toInt(),
                notificationBuilder.build()
            )
        }
    }

    override fun onNewToken(token: String) {
        enqueueTokenUpload(this, token)
    }

    /**
     * Throws RuntimeException when the application is not a c_2. The injection call runs before
     * super.onCreate.
     */
    override fun onCreate() {
        val app = application
        if (app !is c_2) {
            throw RuntimeException(
                p_2.m(app.javaClass.canonicalName, " does not implement ", c_2::class.java.canonicalName)
            )
        }
        val injector = app.q()
        f_2.m(injector, "%s.androidInjector() returned null", app.javaClass)
        injector.h(this)
        super.onCreate()
    }

    companion object {
        /**
         * Fixed request code for every content PendingIntent.
         */
        private const val requestCode = 0
    }
}
