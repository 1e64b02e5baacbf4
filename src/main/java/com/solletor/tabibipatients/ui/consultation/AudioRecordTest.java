/*
 * Builds a bare two-button screen that records audio into a cache file and plays it back, after
 * asking for microphone permission. onCreate fixes the output path, starts the permission request,
 * wires each button to a ClickDispatcher and lays both out in a row. onRequestPermissionsResult
 * closes the screen unless that request was granted, and onStop releases whatever recorder or
 * player is live.
 */
package com.solletor.tabibipatients.ui.consultation;

import app.listeners.ClickDispatcher;

import strings.StringUtils;

import app.injection.BaseActivity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.consultation2.PlayButtonView;
import app.consultation2.RecordButtonView;

import androidx.core.app.ActivityCompat;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecordTest extends BaseActivity {
    public static final int STABILITY;
    public PlayButtonView playButton;
    public RecordButtonView recordButton;
    public MediaRecorder recorder;
    public MediaPlayer player;
    public String fileName = "";
    public final String[] requiredPermissions = {"android.permission.RECORD_AUDIO"};

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        File externalCacheDir = getExternalCacheDir();
        // The path is the external cache directory plus a fixed name, so every launch targets the
        // same file.
        this.fileName = StringUtils.concat(externalCacheDir == null ? null : externalCacheDir.getAbsolutePath(), "/audiorecordtest.3gp");
        // Request code 200 must match the check in onRequestPermissionsResult. The call returns at
        // once, so the buttons are built while the prompt is still up.
        ActivityCompat.requestPermissions(this, this.requiredPermissions, 200);
        RecordButtonView recordButtonView = new RecordButtonView(this, null);
        recordButtonView.startRecording = true;
        recordButtonView.clicker = new ClickDispatcher(3, this, recordButtonView);
        recordButtonView.setText("Start recording");
        // The listener registered is the dispatcher stored in the view's clicker field.
        recordButtonView.setOnClickListener(recordButtonView.clicker);
        this.recordButton = recordButtonView;
        PlayButtonView playButtonView = new PlayButtonView(this, null);
        playButtonView.startPlaying = true;
        playButtonView.clicker = new ClickDispatcher(2, this, playButtonView);
        playButtonView.setText("Start playing");
        playButtonView.setOnClickListener(playButtonView.clicker);
        this.playButton = playButtonView;
        LinearLayout linearLayout = new LinearLayout(this);
        // -2 is WRAP_CONTENT for width and height, and weight 0 keeps either button from
        // stretching.
        linearLayout.addView(this.recordButton, new LinearLayout.LayoutParams(-2, -2, 0.0f));
        linearLayout.addView(this.playButton, new LinearLayout.LayoutParams(-2, -2, 0.0f));
        setContentView(linearLayout);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // Code 200 is the RECORD_AUDIO request made in onCreate. A first result other than 0
        // (PERMISSION_GRANTED) ends the screen, and any other request code ends it too.
        if (i == 200) {
            // An empty result means the request was cancelled, which counts as denied.
            if (grantResults.length == 0 || grantResults[0] != 0) {
                finish();
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Each object is released and its field nulled, so a later onStop never releases it twice.
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        this.recorder = null;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.player = null;
    }
}
