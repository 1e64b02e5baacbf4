package viewbinding;

import android.view.View;

/** The video player's view binding (VideoPlayActivity): its root, progress bar and video view. */
public final class ClinicListBinding {
    public final View root;
    public final View progress;
    public final View videoView;

    public ClinicListBinding(View root, View progress, View videoView) {
        this.root = root;
        this.progress = progress;
        this.videoView = videoView;
    }
}
