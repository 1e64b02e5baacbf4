/*
 * Inflates its video layout in onViewReady, puts a media controller and listeners on the
 * VideoView, then chooses a source. A local file that exists wins over the url, and with neither,
 * the progress is hidden and playback never starts. Hilt's component is created lazily under a
 * lock.
 */
package com.solletor.tabibipatients;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

import app.callbacks2.ActivityBackCallback;
import app.injection.BaseActivity;
import app.media.CompletionListener;
import app.ui.util.UiHelpers;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import viewbinding.ClinicListBinding;

/**
 * Plays one video full screen. The callers pass the local file as "file_p" (and the article's
 * remote url as "url_p"): the file is played when it is there, else the url; the progress shows
 * until the video is prepared, and the screen closes when it ends.
 */
public final class VideoPlayActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in generatedComponent hands every thread a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ClinicListBinding binding;

    public VideoPlayActivity() {
        // Registered in the constructor, so the listener runs once the activity's context becomes
        // available.
        this.addOnContextAvailableListener(new ActivityBackCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onViewReady() {
        View root = getLayoutInflater().inflate(R.layout.activity_video_play, null, false);
        this.binding = new ClinicListBinding(root, root.findViewById(R.id.progress), root.findViewById(R.id.videoView));
        setContentView(root);
        VideoView videoView = (VideoView) this.binding.videoView;
        View progress = this.binding.progress;
        String path = getIntent().getStringExtra("file_p");
        String url = getIntent().getStringExtra("url_p");
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(player -> UiHelpers.setGone(progress));
        videoView.setOnCompletionListener(new CompletionListener(this, 1));
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and the completion listener, which closes the screen, is not called.
        videoView.setOnErrorListener((player, what, extra) -> {
            UiHelpers.setGone(progress);
            Toast.makeText(this, R.string.msg_open_attach_ex, Toast.LENGTH_LONG).show();
            return true;
        });
        // An existing file is played even when a url is also given; a path whose file is gone
        // falls back to the url.
        if (path != null && new File(path).exists()) {
            videoView.setVideoPath(path);
        } else if (!UiHelpers.isEmptyOrNullString(url)) {
            videoView.setVideoURI(Uri.parse(url));
        } else {
            UiHelpers.setGone(progress);
            // Returns before start, leaving the player on screen with the progress hidden.
            return;
        }
        videoView.start();
    }
}
