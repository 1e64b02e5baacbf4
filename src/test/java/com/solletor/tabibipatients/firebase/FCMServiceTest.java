/*
 * Feeds pushes to FCMService the way the platform delivers them. It checks the notification the
 * service posts, the screen a tap opens and what the service stores in the app preferences. push
 * clears earlier notifications, starts the service with the message as intent extras, and returns
 * the first posted notification or null. tap reads back the intent inside the notification's
 * content PendingIntent. Each check therefore sees only the notification from the latest push.
 */
package com.solletor.tabibipatients.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Delivers a push as Android does ("key=value" pairs as the data part) and returns the new notification. */
    private Notification push(String... pairs) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first, so the list below holds only this push's notification, or nothing.
        manager.cancelAll();
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // The key is cut at the first '=', and the split with limit 2 keeps the rest whole:
        // title=a=b gives the value a=b.
        for (String pair : pairs) intent.putExtra(pair.split("=")[0], pair.split("=", 2)[1]);
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(0);
    }

    private static Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void eachFamilyOfPushesOpensItsScreenOnTap() {
        Notification n = push("puhs_type=1", "consul_id=c1", "title=Dr A", "body=New reply");
        assertEquals("tabibi_global_ch_id", n.getChannelId());
        assertEquals("Dr A", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New reply", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(ContainerActivity.class.getName(), tap(n).getComponent().getClassName());
        assertEquals(6, tap(n).getIntExtra("frag_c", -1));
        assertEquals("c1", tap(n).getStringExtra("coc_id"));

        n = push("puhs_type=11", "item_id=ch1", "chat_type={\"ty_\":1}", "sender_id=other", "body=Hi");
        assertEquals(28, tap(n).getIntExtra("frag_c", -1));
        assertEquals("{\"ty_\":1}", tap(n).getStringExtra("bun_ctype"));

        n = push("puhs_type=19", "item_id=d1", "body=A reply");
        assertEquals(20, tap(n).getIntExtra("frag_c", -1));
        assertEquals("d1", tap(n).getStringExtra("id_bun"));

        n = push("puhs_type=37", "item_id=a1", "body=New article");
        assertEquals(11, tap(n).getIntExtra("frag_c", -1));
        assertEquals("a1", tap(n).getStringExtra("bun_id"));

        n = push("puhs_type=31", "body=News");
        assertEquals(SplashActivity.class.getName(), tap(n).getComponent().getClassName());
        assertEquals("31", tap(n).getStringExtra("puhs_type"));
        // Type 31 opens the splash instead, on a cleared task, and passes the push type on as the
        // string "31".
        assertTrue((tap(n).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anEarlierPushsTapKeepsItsOwnScreenAfterALaterPush() {
        Notification consult = push("puhs_type=1", "consul_id=c1", "body=New reply");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tap's request code is the push's wall-clock millisecond: the later push comes a few ms on.
        try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        Notification chat = push("puhs_type=11", "item_id=ch1", "chat_type={\"ty_\":1}", "sender_id=other", "body=Hi");
        // Both taps are read after the second push. The earlier one still opens consultation c1
        // and the chat tap carries no coc_id, so each notification kept its own extras.
        assertEquals(6, tap(consult).getIntExtra("frag_c", -1));
        assertEquals("c1", tap(consult).getStringExtra("coc_id"));
        assertNull(tap(chat).getStringExtra("coc_id"));
    }

    @Test
    public void aFinishedConsultationStoresTheRatePromptAndARejectedProfileOpensItsEdit() {
        push("puhs_type=7", "consul_id=c2", "doctor_id=d9", "doctor_name=Dr B", "body=Closed");
        SharedPreferences prefs = UiHelpers.getAppPreferences(app);
        // A type-7 push sets show_rate and stores the consultation, the doctor id and the doctor
        // name for a later rating prompt.
        assertTrue(prefs.getBoolean("show_rate", false));
        assertEquals("c2", prefs.getString("rate_consult_id", null));
        assertEquals("d9", prefs.getString("rate_doc_id", null));
        assertEquals("Dr B", prefs.getString("rate_doc_name", null));

        // A full user record is stored first, and the type-17 push edits it in place.
        prefs.edit().putString("cur_user", "{\"id\":\"u1\",\"name_ar\":\"م\",\"name_en\":\"M\",\"role\":\"1\",\"avatar\":\"\","
                + "\"clinicId\":\"\",\"ar\":\"\",\"en\":\"\",\"birth_day\":\"\",\"previous_illnesses\":\"\","
                + "\"genetic_diseases\":\"\",\"continuous_medications\":\"\",\"surgical_history\":\"\"}").commit();
        Notification n = push("puhs_type=17", "state=2", "note=Add a photo");
        assertEquals(app.getString(R.string.header_review_info), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(14, tap(n).getIntExtra("frag_c", -1));
        assertEquals("Add a photo", ViewUtils.getCurrentUser(app).getProfileStatusNote());
        assertTrue(prefs.getString("cur_user", "").contains("\"profile_status\":2"));
        // The stored id survives the edit as u1.
        assertEquals("u1", ViewUtils.getCurrentUser(app).getId());
    }

    @Test
    public void theUsersOwnChatMessageShowsNothing() {
        UiHelpers.getAppPreferencesEditor(app).putString("cur_user",
                "{\"id\":\"u1\",\"name_ar\":\"م\",\"name_en\":\"M\",\"role\":\"2\",\"avatar\":\"\"}").commit();
        // The stored id is u1 and the sender is U1, which differ only in case, and no notification
        // is expected.
        assertNull(push("puhs_type=12", "item_id=ch1", "sender_id=U1", "body=Mine"));
    }
}
