/*
 * Coroutine exception handler whose behaviour is set by mode: mode 0 prints the stack trace of
 * each exception it receives, and any other mode ignores it.
 */
package app.media;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

	public final int mode;

	/**
	 * The key is handed to the context element base, which registers the handler under it.
	 */
	public ExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key, int mode) {

		super(key);
		this.mode = mode;
	}

	private final void handleError(kotlin.coroutines.CoroutineContext context, Throwable exception) {}

	@Override
	public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {switch (this.mode) { case 0:
		{
			exception.printStackTrace();
			return;
		} default:
		{
			return;
		}
	}
	}

}
