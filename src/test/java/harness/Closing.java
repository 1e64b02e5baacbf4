package harness;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;

/**
 * Activities a test opened, destroyed after it. Robolectric keeps the Choreographer's callbacks across tests, so a
 * smooth scroll still in flight (a carousel tick, a smooth ViewPager2 page change) would run in the next test's
 * set-up; destroying the activity and taking its window away, as Android does, detaches the views and stops them.
 */
public final class Closing {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    /** For an @After: destroys what track() kept, newest first, and removes its window. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPENED.remove(i);
            Activity activity = c.get();
            if (!activity.isDestroyed()) c.pause().stop().destroy();
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
        }
    }
}
