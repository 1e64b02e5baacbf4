package app.ui.base;

import android.app.Activity;

import androidx.lifecycle.Observer;

/** Recreates the activity when the user changes the language, so its texts and layout follow. */
public final class ActivityEventListener implements Observer<String> {

    private final Activity activity;

    public ActivityEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String language) {
        activity.recreate();
    }
}
