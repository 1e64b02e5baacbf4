/*
 * Checks where ProfileEditVM's profileLiveData gets its ProfileUi: from users/{uid} and its
 * users_profile/my_account document for a signed-in patient, or from the pro_bun argument when no
 * user is signed in. vm() hosts ProfileVMTest.TestScreen in a ContainerActivity and takes the view
 * model from that fragment, so the fragment's arguments reach the view model. settle() gives store
 * callbacks time to land.
 */
package com.solletor.tabibipatients.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.consultation.model.ProfileUi;
import app.injection.Result;
import app.ui.util.UiHelpers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

import java.nio.file.Files;
import java.util.Map;

import messages.MessagesTabFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile edit view model (ViewModelFactory 34): the form's profile from pro_bun or users/{uid}. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditVMTest {
    @BeforeClass
    public static void store() throws Exception {
        // Runs once before the class's tests and points both properties at new empty temporary
        // directories.
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    private static ProfileEditVM vm(Bundle args) {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ProfileVMTest.TestScreen screen = new ProfileVMTest.TestScreen();
        // The arguments are set before the fragment is added, so they are in place when the view
        // model is first created.
        screen.setArguments(args);
        // commitNow attaches the fragment synchronously, before ViewModelProvider uses it.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, screen, "t").commitNow();
        return new ViewModelProvider(screen).get(ProfileEditVM.class);
    }

    private static void settle() throws Exception {
        // Ten rounds of running due main-looper tasks, each with a 50 ms real sleep, take about
        // half a second.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void theSignedInPatientsSavedUserAndProfileFillTheForm() throws Exception {
        FirebaseFirestore.getInstance().document("users/pe1").set(Map.of("name_en", "Sara", "gender", 1));
        FirebaseFirestore.getInstance().document("users/pe1/users_profile/my_account").set(Map.of("job", "teacher"));
        MessagesTabFragmentTest.signIn("pe1");
        ProfileEditVM vm = vm(new Bundle());
        // A no-op observer keeps the LiveData active while the test idles.
        vm.profileLiveData.observeForever(r -> { });
        settle();
        ProfileUi ui = (ProfileUi) ((Result) vm.profileLiveData.getValue()).getOrNull();
        assertEquals("Sara", ui.user.getNameEn());
        assertEquals("teacher", ui.profile.job);
    }

    @Test
    public void signedOutTheFetchFailsAndTheProfileComesFromProBun() throws Exception {
        FirebaseFirestore.getInstance().document("users/pe2").set(Map.of("name_en", "Omar"));
        MessagesTabFragmentTest.signIn("pe2");
        ProfileEditVM loaded = vm(new Bundle());
        loaded.profileLiveData.observeForever(r -> { });
        settle();
        // The loaded ProfileUi is turned into JSON so it can be handed back as pro_bun.
        String json = UiHelpers.toJsonString(((Result) loaded.profileLiveData.getValue()).getOrNull());
        // With the user deleted, no one is signed in when the second view model is built.
        FirebaseAuth.getInstance().getCurrentUser().delete();

        Bundle args = new Bundle();
        args.putString("pro_bun", json);
        ProfileEditVM vm = vm(args);
        // No user: the fetch is refused with the generic error before anything observes.
        assertEquals("Something went wrong, please try again", ((Result) vm.profileLiveData.getValue()).getErrorMessage());
        vm.profileLiveData.observeForever(r -> { });
        ShadowLooper.idleMainLooper();
        // After observing and one idle, the value is replaced by a success built from the JSON,
        // which keeps Omar's name.
        ProfileUi ui = (ProfileUi) ((Result) vm.profileLiveData.getValue()).getOrNull();
        assertEquals("Omar", ui.user.getNameEn());
        assertTrue(((Result) vm.profileLiveData.getValue()).isSuccess());
    }
}
