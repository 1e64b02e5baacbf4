/*
 * Checks that a touch on a long field makes its parent stop intercepting touches for the length of
 * the gesture. The down event must set the parent's disallow-intercept flag and the up event must
 * clear it. The flag is read reflectively from ViewGroup's private mGroupFlags.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solletor.tabibipatients.base.Application;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The create form's long fields keep the finger while it is on them, so their own text scrolls inside the scrolling form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateConsultationFieldTouchTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    @Test
    public void aFingerOnTheDescriptionKeepsTheFormFromScrolling() throws Exception {
        CreateConsultationFragment form = CreateConsultationAttachmentsTest.openForm();
        // The field is found by its numeric id inside the fragment's own view; its direct parent
        // is the group whose flag is read.
        View field = form.requireView().findViewById(2131362239);
        ViewGroup parent = (ViewGroup) field.getParent();
        // A down event at (1, 1) with meta state 0; after it, the parent must refuse to intercept.
        field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertEquals(true, disallowsIntercept(parent));
        // The up event ends the gesture, and the flag must be clear again.
        field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertEquals(false, disallowsIntercept(parent));
    }

    // ViewGroup's FLAG_DISALLOW_INTERCEPT (0x80000), set by requestDisallowInterceptTouchEvent.
    private static boolean disallowsIntercept(ViewGroup group) throws Exception {
        // Reflection on the framework's private field name; the test depends on that name in the
        // Android classes Robolectric loads.
        Field flags = ViewGroup.class.getDeclaredField("mGroupFlags");
        flags.setAccessible(true);
        return (flags.getInt(group) & 0x80000) != 0;
    }
}
