/*
 * Robolectric tests that sign in a doctor, open the landing activity and read
 * `DoctorHomeVM.openConsultations` as a space-separated string of consultation ids.
 * `signedInDoctorsHome` signs in and saves the user before the activity is built. It then takes
 * the view model scoped to that activity. `ids` runs the main looper in rounds before reading the
 * list. The second test writes two consultations to Firestore, checks which of them join the list,
 * and deletes both in a `finally` block.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.consultation.ConsultationUi;
import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.MessagesTabFragmentTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's home (ViewModelFactory case 21): the open consultations of the doctor's clinic that wait for a doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorHomeVMTest {

    @org.junit.After
    public void closeActivities() {
        // Destroys the activities that `track` kept, newest first, and removes their windows, so
        // scroll callbacks still in flight do not run in the next test's set-up.
        harness.Closing.closeAll();
    }
    static {
        harness.TempStores.use();
    }

    private static DoctorHomeVM signedInDoctorsHome() {
        MessagesTabFragmentTest.signIn("doctor01");
        // The doctor's account as the sign-in saves it on the device (seed: doctor01 of clinic "1").
        ViewUtils.storeUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"id\":\"doctor01\",\"clinicId\":\"1\",\"role\":\"2\"}", UserModel.class));
        // `setup()` takes the activity through create, start and resume; `track` lets the `@After`
        // destroy it.
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        // Scoped to the activity, so every `get` on the same activity returns the same view model.
        return new ViewModelProvider(activity).get(DoctorHomeVM.class);
    }

    private static String ids(MutableLiveData list) {
        // Eight rounds of 250 ms of looper time plus 50 ms of real sleep let background loads post
        // their results before the list is read.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        StringBuilder ids = new StringBuilder();
        // A list that was never set makes `getValue()` null, and this loop then throws a
        // `NullPointerException`.
        for (Object item : (List) list.getValue()) {
            ids.append(((ConsultationUi) item).id).append(' ');
        }
        // `trim` drops the trailing space; an empty list gives "".
        return ids.toString().trim();
    }

    @Test
    public void theClinicsNewConsultationsWaitingForADoctorAreListedNewestFirst() {
        DoctorHomeVM vm = signedInDoctorsHome();
        // Status 1 in clinic "1", no doctor yet; cons03/cons04 are doctor01's and not new.
        assertEquals("cons02 cons01", ids(vm.openConsultations));
    }

    @Test
    public void aNewConsultationAlreadyGivenToADoctorStaysOffTheWaitingList() {
        DoctorHomeVM vm = signedInDoctorsHome();
        // Waits for the first list, so the writes below arrive as additions to it.
        ids(vm.openConsultations);
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // `cons05` already has a doctor and must stay out; `cons06` has a null `doc_id` and should
        // be added.
        store.document("consultations/cons05").set(consultation("doctor02"));
        store.document("consultations/cons06").set(consultation(null));
        try {
            // Added ones go after those already listed.
            assertEquals("cons02 cons01 cons06", ids(vm.openConsultations));
        } finally {
            // The deletes run even when the assertion fails, so later tests see only the seeded
            // consultations.
            store.document("consultations/cons05").delete();
            store.document("consultations/cons06").delete();
        }
    }

    private static Map<String, Object> consultation(String doctor) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("status", 1);
        fields.put("clinic_id", "1");
        fields.put("user_id", "patient01");
        fields.put("doc_id", doctor);
        fields.put("interactive_last_update", new com.google.firebase.Timestamp(new java.util.Date()));
        return fields;
    }
}
