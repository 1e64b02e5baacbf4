package harness;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;

/** Activities a test opened, destroyed after it (the doctor home's carousel loop ends with its view). */
public final class Closing {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    /** For an @After: destroys what track() kept, newest first. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPENED.remove(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }
}
