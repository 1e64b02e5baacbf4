/*
 * Robolectric tests for the doctor landing's home tab. Each test signs doctor01 in and stores a
 * profile through openHome, builds the landing activity, and pumps the main looper until the home
 * tab has loaded seeded data. The tests then check the tab's bound views and the intents that its
 * clicks start. The static block runs before any test, and closeActivities runs after each one, so
 * one test's landing is shut before the next test builds another. Some tests write Firestore
 * documents or favourites, so later assertions allow for seeded data that an earlier test may have
 * changed.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.consultation.ConsultationUi;
import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import com.google.gson.Gson;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;


import messages.MessagesTabFragmentTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor landing's home tab: the clinic's waiting consultations, a row opening the consultation, the bell's unread dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorHomeFragmentTest {

    @org.junit.After
    public void closeActivities() {
        // Runs after every test so that the landing registered through harness.Closing.track in
        // openHome is shut before the next test signs in again.
        harness.Closing.closeAll();
    }
    static {
        // Runs once when the class loads, before Robolectric starts any test, so the app's stores
        // are set up through harness.TempStores for the whole class.
        harness.TempStores.use();
    }

    /** Signs doctor01 in, opens the doctor landing and returns its home tab. */
    private static DoctorHomeFragment openHome() throws Exception {
        // An empty string adds no field, so the stored profile holds only id, clinicId and role.
        return openHome("");
    }

    /**
     * moreFields is pasted raw before the closing brace, so it must begin with a comma and hold
     * valid JSON members. For example, the manager test's fragment turns the profile into id,
     * clinicId, role plus is_doctor_manager true. The method returns null if no DoctorHomeFragment
     * is attached.
     */
    private static DoctorHomeFragment openHome(String moreFields) throws Exception {
        // The sign-in comes first and the stored profile second, so both are in place before the
        // activity is built.
        MessagesTabFragmentTest.signIn("doctor01");
        // Gson maps the JSON onto UserModel, so extra fields such as medals or the clinic names
        // reach the profile through the same model that the app stores.
        ViewUtils.storeUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"id\":\"doctor01\",\"clinicId\":\"1\",\"role\":\"2\"" + moreFields + "}", UserModel.class));
        // setup drives the activity through its lifecycle up to resumed, and track registers it
        // for closeActivities.
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        // Eight rounds of 250 ms looper time plus 50 ms of real sleep give 2 s of posted work and
        // let loads on other threads deliver their results between rounds.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        DoctorHomeFragment home = null;
        // Scans every attached fragment and keeps the last DoctorHomeFragment found.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorHomeFragment) home = (DoctorHomeFragment) f;
        }
        return home;
    }

    @Test
    public void theHomeTabListsTheWaitingConsultationsAndARowOpensOne() throws Exception {
        DoctorHomeFragment home = openHome();
        android.app.Activity activity = home.requireActivity();
        RecyclerView list = home.binding.itemsList;
        StringBuilder ids = new StringBuilder();
        // Reads the adapter's items directly rather than laid-out rows, so the order checked is
        // the data order, cons02 before cons01.
        for (Object item : ((ItemAdapter) list.getAdapter()).items) ids.append(((ConsultationUi) item).id).append(' ');
        assertEquals("cons02 cons01", ids.toString().trim());

        // Row 0 is cons02, so the started intent must carry that id in coc_id.
        clickRow(list, 0);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        // frag_c selects the screen in the started activity; 6 is the value used for opening a
        // consultation row here and again in the later tests.
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons02", opened.getStringExtra("coc_id"));
    }

    @Test
    public void theClinicSectionOpensItsConsultationListAndTheBellTheNotificationsClearingItsUnreadDot() throws Exception {
        DoctorHomeFragment home = openHome();
        // doctor01's seeded history holds unread notifications newer than the default last-seen date.
        assertEquals(android.view.View.VISIBLE, home.binding.separatorView.getVisibility());
        // priceText is the clinic section's entry; tapping it starts frag_c 30 with
        // consul_stream_type 2.
        home.binding.priceText.performClick();
        Intent opened = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(30, opened.getIntExtra("frag_c", -1));
        assertEquals(2, opened.getIntExtra("consul_stream_type", -1));
        // The tap on the bell must hide the dot synchronously, because the assertion follows
        // without idling.
        home.binding.iconImage.performClick();
        assertEquals(android.view.View.GONE, home.binding.separatorView.getVisibility());
        // getNextStartedActivity takes intents in order, and the priceText intent was already
        // taken above, so this one is the bell's.
        assertEquals(31, Shadows.shadowOf(home.requireActivity()).getNextStartedActivity().getIntExtra("frag_c", -1));
    }

    @Test
    public void theEmergencySectionListsClinicOnesWaitingConsultationsAndARowOpensOne() throws Exception {
        DoctorHomeFragment home = openHome();
        // The emergency section's list holds the same two consultations in the same order, and
        // statusText shows their count.
        assertEquals("cons02 cons01", ids(home.binding.historyList));
        assertEquals("2", home.binding.statusText.getText().toString());
        assertEquals(android.view.View.VISIBLE, home.binding.amountText.getVisibility());
        // Row 1 is cons01, the second item.
        clickRow(home.binding.historyList, 1);
        Intent opened = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons01", opened.getStringExtra("coc_id"));
    }

    @Test
    public void thisMonthsMedalPopsUpOnlyOnTheFirstVisit() throws Exception {
        // Calendar field 1 is YEAR and 2 is MONTH, which counts from zero, so adding 1 gives the
        // calendar month; in March the medal is built with month 3. This keeps the medal in the
        // current month whenever the test runs.
        java.util.Calendar now = java.util.Calendar.getInstance();
        String medal = ",\"medals\":[{\"title\":\"Top doctor\",\"url\":\"\",\"medalId\":\"top_doctor\",\"year\":" + now.get(1) + ",\"month\":" + (now.get(2) + 1) + "}]";
        DoctorHomeFragment home = openHome(medal);
        // The popup is looked up by its tag in the home's child fragment manager, not the
        // activity's.
        androidx.fragment.app.DialogFragment popup = (androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("congratulation_d");
        assertEquals(android.view.View.VISIBLE, popup.requireView().findViewById(com.solletor.tabibipatients.R.id.btnOk).getVisibility());
        // A second openHome builds a fresh landing with the same medal, yet no popup is found, so
        // the first visit must be remembered beyond the first activity.
        assertEquals(null, openHome(medal).getChildFragmentManager().findFragmentByTag("congratulation_d"));
    }

    @Test
    public void theProgressingTabsBadgeCountsInProgressConsultationsWithNewPatientMessages() throws Exception {
        DoctorHomeFragment home = openHome();
        // cons03 is doctor01's in-progress consultation with a new patient message; cons04 becomes another.
        java.util.Map<String, Object> update = new java.util.HashMap<>();
        // status 2 with new_patient_message 1 gives cons04 the same state that the comment above
        // gives cons03, so the badge should count two.
        update.put("status", 2);
        update.put("new_patient_message", 1);
        // The update is not awaited; the four idle rounds below give the snapshot listener time to
        // deliver the change before the badge is read.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("consultations/cons04").update(update);
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(2, home.badge.getNumber());
        assertEquals(true, home.badge.isVisible());
    }

    @Test
    public void theClinicSectionsWaitingConsultationsBringItsTutorialOverlayOnce() throws Exception {
        DoctorHomeFragment home = openHome();
        // Tutorial overlays are added as children of the window's decor view, so that is where
        // they are counted.
        android.view.ViewGroup decor = (android.view.ViewGroup) home.requireActivity().getWindow().getDecorView();
        int overlays = 0;
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView) overlays++;
        // Exactly one overlay means the tutorial was not stacked twice.
        assertEquals(1, overlays);
        // The preference flag records that the tutorial was shown; it is expected to be true after
        // the first load.
        assertEquals(true, app.ui.util.UiHelpers.getAppPreferences(home.requireContext()).getBoolean("target_v_25_shown", false));
    }

    /**
     * Joins the item ids with single spaces and trims the result, so an empty adapter gives an
     * empty string.
     */
    private static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (Object item : ((ItemAdapter) list.getAdapter()).items) ids.append(((ConsultationUi) item).id).append(' ');
        return ids.toString().trim();
    }

    /** Lays the list out and taps its row. */
    private static void clickRow(RecyclerView list, int row) {
        // Without a measure and layout the list has no child views to click; an exact 1000 by 2000
        // layout creates the rows, and getChildAt counts only laid-out children.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    /**
     * Four rounds, half of openHome's wait, enough for a single reload after a click.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void theMyAccountTabsFilterTheDoctorsOwnConsultationsAndARowOpensOne() throws Exception {
        DoctorHomeFragment home = openHome();
        // The pending tab (1) starts selected: doctor01 has no waiting consultation of their own.
        assertEquals(true, home.binding.extraButton.isSelected());
        assertEquals("", ids(home.binding.tabsList));
        // badgeText is expected to be visible alongside the empty pending list.
        assertEquals(android.view.View.VISIBLE, home.binding.badgeText.getVisibility());
        // lastButton switches to the in-progress tab; its reload is asynchronous, so idle runs
        // before the selection and list are checked.
        home.binding.lastButton.performClick();
        idle();
        assertEquals(true, home.binding.lastButton.isSelected());
        assertEquals(false, home.binding.extraButton.isSelected());
        // The badge test may move cons04 into progress too; cons03 is the newest either way.
        assertEquals("cons03", ids(home.binding.tabsList).split(" ")[0]);
        assertEquals(android.view.View.VISIBLE, home.binding.tabsList.getVisibility());
        // The first row is cons03, the newest, so its id is the one that is opened.
        clickRow(home.binding.tabsList, 0);
        Intent opened = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons03", opened.getStringExtra("coc_id"));
    }

    @Test
    public void aDepartmentManagerSeesTheClinicsInProgressConsultationsAndItsFavouritesTab() throws Exception {
        // The manager flag reveals headerLayout and a tab row whose cancelButton starts selected.
        DoctorHomeFragment home = openHome(",\"is_doctor_manager\":true");
        assertEquals(android.view.View.VISIBLE, home.binding.headerLayout.getVisibility());
        assertEquals(true, home.binding.cancelButton.isSelected());
        // optionsList holds the clinic's in-progress consultations, cons_pay01 before cons03.
        assertEquals("cons_pay01 cons03", ids(home.binding.optionsList));
        // secondaryButton selects the favourites tab, which is empty for this profile, and
        // labelText is visible beside it.
        home.binding.secondaryButton.performClick();
        idle();
        assertEquals(true, home.binding.secondaryButton.isSelected());
        assertEquals("", ids(home.binding.optionsList));
        assertEquals(android.view.View.VISIBLE, home.binding.labelText.getVisibility());
    }

    @Test
    public void theTopDoctorsCarouselShowsTheRankedDoctorsAndACardOpensTheDoctor() throws Exception {
        DoctorHomeFragment home = openHome();
        // The raw List is kept so that its first item can be cast to DoctorHome later.
        java.util.List items = ((ItemAdapter) home.binding.detailsList.getAdapter()).items;
        assertEquals(5, items.size());
        // The page indicator has one dot per carousel item, five here.
        assertEquals(5, home.binding.pageIndicator.getCount());
        assertEquals(android.view.View.VISIBLE, home.binding.detailsList.getVisibility());
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        // The header is a string resource, a colon and a space, then last month's full name in the
        // default locale; a run in April ends with March.
        assertEquals(home.getString(2131886827) + ": " + new java.text.SimpleDateFormat("MMMM", java.util.Locale.getDefault()).format(lastMonth.getTime()), home.binding.heroText.getText().toString());
        // A finger on the first card's photo: the card takes it and opens that doctor's profile.
        RecyclerView carousel = home.binding.detailsList;
        carousel.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1000, 2000);
        android.view.View card = carousel.getChildAt(0);
        android.view.View photo = card.findViewById(com.solletor.tabibipatients.R.id.docProfileAvatar);
        // The touch point is the middle of the photo's bounds; getLeft and getTop are offsets
        // within the photo's parent.
        float x = photo.getLeft() + photo.getWidth() / 2f, y = photo.getTop() + photo.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap, sent as raw touches so that
        // the card's own touch handling decides who takes it.
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent opened = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(9, opened.getIntExtra("frag_c", -1));
        // The opened doctor's bun_id must match the model id of the first carousel item.
        assertEquals(((app.consultation.model.DoctorHome) items.get(0)).model.id, opened.getStringExtra("bun_id"));
    }

    /** Taps the star on the my-account list's first row and confirms the dialog it brings. */
    private static String confirmFavourite(DoctorHomeFragment home) throws Exception {
        RecyclerView list = home.binding.tabsList;
        // Lays the list out so that row 0 exists; the row click's own effect is not checked here.
        clickRow(list, 0);
        list.getChildAt(0).findViewById(com.solletor.tabibipatients.R.id.fav_row_favorite).performClick();
        idle();
        // The confirmation dialog lives in the home's child fragment manager under the tag logo.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("logo");
        // The message is read before confirming, because the click below may dismiss the dialog.
        String message = ((android.widget.TextView) dialog.requireView().findViewById(com.solletor.tabibipatients.R.id.alert_popup_message)).getText().toString();
        // buttonVerify confirms the dialog, and idle lets the favourite change reach the list.
        dialog.requireView().findViewById(com.solletor.tabibipatients.R.id.buttonVerify).performClick();
        idle();
        return message;
    }

    @Test
    public void theStarOfAMyAccountRowAddsItToTheFavouritesTabAndRemovesItAfterConfirming() throws Exception {
        DoctorHomeFragment home = openHome();
        home.binding.lastButton.performClick();
        idle();
        // The first star on cons03 asks to add it.
        assertEquals("Add this consultation to your favourites?", confirmFavourite(home));
        // confirmButton selects the tab whose list then holds only cons03, the favourite just
        // added.
        home.binding.confirmButton.performClick();
        idle();
        assertEquals("cons03", ids(home.binding.tabsList));
        // Starring the same row again asks to remove it, and after confirming the list is empty.
        assertEquals("Remove this consultation from your favourites?", confirmFavourite(home));
        assertEquals("", ids(home.binding.tabsList));
    }

    @Test
    public void theClinicSectionIsTitledWithTheClinicsNamesAndTheMissingNotificationPermissionShowsItsIconAndIsAskedFor() throws Exception {
        // The ar and en fields feed the section title, joined by one space with ar first.
        DoctorHomeFragment home = openHome(",\"ar\":\"عيادة\",\"en\":\"Clinic One\"");
        assertEquals("عيادة Clinic One", home.binding.subtitleText.getText().toString());
        assertEquals(android.view.View.VISIBLE, home.binding.imageThumb.getVisibility());
        // The shadow activity records requested permissions, and the first entry of the last
        // request must be POST_NOTIFICATIONS.
        assertEquals("android.permission.POST_NOTIFICATIONS", Shadows.shadowOf(home.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theHomeShowsItsLoadingStateThenItsSectionsAndTheCarouselMovesByItself() throws Exception {
        DoctorHomeFragment home = openHome();
        android.view.View progress = home.binding.progressIndicator.binding.progressBar;
        // After openHome's idling the first load has finished, so the progress bar starts
        // invisible.
        assertEquals(android.view.View.INVISIBLE, progress.getVisibility());
        // A tab's reload shows the progress until its list answers.
        home.binding.lastButton.performClick();
        // Checked before any idling: the click shows progress synchronously.
        assertEquals(android.view.View.VISIBLE, progress.getVisibility());
        idle();
        assertEquals(android.view.View.INVISIBLE, progress.getVisibility());
        assertEquals("cons03", ids(home.binding.tabsList).split(" ")[0]);

        RecyclerView carousel = home.binding.detailsList;
        // A 400-pixel-high layout gives the carousel cards on screen, so a snap position and
        // selection exist.
        carousel.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1000, 400);
        // The indicator marks the card nearest the middle, whichever that is at the start.
        int start = home.binding.pageIndicator.getSelection();
        // The carousel's ticker waits four seconds, then moves it one card past the snapped one.
        for (int i = 0; i < 25 && home.binding.pageIndicator.getSelection() == start; i++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(true, home.binding.pageIndicator.getSelection() > start);
    }

    @Test
    public void theActiveNewsMakeTheHomesTagsLine() throws Exception {
        java.util.Map<String, Object> news = new java.util.HashMap<>();
        news.put("active", true);
        news.put("type", 1L);
        news.put("text", "Clinic closed on Friday");
        // Both news items are written before openHome, so the home reads them during its first
        // load.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("news/n1").set(news);
        news.put("text", "New vaccines arrived");
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("news/n2").set(news);
        DoctorHomeFragment home = openHome();
        assertEquals(android.view.View.VISIBLE, home.binding.emptyText.getVisibility());
        // The texts are joined by two spaces, a bar and two spaces, with n1's text first.
        assertEquals("Clinic closed on Friday  |  New vaccines arrived", home.binding.emptyText.getText().toString());
    }

    @Test
    public void theCarouselsPageIndicatorFollowsASwipe() throws Exception {
        DoctorHomeFragment home = openHome();
        RecyclerView carousel = home.binding.detailsList;
        carousel.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1000, 400);
        // The user swipes to the second card; the indicator marks the card that snaps in.
        carousel.scrollBy(1000, 0);
        assertEquals(1, home.binding.pageIndicator.getSelection());
    }
}
