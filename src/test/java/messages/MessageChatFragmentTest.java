/*
 * Drives the doctor's chat screen under Robolectric. openChat signs doctor01 in, builds the
 * Messages tab activity, taps its first row and builds a second ContainerActivity from the intent
 * that tap started. The tests then check the title, the popup options, the members sheet and the
 * message list, and they check through FCMService whether a chat push becomes a notification. The
 * store folders are set once for the class, so data one test writes stays for the next, and the
 * test that changes chat01 undoes the change in a finally block.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.firebase.FCMService;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The doctor's chat screen (frag_c 28) opened from a Messages tab row: its title and options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatFragmentTest {

    /**
     * Runs once for the class before any test, so every test here shares the same two folders.
     */
    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /** Opens the seeded chat01 from the doctor's Messages tab, as a row tap does. */
    static ContainerActivity openChat() {
        MessagesTabFragmentTest.signIn("doctor01");
        // The frag_c extra picks what ContainerActivity shows; 32 yields the screen holding
        // R.id.messagesList that the next lines tap.
        Intent tabIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, tabIntent).setup().get();
        // settle is called after each activity build or click so that loaded rows and fragments
        // are in place before the next step reads them.
        MessagesTabFragmentTest.settle();
        RecyclerView list = tab.findViewById(R.id.messagesList);
        // A RecyclerView creates child views only during layout; without this measure and layout
        // at 720 by 1280, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // Robolectric does not launch started activities, so the row's intent is taken from the
        // shadow and built by hand in the next step.
        Intent chatIntent = shadowOf(tab).getNextStartedActivity();

        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, chatIntent).setup().get();
        MessagesTabFragmentTest.settle();
        return chat;
    }

    /**
     * The first row opens chat01, the direct chat with doctor02, so the title joins that doctor's
     * two names and the options menu holds two items with Rename first.
     */
    @Test
    public void aRowOpensTheChatWithItsTitleAndTheDirectChatOptions() {
        ContainerActivity chat = openChat();
        assertEquals("د. ليلى نصار Dr. Layla Nassar", ((TextView) chat.findViewById(R.id.chatTitle)).getText().toString());
        View options = chat.findViewById(R.id.chatOptions);
        assertEquals(View.VISIBLE, options.getVisibility());

        options.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(2, menu.size());
        assertEquals(chat.getString(R.string.messages_menu_rename), menu.getItem(0).getTitle().toString());
    }

    /** A direct chat's description (chats/{id}.description) is kept for the chat screen, whose options then offer it. */
    @Test
    public void aDirectChatsDescriptionIsKeptAndTheOptionsOfferIt() {
        // The description is written before the chat opens, so it is already stored when the chat
        // screen loads chat01.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("chats/chat01")
                .update(java.util.Collections.singletonMap("description", "Follow-up of cons02"));
        try {
            openChat();
            ContainerActivity chat = openChat();
            chat.findViewById(R.id.chatOptions).performClick();
            Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
            // One item more than the two of the plain chat, the extra one having id 4.
            assertEquals(3, menu.size());
            assertNotNull(menu.findItem(4));
            assertEquals(chat.getString(2131886771), menu.findItem(4).getTitle().toString());
        } finally {
            // Deleting the field puts chat01 back as the other tests of this class expect, since
            // they share this class's store.
            com.google.firebase.firestore.FirebaseFirestore.getInstance().document("chats/chat01")
                    .update(java.util.Collections.singletonMap("description", com.google.firebase.firestore.FieldValue.delete()));
        }
    }

    /** The options' Members item opens the chat's members sheet, which lists chats/chat01's members_info. */
    @Test
    public void theMembersItemOpensTheSheetWithTheChatsMembers() {
        ContainerActivity chat = openChat();
        chat.findViewById(R.id.chatOptions).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Item id 5 is the Members entry; the test chooses it by calling the popup's click
        // listener directly with that item.
        assertEquals(chat.getString(R.string.messages_menu_members), popup.getMenu().findItem(5).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(5));
        MessagesTabFragmentTest.settle();

        // The sheet is shown under the tag "members", which is how the test finds it.
        app.ui.adapter2.MessageChatFragment sheet = (app.ui.adapter2.MessageChatFragment) chat.getSupportFragmentManager().findFragmentByTag("members");
        View root = sheet.requireView();
        assertEquals(chat.getString(R.string.prescription), ((TextView) root.findViewById(R.id.title)).getText().toString());
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // chat01's members_info holds two entries, shown in stored order: doctor01's name first,
        // then doctor02's.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("د. سامي حداد", ((TextView) list.getChildAt(0).findViewById(R.id.textDoctor)).getText().toString());
        assertEquals("د. ليلى نصار", ((TextView) list.getChildAt(1).findViewById(R.id.textDoctor)).getText().toString());
    }

    /** The members sheet without a chat id (a chat request not resolved yet) closes itself and loads nothing. */
    @Test
    public void theMembersSheetWithoutAChatIdCloses() {
        ContainerActivity chat = openChat();
        app.ui.adapter2.MessageChatFragment sheet = new app.ui.adapter2.MessageChatFragment();
        // An empty Bundle gives the sheet no chat id, so it dismisses itself and the tag lookup
        // then finds nothing.
        sheet.setArguments(new android.os.Bundle());
        sheet.show(chat.getSupportFragmentManager(), "members");
        MessagesTabFragmentTest.settle();
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("members"));
    }

    /** The hosted chat panel lists chat01's seeded messages, oldest first. */
    @Test
    public void theChatPanelListsTheSeededMessages() {
        ContainerActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Three seeded messages; rows 0 and 2 come from the other doctor and fill msg_text_dest,
        // while row 1 is doctor01's own.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Good morning, can you look at cons02 with me?", ((TextView) list.getChildAt(0).findViewById(R.id.msg_text_dest)).getText().toString());
        assertEquals("Thanks, the patient asked about the dose.", ((TextView) list.getChildAt(2).findViewById(R.id.msg_text_dest)).getText().toString());
    }

    /** A chat push is hidden while its own chat screen is open; another chat's is shown. */
    @Test
    public void aChatPushIsHiddenWhileItsChatIsOpen() {
        // Opening the chat makes chat01 the open chat, so a push for it posts nothing while a push
        // for chat09 posts a notification.
        openChat();
        assertNull(push("chat01"));
        assertNotNull(push("chat09"));
    }

    /**
     * Sends a chat push for chatId through FCMService and returns the notification it posted, or
     * null if none was posted.
     */
    private static Notification push(String chatId) {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications means the first entry, if any, belongs to this push
        // alone.
        manager.cancelAll();
        // The push arrives as the messaging-event intent that FirebaseMessagingService handles;
        // item_id carries the chat id the test varies.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("puhs_type", "11")
                .putExtra("item_id", chatId).putExtra("sender_id", "doctor02").putExtra("body", "Hi");
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(0);
    }
}
