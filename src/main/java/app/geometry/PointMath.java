/*
 * Small float and point helpers for the geometry code, plus a key-path matcher that adds a result,
 * extended with an element's name, to a list when that element matches.
 */
package app.geometry;

import content.SplashComponent;

import android.graphics.PointF;

import java.util.ArrayList;

import helpers.ToStringHelper;
import model.MessageClickListener;

public abstract class PointMath {
    public static final PointF tempPoint = new PointF();

    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    // Floor modulo on the integer parts of both values.
    public static int floorMod(float f, float f2) {
        int i;
        int i2 = (int) f;
        int i3 = (int) f2;
        int i4 = i2 / i3;
        // When the signs differ and the division is inexact, the truncated quotient steps down, so
        // floorMod(-30.5, 100) gives -30 + 100 = 70. A divisor below one truncates to zero and
        // throws.
        if ((i2 ^ i3) < 0 && i4 * i3 != i2) {
            i = i4 - 1;
        } else {
            i = i4;
        }
        return i2 - (i * i3);
    }

    public static float lerp(float f, float f2, float f3) {
        return ToStringHelper.interpolate(f2, f, f3, f);
    }

    public static PointF add(PointF rgbVal, PointF rgbVal2) {
        return new PointF(rgbVal.x + rgbVal2.x, rgbVal.y + rgbVal2.y);
    }

    public static void collectMatchingKeyPaths(MessageClickListener messageClickListener, int i, ArrayList arrayList, MessageClickListener messageClickListener2, SplashComponent keyPathElement) {
        if (messageClickListener.matches(i, keyPathElement.getName())) {
            // getClass() fails fast with a NullPointerException when messageClickListener2 is
            // null.
            messageClickListener2.getClass();
            MessageClickListener keyPath = new MessageClickListener(messageClickListener2);
            keyPath.keys.add(keyPathElement.getName());
            MessageClickListener messageClickListener3 = new MessageClickListener(keyPath);
            messageClickListener3.element = keyPathElement;
            arrayList.add(messageClickListener3);
        }
    }
}
