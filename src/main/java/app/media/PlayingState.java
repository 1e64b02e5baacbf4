package app.media;

/**
 * There is one shared instance; the code fields start at -1 and are mutable statics.
 */
public final class PlayingState extends android.support.v4.media.session.a_2 {

	public static int loadingCode = -1;
	public static int pausedCode = -1;
	public static int seekingCode = -1;
	public static int bufferingCode = -1;

	public static final PlayingState instance = new PlayingState();

	/** The shared codes, read off the state by the doctors' chat rows (MessageViewHolder). */
	public int getLoadingCode() { return loadingCode; }
	public int getPausedCode() { return pausedCode; }
	public int getSeekingCode() { return seekingCode; }
	public int getBufferingCode() { return bufferingCode; }

}
