/*
 * Builds AudioRecordTest under Robolectric and clicks its record and play buttons twice each,
 * checking that every click flips the label between start and stop. Recording comes first because
 * playback uses the file named by the screen's fileName field. Before playing, the test registers
 * media info for that file with ShadowMediaPlayer, because Robolectric's player only knows data
 * sources registered this way.
 */
package com.solletor.tabibipatients.ui.consultation;

import static org.junit.Assert.assertEquals;

import com.solletor.tabibipatients.base.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The recorder check screen: its record and play buttons start and stop and say so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecordTestScreenTest {
    static {
        harness.TempStores.use();
    }

    @Test
    public void recordAndPlayToggle() {
        AudioRecordTest screen = Robolectric.buildActivity(AudioRecordTest.class).setup().get();
        // The first click starts recording and the second stops it, so the label returns to "Start
        // recording".
        screen.recordButton.performClick();
        assertEquals("Stop recording", screen.recordButton.getText().toString());
        screen.recordButton.performClick();
        assertEquals("Start recording", screen.recordButton.getText().toString());
        // What the device's player would find in the recorded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen.fileName), new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen.playButton.performClick();
        assertEquals("Stop playing", screen.playButton.getText().toString());
        screen.playButton.performClick();
        assertEquals("Start playing", screen.playButton.getText().toString());
    }
}
