/*
 * Static drawing helpers: trimming a Path to a fractional, possibly wrapping window of its length,
 * measuring a Matrix's scale, caching display density, opening a canvas layer across API levels
 * and closing a Closeable quietly. The path and matrix helpers reuse a PathMeasure, scratch Paths
 * and a float array from thread-local caches, and trimming folds distances back into range with
 * PointMath.floorMod.
 */
package app.geometry;

import app.ui.adapter.ThreadLocalCache;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

import app.ui.util.UiHelpers;

public abstract class PathUtils {

    public static final ThreadLocalCache pathMeasureCache = new ThreadLocalCache(3);
    public static final ThreadLocalCache tempPath = new ThreadLocalCache(4);
    public static final ThreadLocalCache segmentPath = new ThreadLocalCache(5);
    public static final ThreadLocalCache matrixPointsCache = new ThreadLocalCache(6);
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);
    public static float density = -1.0f;

    /**
     * Keeps the window from fraction f to f2, shifted by f3, and writes it back into path. With
     * length 100, f 0.2, f2 0.6 and f3 0.5: min is 70 and max is 110, so the result is 70..100
     * plus the wrapped 0..10.
     */
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureCache.get();
        Path path2 = (Path) tempPath.get();
        Path path3 = (Path) segmentPath.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (f == 1.0f && f2 == 0.0f) {
            UiHelpers.endSection();
            return;
        }
        // This guard also keeps floorMod from dividing by an integer zero on paths shorter than
        // one unit.
        if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            UiHelpers.endSection();
            return;
        }
        float f4 = length * f;
        float f5 = f2 * length;
        float min = Math.min(f4, f5) + (f3 * length);
        float max = Math.max(f4, f5) + (f3 * length);
        // floorMod works in whole units, so 120 and 150 on length 100 become 20 and 50.
        if (min >= length && max >= length) {
            min = PointMath.floorMod(min, length);
            max = PointMath.floorMod(max, length);
        }
        if (min < 0.0f) {
            min = PointMath.floorMod(min, length);
        }
        if (max < 0.0f) {
            max = PointMath.floorMod(max, length);
        }
        if (min == max) {
            path.reset();
            UiHelpers.endSection();
            return;
        }
        // Start past end means the window wraps, and the now negative start triggers the min < 0
        // branch below.
        if (min >= max) {
            min -= length;
        }
        path2.reset();
        // PathMeasure clamps distances to 0..length, so this call yields only the in-range part
        // and the branches below add the wrapped part.
        pathMeasure.getSegment(min, max, path2, true);
        if (max > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, max % length, path3, true);
            path2.addPath(path3);
        } else if (min < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(min + length, length, path3, true);
            path2.addPath(path3);
        }
        path.set(path2);
        UiHelpers.endSection();
    }

    /**
     * Checked exceptions from close are swallowed, while runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Returns the mapped length of a unit segment from the origin, so a uniform scale s yields s
     * under any rotation or translation.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = (float[]) matrixPointsCache.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = HALF_SQRT2;
        fArr[3] = HALF_SQRT2;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    public static void saveLayerDefault(Canvas canvas, Paint paint, RectF rectF) {
        saveLayerCompat(canvas, rectF, paint, 31);
    }

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int i) {
        // The flags argument is used only below API 23.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            canvas.saveLayer(rectF, paint);
        }
        UiHelpers.endSection();
    }
}
