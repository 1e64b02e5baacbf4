package handlers;

import app.media.RealtimeDbSource;

/** Errors of the job that starts a recording: no recording is active and no file is kept. */
public final class RecorderErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement
		implements kotlinx.coroutines.CoroutineExceptionHandler {

	public final RealtimeDbSource source;

	public RecorderErrorHandler(RealtimeDbSource source) {
		super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
		this.source = source;
	}

	@Override
	public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
		exception.printStackTrace();
		source.paused = false;
		source.clearPath();
	}
}
