package com.solletor.tabibipatients.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        harness.TempStores.use();
    }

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

        touch(root, MotionEvent.ACTION_DOWN, 10);
        touch(root, MotionEvent.ACTION_MOVE, 60);
        assertEquals(50f, root.getTranslationY(), 0.1f);
        touch(root, MotionEvent.ACTION_MOVE, 700);
        touch(root, MotionEvent.ACTION_UP, 700);

        assertTrue(viewer.isFinishing());
        assertEquals(R.anim.from_top, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());
    }
}
