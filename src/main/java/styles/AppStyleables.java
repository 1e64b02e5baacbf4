package styles;

import com.solletor.tabibipatients.R;

/** The app's styleable attribute sets. */
public final class AppStyleables {

    public static final int[] APP_BUTTON = R.styleable.AppButton;

    private AppStyleables() {
    }
}
