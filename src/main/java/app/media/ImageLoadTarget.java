/*
 * Turns an image-load target's callbacks into the resumption of a suspended coroutine. A loaded
 * resource resumes it with the Bitmap, a failure resumes it with a FailureResult, and a
 * placeholder call does nothing.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.injection.FailureResult;
import app.injection.Result;
import app.query.ErrorModel;

public final class ImageLoadTarget extends C3.b_2 {

	public final q7.k_2 continuation;

	public ImageLoadTarget(final q7.k_2 continuation) {

		super();
		this.continuation = continuation;
	}

	@Override
	public final void c(Drawable error) {

		// The error drawable is dropped; this failure always carries an ErrorModel with code -1
		// and an empty message.
		final Result result = new Result(new FailureResult(new ErrorModel(-1, "", null)));
		this.continuation.resumeWith(result);
	}

	@Override
	public final void f(Drawable placeholder) {}

	@Override
	public final void h(Object resource) {

		final Bitmap bitmap = (Bitmap) resource;
		final Result result1 = new Result(bitmap);
		this.continuation.resumeWith(result1);
	}

}
