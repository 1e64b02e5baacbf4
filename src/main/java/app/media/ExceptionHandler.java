package app.media;

public final class ExceptionHandler extends q7.a_2 implements L7.v_2 {

	public final int mode;

	public ExceptionHandler(q7.h_2 key, int mode) {

		super(key);
		this.mode = mode;
	}

	private final void handleError(q7.i context, Throwable exception) {}

	/**
	 * Mode 0 prints the stack trace; every other mode drops the exception without output.
	 */
	@Override
	public final void v(q7.i context, Throwable exception) {switch (this.mode) { case 0:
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
