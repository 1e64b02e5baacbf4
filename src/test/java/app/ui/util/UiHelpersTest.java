/*
 * Checks wrapContextWithLocale. With a context, it applies the chosen language to the context's
 * resources and to the JVM default locale, then runs the callback. With a null context, it leaves
 * the locale alone and skips the callback. The default locale is saved when the test instance is
 * made and restored after each test, because the first test leaves it changed.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language choice of the More tabs goes through wrapContextWithLocale. */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void theChosenLanguageIsInTheResourcesWhenTheCallbackRuns() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        UiHelpers.wrapContextWithLocale("ar", context, () -> {
            // Read inside the callback, so it shows the language in force while the callback runs.
            seen.add(UiHelpers.getCurrentLanguage(context));
            return null;
        });
        assertEquals(List.of("ar"), seen);
        assertEquals(View.LAYOUT_DIRECTION_RTL, context.getResources().getConfiguration().getLayoutDirection());
        assertEquals("ar", Locale.getDefault().getLanguage());

        UiHelpers.wrapContextWithLocale("en", context, () -> {
            seen.add(UiHelpers.getCurrentLanguage(context));
            return null;
        });
        assertEquals(List.of("ar", "en"), seen);
        assertEquals(View.LAYOUT_DIRECTION_LTR, context.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    public void withoutAContextNothingChangesAndTheCallbackDoesNotRun() {
        List<String> seen = new ArrayList<>();
        UiHelpers.wrapContextWithLocale("ar", null, () -> {
            seen.add("ran");
            return null;
        });
        assertEquals(List.of(), seen);
        assertEquals(defaultLocale, Locale.getDefault());
        // Even without a context a wrapper is returned, and its base context is null.
        assertNull(UiHelpers.wrapContextWithLocale("en", null, () -> null).getBaseContext());
    }
}
