/*
 * RequestOptions subclass whose overrides narrow each chained call's return type to
 * DrawableRequestOptions, so callers keep the concrete type. Most overrides call the superclass
 * method and cast its result, and a cast throws ClassCastException if that result is not a
 * DrawableRequestOptions. The priority and transition setters go through s and v here, and h sets
 * a flag directly.
 */
package app.injection;

import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.engine.Transformation;
import app.image.pipeline.DownsampleStrategy;
import app.image.pipeline.Option;
import app.request.BaseRequest;
import app.request.RequestOptions;
import app.transition.Priority;
import app.transition.TransitionOption;

public final class DrawableRequestOptions extends RequestOptions {
	public DrawableRequestOptions() {
		// no-op
	}

	@CheckResult @NonNull
	public static DrawableRequestOptions ofDrawable(@Nullable Drawable placeholderDrawable) {
		// Builds a fresh instance and passes the drawable through p, whose override casts as well.
		// A null drawable is passed on as is.
		return (DrawableRequestOptions) new DrawableRequestOptions().p(placeholderDrawable);
	}

	public final DrawableRequestOptions applyOptions(
		final @Nullable RequestOptions options
	) {
		// Merges another RequestOptions into this one through the superclass a.
		// RequestManagerImpl.n uses this on a fresh instance to convert options of any other
		// class.
		return (DrawableRequestOptions) super.a(options);
	}

	// Casts
	@SuppressWarnings("unchecked")
	@CheckResult
	@Override
	public final BaseRequest a(final BaseRequest options) {
		return (DrawableRequestOptions) super.a(options);
	}

	@CheckResult
	@Override
	public final BaseRequest b() {
		return (DrawableRequestOptions) super.b();
	}

	@CheckResult
	@Override
	public final BaseRequest c_4() {
		return (DrawableRequestOptions) super.c_4();
	}

	@Override
	@CheckResult
	public final BaseRequest d(final Class clazz) {
		return (DrawableRequestOptions) super.d(clazz);
	}

	@Override
	@CheckResult
	public final BaseRequest e(final Transformation transformation) {
		return (DrawableRequestOptions) super.e(transformation);
	}

	/**
	 * Stores the priority as the value of Priority.PRIORITY_OPTION through s, rather than calling
	 * the superclass f.
	 */
	@Override
	@CheckResult
	public final BaseRequest f(final Priority priority) {
		// noinspection unchecked
		return (DrawableRequestOptions) s(
			Priority.PRIORITY_OPTION,
			priority);
	}

	@CheckResult
	@Override
	public final BaseRequest h() {
		// Sets r and returns this directly; the superclass h is not called.
		r = true;
		return this;
	}

	@CheckResult
	@Override
	public final BaseRequest j() {
		return (DrawableRequestOptions) super.j();
	}

	@CheckResult
	@Override
	public final BaseRequest k() {
		return (DrawableRequestOptions) super.k();
	}

	@CheckResult
	@Override
	public final BaseRequest l() {
		return (DrawableRequestOptions) super.l();
	}

	@CheckResult
	@Override
	public final BaseRequest o(final int width, final int height) {
		return (DrawableRequestOptions) super.o(width, height);
	}

	@CheckResult
	@Override
	public final BaseRequest p(final Drawable drawable) {
		return (DrawableRequestOptions) super.p(drawable);
	}

	@CheckResult
	@Override
	public final BaseRequest q() {
		return (DrawableRequestOptions) super.q();
	}

	@CheckResult
	@Override
	public final BaseRequest y(final TransitionOption transitionOption) {
		// Calls v with true as its second argument, rather than calling the superclass y.
		return (DrawableRequestOptions) v(transitionOption, true);
	}

	@CheckResult
	@Override
	public final BaseRequest z() {
		return (DrawableRequestOptions) super.z();
	}

	@CheckResult
	@Override
	public final BaseRequest u(boolean skip) {
		return (DrawableRequestOptions) super.u(skip);
	}

	@CheckResult
	@Override
	public final BaseRequest t(DownsampleStrategy strategy) {
		return (DrawableRequestOptions) super.t(strategy);
	}

	@CheckResult
	@Override
	public final Object clone() {
		// clone and c_4 share one path: both return super.c_4() cast to this class.
		return (DrawableRequestOptions) super.c_4();
	}

	@NonNull
	@Override
	public final BaseRequest s(
		@NonNull final Option option, @NonNull final Object value
	) {
		return (DrawableRequestOptions) super.s(option, value);
	}
}
