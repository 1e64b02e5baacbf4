package app.media;

/** The recorder/player's state (PlayerState, IdleState or PlayingState) and the file it concerns. */
public final class AudioState {

	public final android.support.v4.media.session.a_2 state;
	public final String path;

	public AudioState(android.support.v4.media.session.a_2 state, String path) {
		this.state = state;
		this.path = path;
	}
}
