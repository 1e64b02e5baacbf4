/*
 * Drives ImageZoomActivity under Robolectric with synthetic MotionEvents to check two gestures. A
 * double tap toggles the image matrix's scale between 1 and 2. A vertical drag on the root moves
 * it, and past some distance it finishes the activity with a slide-out exit animation. Both tests
 * open the viewer with one attachment passed as a JSON array in the bun_att extra, then read state
 * back through the activity's binding. The two touch helpers differ only in whether each event
 * carries its own time: the double tap needs tap times spaced like a real double tap, while the
 * drag reads only positions.
 */
package com.solletor.tabibipatients.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.view.View;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The image viewer follows a vertical drag and, dragged far enough, closes sliding out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageZoomSwipeTest {
    static {
        // A static initializer runs once when the class loads, so this happens before Robolectric
        // builds any activity in this class.
        harness.TempStores.use();
    }

    private static void touch(View view, long time, int action, float y) {
        // The arguments are downTime, eventTime, action, x, y and metaState: x stays at 100, only
        // y varies, and every event shares downTime 0.
        MotionEvent event = MotionEvent.obtain(0, time, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain takes events from a pool, and recycle returns this one once dispatch
        // is done with it.
        event.recycle();
    }

    private static float scaleOf(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Index 0 of the 3x3 matrix values is the horizontal scale, which equals the zoom factor
        // for an unrotated image, for example 2 after a zoom-in.
        return values[0];
    }

    /** A double tap on the shown image doubles it; a second double tap brings it back. */
    @Test
    public void aDoubleTapZoomsTheImageInAndOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class).putExtra("bun_att",
                "[{\"localPath\":\"\",\"serverUrl\":\"https://media.example/a.jpg\",\"docID\":\"art_x\"}]");
        ImageZoomActivity viewer = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ImageView image = (ImageView) viewer.binding.zoomImageView;
        // The viewer's own load of the remote URL is dropped, so its failure does not clear the image later.
        com.bumptech.glide.Glide.with(image).clear(image);
        // Sets a local 100x100 bitmap so the matrix scales a known image that needs no network
        // load.
        image.setImageDrawable(new BitmapDrawable(image.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        assertEquals(1f, scaleOf(image), 0.01f);

        // Each start gives one double tap: down at start, up 50 ms later, down at 150 ms and up at
        // 200 ms, so the two taps are 100 ms apart. Starts 2000 ms apart keep the two pairs
        // separate. The first pair expects scale 2 and the second brings it back to 1.
        for (long start : new long[] {1000, 3000}) {
            touch(image, start, MotionEvent.ACTION_DOWN, 200);
            touch(image, start + 50, MotionEvent.ACTION_UP, 200);
            touch(image, start + 150, MotionEvent.ACTION_DOWN, 200);
            touch(image, start + 200, MotionEvent.ACTION_UP, 200);
            // Runs whatever the tap handling posted to the main thread before the scale is read.
            ShadowLooper.idleMainLooper();
            assertEquals(start == 1000 ? 2f : 1f, scaleOf(image), 0.01f);
        }
    }

    /**
     * Works like the timed touch, but every event has eventTime 0, since the drag test reads only
     * positions.
     */
    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aLongDragDownClosesTheViewer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class).putExtra("bun_att",
                "[{\"localPath\":\"\",\"serverUrl\":\"https://media.example/a.jpg\",\"docID\":\"art_x\"}]");
        ImageZoomActivity viewer = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = viewer.binding.root;

        // Down at y=10 and a move to y=60 shift the root by the 50 px difference. The later move
        // to 700 is a 690 px drag, far enough for the release to close the viewer.
        touch(root, MotionEvent.ACTION_DOWN, 10);
        touch(root, MotionEvent.ACTION_MOVE, 60);
        assertEquals(50f, root.getTranslationY(), 0.1f);
        touch(root, MotionEvent.ACTION_MOVE, 700);
        touch(root, MotionEvent.ACTION_UP, 700);

        assertTrue(viewer.isFinishing());
        // The viewer sets R.anim.from_top as its exit transition, and Robolectric's activity
        // shadow records it as pending.
        assertEquals(R.anim.from_top, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());
    }
}
