/*
 * Exercises the patient sign-up form, opened with frag_c 2 in ContainerActivity, from filling it
 * to what lands in Firestore, the realtime database, preferences and the next screen. fill() signs
 * in with a custom token for a given uid and confirms the birth date picker's default day. It then
 * runs a JobStep for the job field, types weight and height, optionally attaches a gallery
 * picture, and submits. The tests read users/{uid} and its users_profile/my_account back through
 * doc(). The Compose job picker is driven through its semantics tree with openJobPicker, find and
 * act. Each test uses its own uid, so documents in the shared temporary store do not collide.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import androidx.fragment.app.DialogFragment;

import app.consultation.model.UserModel;
import app.read.options.ViewUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Patient sign-up (frag_c 2): a new user's form writes users/{uid}, keeps the user on the device and opens the patient landing; a zero height is refused; the job comes from the job picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpFragmentTest {
    static {
        // The static block sets the store directories when the class loads, before any test runs.
        // createTempDirectory's checked exception is rethrown unchecked because a static
        // initialiser cannot throw it.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("signup-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("signup-fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Validation first waits for the input blacklist (6 s on the main clock).
    private static void settle() {
        // 100 rounds of 100 ms give ten seconds of main-looper time, past the wait named above.
        // Each round adds 10 ms of real sleep for background threads.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
    }

    /** Fills the job field. */
    interface JobStep {
        /**
         * Runs after the birth date is confirmed and before weight and height are typed, so each
         * test chooses how the job field gets its value. The method may throw, so lambdas can call
         * helpers that throw.
         */
        void fill(ContainerActivity activity, SignUpFragment form) throws Exception;
    }

    private static ContainerActivity fill(String uid, String weight, String height, boolean avatar) throws Exception {
        // The default step types Teacher straight into signUpJob without opening the picker.
        return fill(uid, weight, height, avatar, (activity, form) -> ((EditText) activity.findViewById(R.id.signUpJob)).setText("Teacher"));
    }

    /** Opens the form as the code screen does for a new user, signed in as uid, with the birth date picked in its picker and the fields typed. */
    private static ContainerActivity fill(String uid, String weight, String height, boolean avatar, JobStep job) throws Exception {
        // The claims part is the unpadded base64url encoding of a JSON object carrying uid, so the
        // form's writes land under users/{uid}. That is the path the tests read.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // The later asserts expect nam_n to be stored as name_en and mob_n as phone.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 2)
                .putExtra("mob_n", "790000020").putExtra("con_cod", "+962").putExtra("nam_n", "Lina Haddad")).setup().get();
        ShadowLooper.idleMainLooper();
        SignUpFragment form = (SignUpFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The birth-date picker opens 20 years back; OK picks that day.
        activity.findViewById(R.id.signUpBirthdate).performClick();
        ShadowLooper.idleMainLooper();
        // The date picker is a child fragment of the form tagged mc, so it is looked up in the
        // form's child fragment manager, not the activity's.
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("mc");
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        // The job step runs only after the date picker has been confirmed and the looper idled, so
        // any dialog it opens does not overlap the date picker.
        job.fill(activity, form);
        ((EditText) activity.findViewById(R.id.signUpWeight)).setText(weight);
        ((EditText) activity.findViewById(R.id.signUpHeight)).setText(height);
        if (avatar) {
            // The avatar view opens the attachment sheet; the gallery's picture becomes the avatar.
            File picture = new File(activity.getCacheDir(), "face.jpg");
            // The picture only needs to exist with some content for the avatar upload checked
            // later.
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            // Granting the permission before the tap means any permission check on the gallery
            // path passes without a prompt.
            shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
            activity.findViewById(R.id.clinicFormAttachImage).performClick();
            ShadowLooper.idleMainLooper();
            ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("att")).requireView().findViewById(R.id.attach_gallery).performClick();
            // getNextStartedActivityForResult pops the gallery launch, so receiveResult can answer
            // that exact intent with the picture's file Uri.
            ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            settle();
        }
        // Submit comes after every field is set. The settle that follows waits out the validation
        // delay and the writes it starts.
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        return activity;
    }

    private static DocumentSnapshot doc(String path) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        // The snapshot is stored in a one-element array. If the read fails, found[0] stays null,
        // and a caller that dereferences it throws NullPointerException.
        FirebaseFirestore.getInstance().document(path).get(com.google.firebase.firestore.Source.DEFAULT).addOnSuccessListener(d -> found[0] = d);
        settle();
        return found[0];
    }

    @Test
    public void aNewPatientSignsUpAndGoesToTheLanding() throws Exception {
        ContainerActivity activity = fill("patient41", "62", "168", false);

        DocumentSnapshot user = doc("users/patient41");
        assertEquals("Lina Haddad", user.getString("name_en"));
        // role is stored as a number. getLong returns a boxed Long, and longValue unboxes it for
        // comparison with 1L.
        assertEquals(1L, user.getLong("role").longValue());
        DocumentSnapshot profile = doc("users/patient41/users_profile/my_account");
        assertEquals("790000020", profile.getString("phone"));
        // The expected birth_date is today moved back 20 years, the day the picker opens on,
        // formatted as yyyy-MM-dd in UTC.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -20);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(day.format(born.getTime()), profile.getString("birth_date"));
        assertEquals("Teacher", profile.getString("job"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // ViewUtils.getCurrentUser reads back the user kept on the device, which must carry the
        // new uid and the nam_n name.
        UserModel saved = ViewUtils.getCurrentUser(activity.getApplicationContext());
        assertEquals("patient41", saved.getId());
        assertEquals("Lina Haddad", saved.getNameEn());
        // The sign-up keeps the patient's role (ConsultationSaver, saveAuthData).
        assertEquals("user", app.ui.util.UiHelpers.getAppPreferences(activity).getString("cur_user_suf", null));
    }

    /** The new patient is online in the session of the sign-up, as after a sign-in: user_status/{uid} connected, with the name. */
    @Test
    public void aNewPatientIsOnlineRightAfterTheSignUp() throws Exception {
        fill("patient45", "62", "168", false);

        // The two slots hold is_connected and name from the latest onDataChange. The listener
        // stays attached through the whole settle.
        Object[] status = new Object[2];
        com.google.firebase.database.FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/").getReference("user_status/patient45")
                .addValueEventListener(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        status[0] = snapshot.child("is_connected").getValue();
                        status[1] = snapshot.child("name").getValue();
                    }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        settle();
        assertEquals(Boolean.TRUE, status[0]);
        assertEquals("Lina Haddad", status[1]);
    }

    /** The job picker's semantics tree (Compose), opened from the job field. */
    private static SemanticsNode openJobPicker(ContainerActivity activity, SignUpFragment form) {
        // Tapping signUpJob opens a dialog fragment tagged ContactDialogFragment in the form's
        // child fragment manager.
        activity.findViewById(R.id.signUpJob).performClick();
        settle();
        View picker = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("ContactDialogFragment")).requireView();
        // The first child of the dialog's view is cast to ViewRootForTest. Its semantics owner
        // provides the unmerged tree, where each node keeps its own text and actions instead of
        // folding into its parent.
        return ((ViewRootForTest) ((ViewGroup) picker).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /**
     * Searches depth-first and returns the first node whose config has key. When text is given,
     * the value's string form must contain it, so "Student" matches a node whose Text list
     * includes Student. With text null, any node holding the key matches, such as the first node
     * with SetText. Returns null when nothing matches.
     */
    private static SemanticsNode find(SemanticsNode node, SemanticsPropertyKey key, String text) {
        // getOrElseNullable gives null for a node without the key, where get would throw.
        Object value = node.getConfig().getOrElseNullable(key, () -> null);
        if (value != null && (text == null || String.valueOf(value).contains(text))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, key, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void act(SemanticsNode root, SemanticsPropertyKey key, String text, SemanticsPropertyKey action, Object... args) {
        // The action's lambda is a Function0 for OnClick and OnImeAction and a Function1 for
        // SetText, chosen here by whether an argument was passed. A node or action that is not
        // found ends in a NullPointerException.
        kotlin.Function f = ((AccessibilityAction) find(root, key, text).getConfig().get(action)).getAction();
        if (args.length == 0) ((kotlin.jvm.functions.Function0) f).invoke(); else ((kotlin.jvm.functions.Function1) f).invoke(args[0]);
        settle();
    }

    @Test
    public void aJobPickedInThePickerIsSavedAndAnEmptyOtherIsRefused() throws Exception {
        String[] seen = new String[2];
        fill("patient44", "62", "168", false, (activity, form) -> {
            // Clicking the Student entry must put Student into signUpJob, which is read into
            // seen[0] right after.
            act(openJobPicker(activity, form), SemanticsProperties.INSTANCE.getText(), "Student", SemanticsActions.INSTANCE.getOnClick());
            seen[0] = ((EditText) activity.findViewById(R.id.signUpJob)).getText().toString();
            SemanticsNode picker = openJobPicker(activity, form);
            // A fresh picker is opened and its root kept, so the four actions that follow run on
            // the same tree: choose Other, submit empty, type Teacher, submit again.
            act(picker, SemanticsProperties.INSTANCE.getText(), "Other", SemanticsActions.INSTANCE.getOnClick());
            // The first node with SetText is the text field that Other reveals. Its keyboard
            // action while empty must raise the required_field toast captured next.
            act(picker, SemanticsActions.INSTANCE.getSetText(), null, SemanticsActions.INSTANCE.getOnImeAction());
            seen[1] = ShadowToast.getTextOfLatestToast();
            // SetText takes an AnnotatedString. The two empty lists are its span styles and
            // paragraph styles.
            act(picker, SemanticsActions.INSTANCE.getSetText(), null, SemanticsActions.INSTANCE.getSetText(), new AnnotatedString("Teacher", Collections.emptyList(), Collections.emptyList()));
            // Submitting Teacher through the keyboard action is what leads to the job saved in
            // my_account.
            act(picker, SemanticsActions.INSTANCE.getSetText(), null, SemanticsActions.INSTANCE.getOnImeAction());
        });

        assertEquals("Student", seen[0]);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.required_field), seen[1]);
        assertEquals("Teacher", doc("users/patient44/users_profile/my_account").getString("job"));
    }

    /** Ticking Married asks for the children and is stored as married with their number; the vaccines question is another, left unanswered here. */
    @Test
    public void marriedIsStoredAsMarriedWithTheChildren() throws Exception {
        boolean[] asked = new boolean[1];
        fill("patient46", "62", "168", false, (activity, form) -> {
            ((EditText) activity.findViewById(R.id.signUpJob)).setText("Teacher");
            java.util.ArrayList<View> married = new java.util.ArrayList<>();
            // findViewsWithText collects every view whose visible text contains Married, ignoring
            // case, and the first one found is clicked.
            activity.getWindow().getDecorView().findViewsWithText(married, "Married", View.FIND_VIEWS_WITH_TEXT);
            married.get(0).performClick();
            // Visibility is captured inside the step, right after the click, because afterwards
            // the form is submitted and the activity moves on.
            asked[0] = activity.findViewById(R.id.signUpChildrenLayout).getVisibility() == View.VISIBLE;
            ((EditText) activity.findViewById(R.id.signUpChildren)).setText("2");
        });

        assertTrue(asked[0]);
        DocumentSnapshot profile = doc("users/patient46/users_profile/my_account");
        assertEquals(Boolean.TRUE, profile.getBoolean("is_marred"));
        assertEquals(2L, profile.getLong("number_of_kids").longValue());
        // is_use_vaccines must be stored as false even though the question was never answered, so
        // an unanswered question is saved as false rather than left out.
        assertEquals(Boolean.FALSE, profile.getBoolean("is_use_vaccines"));
    }

    @Test
    public void aPickedAvatarIsUploadedWithTheSignUp() throws Exception {
        fill("patient43", "62", "168", true);

        // Only a non-empty avatar_url is required, not any particular form. A missing field would
        // make getString return null and throw here.
        assertTrue(doc("users/patient43").getString("avatar_url").length() > 0);
    }

    /** Signed up by Google, the account's photo (ava_n) is cached on the device and becomes the form's avatar. */
    @Test
    public void theGoogleAccountsPhotoBecomesTheAvatar() throws Exception {
        // An 8 by 8 ARGB_8888 bitmap written as PNG gives a real image file, which is passed by
        // its absolute path in ava_n.
        File photo = File.createTempFile("google", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 2)
                .putExtra("nam_n", "Lina Haddad").putExtra("ava_n", photo.getAbsolutePath())).setup().get();
        settle();
        SignUpFragment form = (SignUpFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // pathEvent is read as a String. The check wants a path containing user_ava that names a
        // non-empty file, and the assert message shows the value on failure.
        String avatar = (String) form.getViewModel().pathEvent.getValue();
        assertTrue(String.valueOf(avatar), avatar != null && avatar.contains("user_ava") && new File(avatar).length() > 0);
    }

    @Test
    public void aZeroHeightMarksTheHeightField() throws Exception {
        // Weight 62 with height 0 must be refused. The height layout shows signup_field_required,
        // no activity is started, and no users document is written.
        ContainerActivity activity = fill("patient42", "62", "0", false);

        assertEquals(activity.getString(R.string.signup_field_required),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.signUpHeightLayout)).getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(doc("users/patient42").exists());
    }

    /** A finger on the note keeps the form's scroll from taking the gesture, so the note's own text scrolls; on lift the form scrolls again. */
    @Test
    public void theNoteScrollsInsideTheForm() throws Exception {
        // This test signs no one in and fills nothing. It only needs the form's views.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        android.view.View note = activity.findViewById(R.id.signUpNote);
        android.view.ViewGroup scroll = activity.findViewById(R.id.clinicFormScroll);
        // ViewGroup keeps the disallow-intercept request in its private mGroupFlags field, which
        // is read by reflection because there is no public getter.
        java.lang.reflect.Field flags = android.view.ViewGroup.class.getDeclaredField("mGroupFlags");
        flags.setAccessible(true);
        // A down event at (1, 1) on the note must set the flag on clinicFormScroll, so the scroll
        // view does not intercept the gesture.
        note.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue((flags.getInt(scroll) & 0x80000) != 0); // FLAG_DISALLOW_INTERCEPT
        // The matching up event must clear the flag again, handing gestures back to the form's
        // scroll.
        note.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(0, flags.getInt(scroll) & 0x80000);
    }
}
