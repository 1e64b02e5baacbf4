/*
 * Shared single instance, with a static idleCode that starts at -1.
 */
package app.media;

public final class IdleState extends android.support.v4.media.session.a_2 {

	public static int idleCode = -1;

	public static final IdleState instance = new IdleState();

}
