/*
 * Handles the end of a MediaPlayer playback in one of two ways, chosen by mode. Mode 0 treats kind
 * as a RealtimeDbSource and settles its audio state. Any other mode treats kind as a
 * VideoPlayActivity and finishes it.
 */
package app.media;

import android.media.MediaPlayer;

import com.solletor.tabibipatients.VideoPlayActivity;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

	public final Object kind;

	public final int mode;

	@Override
	public final void onCompletion(MediaPlayer mp) {switch (this.mode) { case 0:
		{

			RealtimeDbSource owner = (RealtimeDbSource) this.kind;
			final AudioState currState = (AudioState) owner.stateLiveData.getValue();
			final boolean shouldCancel;
			// Only a playing state is moved to completed and has its progress job cancelled. A
			// paused or stopped state is left as it is, but onComplete still runs.
			if ((currState != null ? currState.state : null) instanceof PlayingState) {
				shouldCancel = true;
			} else {
				shouldCancel = false;
			}

			if (shouldCancel) {

				owner.cancelPlaybackJob();
				owner.stateLiveData.postValue(new AudioState(PlayerState.completed, owner.filePath));
			}

			if (owner.onComplete != null) {
				owner.onComplete.invoke();
			}
			final MediaPlayer player = owner.mediaPlayer;
			if (player != null) {
				// The listener detaches itself, so the next playback must set a new one, as
				// startPlayback does.
				player.setOnCompletionListener(null);
			}

			return;
		}
		default:
		{

			VideoPlayActivity activity = (VideoPlayActivity) this.kind;
			activity.finish();
			return;
		}
	}
	}

	public CompletionListener(Object owner, int mode) {

		super();
		this.mode = mode;
		this.kind = owner;
	}

}
