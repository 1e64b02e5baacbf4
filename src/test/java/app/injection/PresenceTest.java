/*
 * Checks, under Robolectric, that signing in writes a presence record to the Realtime Database and
 * that the record turns disconnected when the connection or the screen goes away. Each test saves
 * a user and signs in through signInAs, calls the application's onUserLoggedIn, then drains the
 * main looper so queued callbacks finish before status reads the record. The doctor test saves the
 * suffix doc and reads doc_status, and the patient test saves user and reads user_status. Both
 * tests share the static database handle.
 */
package app.injection;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import app.ui.util.UiHelpers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PresenceTest {
    static {
        // Static initializers run in textual order, so this property is set to a new temporary
        // directory before the DB field below is initialised.
        try {
            System.setProperty("firebase.dir", Files.createTempDirectory("presence").toString());
        } catch (java.io.IOException e) {
            // A static block cannot throw checked exceptions, so a failure to create the directory
            // is rethrown unchecked and stops the class from loading.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so it is created once when the class loads and is shared by status and both tests.
     */
    private static final FirebaseDatabase DB = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/");
    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @After
    public void removeUser() {
        // Deletes the signed-in user so an account from one test does not carry into the next;
        // when no one is signed in, it does nothing.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) FirebaseAuth.getInstance().getCurrentUser().delete();
    }

    /** Signs in uid with the Auth stand-in, saved as a doctor ("doc") or a patient ("user"). */
    private void signInAs(String uid, String suffix) {
        // The uid claims JSON is Base64url-encoded without wrapping or padding, so for doc1 the
        // token's middle segment encodes {"uid":"doc1"}; the token puts it between a fixed first
        // segment and an empty last one.
        String claims = Base64.encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // commit writes synchronously, so the saved suffix and user are in preferences before
        // onUserLoggedIn reads them; name_en and en are the values the doctor test later expects
        // as name and clinic.
        UiHelpers.getAppPreferencesEditor(app).putString("cur_user_suf", suffix).putString("cur_user",
                "{\"id\":\"" + uid + "\",\"name_ar\":\"\",\"name_en\":\"Dr Lina\",\"role\":\"2\",\"avatar\":\"\","
                        + "\"clinicId\":\"k1\",\"ar\":\"\",\"en\":\"Heart\"}").commit();
    }

    /**
     * Reads a node by attaching a listener and idling the main looper so the first onDataChange
     * stores its value in the one-element array, which the anonymous class can write although a
     * captured local cannot be reassigned. It returns null if no callback ran, and a value that is
     * not a map fails the cast.
     */
    private static Map<?, ?> status(String path) {
        Object[] value = new Object[1];
        DB.getReference(path).addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            // A cancelled read leaves value[0] null, so the caller gets null.
            @Override public void onCancelled(DatabaseError error) { }
        });
        ShadowLooper.idleMainLooper();
        return (Map<?, ?>) value[0];
    }

    @Test
    public void aDoctorWhoSignsInIsOnlineUntilTheAppDisconnects() {
        signInAs("doc1", "doc");
        app.onUserLoggedIn();
        // Lets the presence write queued by onUserLoggedIn complete before the record is read.
        ShadowLooper.idleMainLooper();
        Map<?, ?> online = status("doc_status/doc1");
        assertEquals(true, online.get("is_connected"));
        assertEquals("Dr Lina", online.get("name"));
        assertEquals("Heart", online.get("clinic"));

        // Once the client is offline, the same record is expected to read is_connected false.
        DB.goOffline();
        assertEquals(false, status("doc_status/doc1").get("is_connected"));
    }

    @Test
    public void aPatientGoesOfflineASecondAfterTheAppLeavesTheScreen() throws InterruptedException {
        signInAs("pat1", "user");
        app.onUserLoggedIn();
        // setup drives the activity to resumed, the state that pause below starts from.
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(true, status("user_status/pat1").get("is_connected"));

        screen.pause();
        // More than a second of real time passes with 300 ms to spare, then the looper advances 10
        // ms of simulated time so that due callbacks run before the record is read.
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(false, status("user_status/pat1").get("is_connected"));
    }
}
