/*
 * Opens the consultation screen as a chosen user for tests: it signs in with a token carrying that
 * uid, records the user's role suffix in the app's preferences, and starts ContainerActivity with
 * the extras that pick the screen and the consultation. The caller gets the fragment shown in the
 * main container after the looper has been drained.
 */
package app.consultation2;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.ui.util.UiHelpers;

/** The consultation screen (frag_c 6) opened as a signed-in user, shared by the consultation screen's tests. */
public final class ConsultScreen {
    private ConsultScreen() {
    }

    /**
     * Six rounds of 250 ms of looper time, each followed by 50 ms of real sleep, then a final
     * drain of whatever is still queued.
     */
    public static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static ConsultFragment open(String uid, String suffix, String consId) {
        // A null JSON makes the screen start from the consultation's id alone.
        return open(uid, suffix, consId, null);
    }

    /** As a list opens it: with the consultation's JSON (coc_mod) beside its id. */
    static ConsultFragment open(String uid, String suffix, String consId, String consultationJson) {
        // The token's claims part is the uid in JSON, encoded as URL-safe base64 without padding.
        // The token is built with a fixed header part and an empty signature part.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // commit() writes synchronously, so the suffix is stored before the activity reads it
        // while being created.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication()).putString("cur_user_suf", suffix).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 6).putExtra("coc_id", consId).putExtra("coc_mod", consultationJson);
        // setup() moves the activity through create, start and resume, so the fragment exists once
        // the looper settles.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        return (ConsultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }
}
