/*
 * Turns Firebase push messages into system notifications for the patient app. onMessageReceived
 * takes the title and body from the notification payload, or from the data map when those are
 * missing, and switches on the "puhs_type" value. Depending on the type it may drop the message
 * because the matching consult or chat screen is already open, save rating or profile state
 * locally, or pass a Bundle to showNotification. showNotification creates the channel, chooses the
 * screen a tap opens from the first non-empty key in that Bundle, and posts the notification.
 * findCurrentFragment reads the activity that the Application keeps a reference to.
 */
package com.solletor.tabibipatients.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.SplashActivity
import com.solletor.tabibipatients.base.Application
import chattypes.ChatTypeCompanion
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.consultation2.ConsultFragment

/* Left out: imports that only the wrapped lines below use
import util.BundleHelpers
*/
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import app.consultation.model.UserModel
import messages.MessageChatFragment

/* Left out: imports that only the wrapped lines below use
import j1.H_2
import j1.K_2
import j1.L_2
import j1.w_2
import j1.x_2

*/
import java.util.Locale

class FCMService : FirebaseMessagingService() {

    /**
     * The channel creation and the builder use the same id, so on Android O and later every
     * notification posts to this one channel.
     */
    val notificationChannelId = "tabibi_global_ch_id"

    fun showNotification(
            title: String?,
            body: String?,
            bundle: Bundle? = null,
            puhsType: String? = null,
            allowSplash: Boolean = true
    ) {
        // A null body shows nothing. A null title only falls back to the app name below.
        if (body == null) return
        // Channels exist only from API 26. Creating the channel again with the same id on each
        // push does not change its sound or importance once it has been created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder().build()
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        // small notification icon
        builder.setSmallIcon(2131230829)

        val showTitleContent = title ?: getString(R.string.app_name)
        builder.setContentTitle(showTitleContent)
        builder.setContentText(body)
        // Priority 0 is the default level, which matches the channel's IMPORTANCE_DEFAULT on older
        // devices where channels do not apply.
        builder.setPriority(0)
        builder.setAutoCancel(true)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The default stream (-1), with sonification audio attributes for notification use.
        builder.setSound(defaultSoundUri)
/* Left out: NotificationCompat internals (audio attributes, side channel); the served builder and NotificationManagerCompat do this work
        builder.s.audioStreamType = -1
        builder.s.audioAttributes = w_2.a(
            w_2.e(
                w_2.c(
                    w_2.b(),
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ), AudioAttributes.USAGE_NOTIFICATION
            )
        )
*/

        val consultId = bundle?.getString("consults_id")
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT swaps in the new extras when
        // a matching PendingIntent already exists.
        val mFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Each notification's tap gets its own request code: with one code, every tap intent of this
        // activity would be the same PendingIntent, its extras those of the last push.
        val requestCode = System.currentTimeMillis().toInt()
        // The branches are checked in order and the first non-empty key wins. A bundle holding
        // both "consults_id" and "chat_type" opens the consult screen. If no branch matches, no
        // content intent is set and a tap opens nothing.
        if (UiHelpers.isNotEmptyValue(consultId)) {
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtra("frag_c", 6)
            // Code 6 sends the consult id under "coc_id", the same argument that onMessageReceived
            // reads from an open ConsultFragment to drop duplicate pushes.
            intent.putExtra("coc_id", consultId)
            intent.putExtra("puhs_type", puhsType)
            builder.setContentIntent(PendingIntent.getActivity(
                this, requestCode,
                intent, mFlags
            ))
        } else if (UiHelpers.isNotEmptyValue(bundle?.getString("discuss_id"))) {
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtra("frag_c", 20)
            intent.putExtra("id_bun", bundle?.getString("discuss_id"))
            intent.putExtra("puhs_type", puhsType)
            builder.setContentIntent(PendingIntent.getActivity(
                this, requestCode,
                intent, mFlags
            ))
        } else if (UiHelpers.isNotEmptyValue(bundle?.getString("article_id"))) {
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtra("frag_c", 11)
            intent.putExtra("bun_id", bundle?.getString("article_id"))
            intent.putExtra("puhs_type", puhsType)
            builder.setContentIntent(PendingIntent.getActivity(
                this, requestCode,
                intent, mFlags
            ))
        } else if (UiHelpers.isNotEmptyValue(bundle?.getString("profile_edit"))) {
            // Unlike the other branches, this one passes no "puhs_type" extra.
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtra("frag_c", 14) // EDIT PROFILE
            builder.setContentIntent(PendingIntent.getActivity(
                this, requestCode,
                intent, mFlags
            ))
        } else if (UiHelpers.isNotEmptyValue(bundle?.getString("chat_type"))) {
            val intent = Intent(this, ContainerActivity::class.java)
            // The chat type goes in as "bun_ctype", the argument key that onMessageReceived reads
            // back from an open MessageChatFragment.
            intent.putExtra("frag_c", 28)
            intent.putExtra("bun_ctype", bundle?.getString("chat_type"))
            intent.putExtra("puhs_type", puhsType)
            builder.setContentIntent(PendingIntent.getActivity(this, requestCode, intent, mFlags))
        } else if (allowSplash && UiHelpers.isNotEmptyValue(puhsType)) {
            val showSplash = Intent(this, SplashActivity::class.java)
            showSplash.putExtra("puhs_type", puhsType)
            // CLEAR_TASK together with NEW_TASK clears the app's existing task and starts the
            // splash screen in a fresh one.
            showSplash.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            builder.setContentIntent(PendingIntent.getActivity(
                this,
                requestCode,
                showSplash,
                mFlags
            ))
        }

        val notificationManager = NotificationManagerCompat.from(this)
        // A clock-based id lets each push stack instead of replacing the last one. toInt keeps
        // only the low 32 bits, so the id can be negative, and two pushes in the same millisecond
        // share an id, so the second replaces the first.
        val notificationId = System.currentTimeMillis().toInt()
        val builtNotification = builder.build()
/* Left out: NotificationCompat internals (audio attributes, side channel); the served builder and NotificationManagerCompat do this work
        val extras = builtNotification.extras
        // If the extras ask for the side channel, the notification is queued as a task and any
        // copy with this id is cancelled. Otherwise it is posted directly.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val task = H_2(packageName, notificationId, builtNotification)
            synchronized(L_2.e) {
                // Created lazily, once, under the L_2.e lock, so concurrent messages share one
                // instance.
                if (L_2.f == null) {
                    L_2.f = K_2(
                        applicationContext
                    )
                }
                L_2.f.b_3.obtainMessage(0, task).sendToTarget()
            }
            notificationManager.a.cancel(null, notificationId)
        } else {
*/
        notificationManager.notify(null, notificationId, builtNotification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        ViewUtils.log("onMessageReceived: notification", "mud")
        ViewUtils.log(remoteMessage.toString())
        ViewUtils.log(remoteMessage.notification.toString(), "mud")

        // The title from the notification payload comes first and data["title"] is the fallback.
        // If both are null, showNotification uses the app name.
        var notificationTitle = remoteMessage.notification?.title
        if (notificationTitle == null) notificationTitle = remoteMessage.data["title"]

        // If neither payload nor data carries a body, showNotification returns without posting.
        var notificationBody = remoteMessage.notification?.body
        if (notificationBody == null) notificationBody = remoteMessage.data["body"]

        val data = remoteMessage.data
        val puhsType = data["puhs_type"]
        // The id arrives as "consul_id" but is placed in the bundle as "consults_id", which is the
        // key showNotification reads.
        val consultId = data["consul_id"]
        // "item_id" serves as the chat id, discussion id or article id, depending on the push
        // type.
        val upcomingConsultId = data["item_id"]
        val profilePendingState = data["state"]
        val profilePendingNote = data["note"]
        val senderId = data["sender_id"]
        val bunCType = data["chat_type"]

        // Lowercasing with Locale.ENGLISH keeps case folding from depending on the device locale.
        // A null type falls through to else.
        when (puhsType?.lowercase(Locale.ENGLISH)) {
            "1" -> {
                // The push is dropped only when it names a consult and the open ConsultFragment
                // shows that same consult. The "" default keeps a missing argument from matching,
                // and the non-empty check on consultId keeps "" from matching "".
                val currentFragment = findCurrentFragment()
                if (UiHelpers.isNotEmptyValue(consultId) &&
                    currentFragment is ConsultFragment &&
                    consultId == UiHelpers.stringOrDefault(currentFragment.requireArguments().getString("coc_id"), "")
                ) return
                
                val bundle = Bundle()
                bundle.putString("consults_id", consultId)
                showNotification(notificationTitle, notificationBody, bundle, puhsType)
            }
            "6" -> {
                // Type 6 always posts, even when the consult is open.
                val bundle = Bundle()
                bundle.putString("consults_id", consultId)
                showNotification(notificationTitle, notificationBody, bundle, puhsType)
            }
            "7" -> {
                val srcDocID = remoteMessage.data["doctor_id"]
                val srcDocName = remoteMessage.data["doctor_name"]
                val prefs = UiHelpers.getAppPreferences(this)
                // If the app is already rated, only the doctor rating is flagged and not the app
                // rating.
                val isRated = prefs.getBoolean("is_app_rated", false)
                
                // The rating prompt data is saved only when the consult id, doctor id and doctor
                // name are all present. The notification is posted either way. commit() writes
                // synchronously, before the notification appears.
                if (UiHelpers.isNotEmptyValue(consultId) && UiHelpers.isNotEmptyValue(srcDocID) && UiHelpers.isNotEmptyValue(srcDocName)) {
                    UiHelpers.getAppPreferencesEditor(this)
                        .putBoolean("show_rate", true)
                        .putBoolean("show_app_rate", !isRated)
                        .putString("rate_consult_id", consultId)
                        .putString("rate_doc_id", srcDocID)
                        .putString("rate_doc_name", srcDocName)
                        .commit()
                }
                val bundle = Bundle()
                bundle.putString("consults_id", consultId)
                showNotification(notificationTitle, notificationBody, bundle, puhsType)
            }
            "11", "12" -> {
                // skip messages sent by the current user
                if (UiHelpers.isNotEmptyValue(senderId) && senderId.equals(ViewUtils.getCurrentUserId(this), ignoreCase = true)) return
                
                // skip messages of the chat that is already open
                val currentFragment = findCurrentFragment()
                // The open-chat check runs only when "item_id" is non-empty and the visible
                // fragment is a MessageChatFragment. Its chat id comes from the "bun_ctype"
                // argument.
                if (UiHelpers.isNotEmptyValue(upcomingConsultId) && currentFragment is MessageChatFragment) {
                    val chatType = UiHelpers.stringOrDefault(currentFragment.requireArguments().getString("bun_ctype"), "")
                    // If ChatTypeCompanion.fromType returns null, nothing matches and the notification is
                    // shown.
                    if (upcomingConsultId == ChatTypeCompanion.fromType(chatType)?.thisChatId) return
                }
                // The "chat_type" key routes the tap to the chat screen. allowSplash is false, so
                // no splash fallback is used.
                val bundle = Bundle()
                bundle.putString("chat_type", bunCType)
                showNotification(notificationTitle, notificationBody, bundle, puhsType, false)
            }
            "15", "19" -> {
                val bundle = Bundle()
                // Discussion types route through "discuss_id", which opens code 20 with "id_bun".
                bundle.putString("discuss_id", upcomingConsultId)
                showNotification(notificationTitle, notificationBody, bundle, puhsType, true)
            }
            "16", "37" -> {
                val bundle = Bundle()
                // Article types route through "article_id", which opens code 11 with "bun_id".
                bundle.putString("article_id", upcomingConsultId)
                showNotification(notificationTitle, notificationBody, bundle, puhsType, true)
            }
            "17" -> {
                if (profilePendingState != null) {
                    // A state that is not an integer, or a missing stored user, ends handling with
                    // nothing saved or shown.
                    val state = profilePendingState.toIntOrNull() ?: return
                    val note = UiHelpers.stringOrDefault(profilePendingNote, "")
                    
                    val user = ViewUtils.getCurrentUser(this) ?: return
                    // Stores a copy of the current user built from the pushed state and note.
                    ViewUtils.storeUser(this, UserModel.`copy$default`(user, null, null, null, 0, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        state, note, null, null, null, null, (134217728 or 268435456).inv(), 1))
                    
                    // Only state 2 notifies, and it uses local strings rather than the pushed
                    // text. Its "profile_edit" value is non-empty, so the tap opens screen 14.
                    if (state == 2) {
                        val bundle = bundleOf("profile_edit" to "0")
                        showNotification(
                            getString(R.string.header_review_info),
                            getString(R.string.text_profile_info_canceled_please_edit),
                            bundle
                        )
                    }
                }
            }
            "31" -> {
                // With no bundle, only the splash branch can give this notification a tap target.
                showNotification(notificationTitle, notificationBody, puhsType = puhsType)
            }
            else -> {
                // Unknown or missing types pass neither a bundle nor a type, so the notification
                // opens nothing when tapped.
                showNotification(notificationTitle, notificationBody)
            }
        }
    }

    /**
     * The new token is neither stored nor sent here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Returns null when the context is not this Application, the activity reference is cleared, or
     * the tracked activity is not a ContainerActivity. Otherwise it returns whatever fragment
     * fills R.id.mainContainer.
     */
    fun findCurrentFragment(): Fragment? {
        val application = applicationContext as? Application
        val activity = application?.activityRef?.get()
        val currentActivity = activity as? ContainerActivity
        return currentActivity?.supportFragmentManager?.findFragmentById(R.id.mainContainer)
    }
}
