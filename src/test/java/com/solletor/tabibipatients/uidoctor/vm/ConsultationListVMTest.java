/*
 * Opens ConsultationListVM on a ContainerActivity started with consul_stream_type 1 while doctor01
 * is signed in. It compares the consultation ids the view model lists before and after
 * setStreamType(2). ids() idles the main looper and sleeps between rounds so store results arrive,
 * then joins the ids with spaces.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.consultation.ConsultationUi;
import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's consultation list (ViewModelFactory case 12): stream type 1 lists the signed-in doctor's consultations by filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationListVMTest {
    static {
        harness.TempStores.use();
    }

    private static String ids(ConsultationListVM vm) {
        // Eight rounds of 250 ms shadow idling and 50 ms real sleep.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked because the helper declares no exceptions.
                throw new RuntimeException(e);
            }
        }
        StringBuilder ids = new StringBuilder();
        for (Object item : (List) vm.consultations.getValue()) {
            ids.append(((ConsultationUi) item).id).append(' ');
        }
        // trim drops the trailing space, and an empty list gives an empty string.
        return ids.toString().trim();
    }

    @Test
    public void streamTypeOneListsTheDoctorsConsultationsOfTheChosenStatus() {
        // The token's middle part is the doctor01 uid claim as unpadded base64url JSON.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("consul_stream_type", 1)).setup().get();
        // The view model is taken from the activity whose intent carries the stream type.
        ConsultationListVM vm = new ViewModelProvider(activity).get(ConsultationListVM.class);
        // Filter 1 (status 1): none of the new consultations is assigned to doctor01.
        assertEquals("", ids(vm));
        // Filter 2 (in progress): cons03 is doctor01's; cons04 is closed and other doctors' are not shown.
        vm.setStreamType(2);
        assertEquals("cons03", ids(vm));
    }
}
