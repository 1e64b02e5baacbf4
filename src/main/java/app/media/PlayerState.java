package app.media;

/**
 * Each constant is a separate instance with no fields, so states are told apart by identity alone.
 */
public final class PlayerState extends android.support.v4.media.session.a_2 {

	public static final PlayerState empty = new PlayerState();

	public static final PlayerState loading = new PlayerState();

	public static final PlayerState stopped = new PlayerState();

	public static final PlayerState paused = new PlayerState();

	public static final PlayerState completed = new PlayerState();

	public static final PlayerState error = new PlayerState();

	public static final PlayerState cancelled = new PlayerState();

	/** A transfer running, which the chat rows show by their turning animation (SessionViewHolder). */
	public static final PlayerState playing = new PlayerState();

}
