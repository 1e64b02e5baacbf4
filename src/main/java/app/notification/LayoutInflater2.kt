package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import java.util.UUID

/**
 * The workers' foreground notification: one per work id, on the given channel, showing the title
 * and the file name; label names the channel, and ongoing keeps it up while the work runs.
 */
object LayoutInflater2 {
    @JvmStatic
    fun createForegroundInfo(
        context: Context,
        id: UUID,
        channelId: String,
        title: String,
        text: String,
        label: String,
        ongoing: Boolean
    ): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(NotificationChannel(channelId, label, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(text)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_upload)
            .setOngoing(ongoing)
            .build()
        return ForegroundInfo(id.hashCode(), notification)
    }
}
