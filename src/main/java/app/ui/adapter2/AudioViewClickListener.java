/*
 * Routes clicks on parts of an AudioView to the view's clickCallback, with kind choosing the code
 * passed. Kind 0 sends 2, kind 1 sends 3, and any other kind sends 4, but only while the Lottie
 * animation in binding.b is not running. A null callback makes the click do nothing.
 */
package app.ui.adapter2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.tabibipatients.ui.widget.AudioView;

import n.n1_2;

public final class AudioViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each part of the view needs its own listener instance.
     */
    public final int kind;
    public final AudioView view;

    public AudioViewClickListener(AudioView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        final var audioView = this.view;

        switch (this.kind) {
            case 0:
                int initialProgress = AudioView.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(audioView, "this$0");
                kotlin.jvm.functions.Function1 callback = audioView.clickCallback;
                if (callback != null) {
                    callback.invoke(2);
                }
                break;
            case 1:
                initialProgress = AudioView.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(audioView, "this$0");
                callback = audioView.clickCallback;
                if (callback != null) {
                    callback.invoke(3);
                }
                break;
            default:
                initialProgress = AudioView.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(audioView, "this$0");
                n1_2 binding = audioView.binding;
                // An unset binding throws here, before any code is sent.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Clicks made while the animation plays are dropped, so 4 is not sent again
                // mid-animation.
                if (!((LottieAnimationView) binding.b).isAnimating()) {
                    callback = audioView.clickCallback;
                    if (callback != null) {
                        callback.invoke(4);
                    }
                }
        }
    }
}
