package app.ui.adapter;

import android.os.Build;
import android.view.ViewConfiguration;

/**
 * Scaled values depend on the display of the wrapped ViewConfiguration.
 */
public final class ViewConfigurationWrapper implements C0.o1_2 {
    public final ViewConfiguration viewConfig;

    public ViewConfigurationWrapper(ViewConfiguration viewConfig) {
        this.viewConfig = viewConfig;
    }

    @Override
    public final float a() {
        return this.viewConfig.getScaledMaximumFlingVelocity();
    }

    /**
     * Both timeouts come from static platform methods and ignore the wrapped instance.
     */
    @Override
    public final long b() {
        return (long) ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final long c() {
        return (long) ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float d() {
        return this.viewConfig.getScaledTouchSlop();
    }

    // The platform supplies this value from API 34 on; older versions use a fixed fallback
    @Override
    public final float e() {
        // On API 33 and below this returns a constant regardless of device configuration.
        if (Build.VERSION.SDK_INT >= 34) {
            return C0.t0_2.a.b(this.viewConfig);
        }
        return 2.0f;
    }

    // The platform supplies this value from API 34 on; older versions use a fixed fallback
    @Override
    public final float f() {
        if (Build.VERSION.SDK_INT >= 34) {
            return C0.t0_2.a.a(this.viewConfig);
        }
        return 16.0f;
    }

    // A 48 by 48 size packed into a single long
    @Override
    public final long g() {
        return a.a_2.a(48.0f, 48.0f);
    }
}
