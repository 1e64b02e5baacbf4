/*
 * Loads a user and its profile through ProfileVM and checks the fields the ProfileUi carries.
 * write() stores a document and idles the main looper. vm() hosts TestScreen in a
 * ContainerActivity and takes the view model from that fragment. loadDoctor then fills the
 * LiveData values the asserts read.
 */
package com.solletor.tabibipatients.ui.vm;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import app.consultation.model.ProfileUi;
import app.contact.HiltComponentFragmentBase;
import app.injection.ErrorEvent;

import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

import java.nio.file.Files;
import java.util.Map;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile screen's view model (ViewModelFactory 35) loads a user and its profile from the store. */
@RunWith(RobolectricTestRunner.class)
public class ProfileVMTest {
    /**
     * A bare fragment for hosting view models, shared with ProfileEditVMTest: the constructor sets
     * the inherited injected flag, and the layout is the platform's simple_list_item_1, so no app
     * layout is needed.
     */
    public static final class TestScreen extends HiltComponentFragmentBase {
        public TestScreen() { injected = true; }
        @Override public int getLayoutId() { return android.R.layout.simple_list_item_1; }
    }

    @BeforeClass
    public static void store() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    private ProfileVM vm() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TestScreen screen = new TestScreen();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, screen, "t").commitNow();
        return new ViewModelProvider(screen).get(ProfileVM.class);
    }

    private static void write(String path, Map<String, Object> fields) throws Exception {
        FirebaseFirestore.getInstance().document(path).set(fields);
        // The set is not awaited; idling runs the callbacks already queued on the main thread
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSavedUserShowsWithItsProfile() throws Exception {
        write("users/p1", Map.of("name_ar", "سارة", "name_en", "Sara", "gender", 1));
        write("users/p1/users_profile/my_account", Map.of("job", "teacher", "is_marred", true, "birth_date", "1990-02-03"));
        ProfileVM vm = vm();
        vm.loadDoctor("p1");
        ShadowLooper.idleMainLooper();
        // The loaded ProfileUi is read from errorLiveData, and doctorsLiveData is expected to hold
        // an ErrorEvent.
        ProfileUi ui = (ProfileUi) vm.errorLiveData.getValue();
        assertEquals("Sara", ui.user.getNameEn());
        assertEquals(1, ui.user.getGender());
        assertEquals("teacher", ui.profile.job);
        // The stored is_marred field shows up as married.
        assertEquals(true, ui.profile.married);
        assertEquals(ErrorEvent.class, vm.doctorsLiveData.getValue().getClass());

    }
}
