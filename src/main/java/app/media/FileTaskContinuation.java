/*
 * Continuation frame for a suspending FileProcessor.process call: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls process again with this frame.
 */
package app.media;

import android.app.Activity;

import java.io.File;

import files.FileProcessor;

public final class FileTaskContinuation extends s7.c_2 {

	public Activity activity;
	public File file;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {

		this.result = result;
		this.label = label | Integer.MIN_VALUE;

		return FileProcessor.process(null, null, this);
	}

	public FileTaskContinuation(q7.d_2 completion)
	{
		super(completion);
	}

}
