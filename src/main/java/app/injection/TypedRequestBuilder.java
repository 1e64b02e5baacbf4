/*
 * RequestBuilder subclass that narrows chained calls to TypedRequestBuilder and adds named helpers
 * over the superclass methods. Most overrides call the superclass and cast, which throws
 * ClassCastException if the result is another class. Several calls are rerouted: a goes to B_4,
 * clone and c_4 go to D_4, y goes to transitionWith and f goes to s, while H and A skip the
 * superclass entirely.
 */
package app.injection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.engine.Transformation;
import app.image.pipeline.DownsampleStrategy;
import app.image.pipeline.Option;
import app.request.BaseRequest;
import app.transition.Priority;
import app.transition.TransitionFactory;
import app.transition.TransitionOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class TypedRequestBuilder extends RequestBuilder {
	public TypedRequestBuilder(
		@NonNull Glide glide,
		@NonNull RequestManager requestManager,
		@NonNull Class resourceClass,
		@NonNull Context context) {
		super(glide, requestManager, resourceClass, context);
	}

	/**
	 * Empty override: a call that reaches A does nothing in this class.
	 */
	@Override
	public final void A() {
		//no-op
	}

	@NonNull
	@Override
	@CheckResult
	public final RequestBuilder H(
		@Nullable final Object model
	) {
		// Stores the model in A, sets C and returns this. The superclass H is not called, and a
		// null model is stored as is.
		A = model;
		C = true;
		return this;
	}

	@CheckResult
	@NonNull
	public final TypedRequestBuilder applyRequestOptions(
		@NonNull final BaseRequest requestOptions
	) {
		// Same call as B_4 and a, typed for callers; the options are passed through unchanged.
		return (TypedRequestBuilder)super.B_4(requestOptions);
	}

	@CheckResult
	@NonNull
	public final TypedRequestBuilder applyDefaultOptions() {
		// Named form of D_4; clone and c_4 make the same call.
		return (TypedRequestBuilder)super.D_4();
	}

	@SuppressWarnings("unchecked")
	@CheckResult
	@NonNull
	public final TypedRequestBuilder downsample(@NonNull final DownsampleStrategy strategy) {
		// Same call as t, typed as TypedRequestBuilder.
		return (TypedRequestBuilder)super.t(strategy);
	}

	@CheckResult @NonNull
	public final TypedRequestBuilder transitionWith(
		@NonNull final TransitionFactory TransitionFactory
	) {
		// Calls v with the factory and true. y passes its TransitionOption here, which compiles
		// only because TransitionOption is a TransitionFactory.
		return (TypedRequestBuilder)v(TransitionFactory, true);
	}

	//Casts

	@CheckResult
	@NonNull
	@Override
	public final RequestBuilder G(
		@Nullable final Integer resourceId
	) {
		return (TypedRequestBuilder)super.G(resourceId);
	}

	@SuppressWarnings("unchecked")
	@CheckResult
	@NonNull
	@Override
	public final Object clone() {
		// Cloning returns super.D_4() cast to this class, not super.clone.
		return (TypedRequestBuilder)super.D_4();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest l() {
		return (TypedRequestBuilder)super.l();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest k() {
		return (TypedRequestBuilder)super.k();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest j() {
		return (TypedRequestBuilder)super.j();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest q() {
		return (TypedRequestBuilder)super.q();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest p(
		@Nullable final Drawable placeholderDrawable
	) {
		return (TypedRequestBuilder)super.p(placeholderDrawable);
	}

	@CheckResult @NonNull
	@Override
	public final BaseRequest o(
		final int overrideWidth,
		final int overrideHeight
	) {
		return (TypedRequestBuilder)super.o(overrideWidth, overrideHeight);
	}

	@CheckResult
	@NonNull @Override
	public final BaseRequest f(
		@NonNull @SuppressWarnings("SameParameterValue") final Priority priority
	) {
		// Stores the priority under Priority.PRIORITY_OPTION through s, whose override casts
		// again.
		return (TypedRequestBuilder)s(Priority.PRIORITY_OPTION, priority);
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest e(
		@NonNull final Transformation transformation
	) {
		return (TypedRequestBuilder)super.e(transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest c_4() {
		// c_4 and clone both return super.D_4().
		return (TypedRequestBuilder)super.D_4();
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest d(
		@NonNull final Class clazz) {
		return (TypedRequestBuilder)super.d(clazz);
	}

	@CheckResult
	@NonNull
	@Override
	public final RequestBuilder D_4() {
		return (TypedRequestBuilder)super.D_4();
	}

	@CheckResult
	@NonNull
	@Override
	public final RequestBuilder B_4(@NonNull final BaseRequest requestOptions) {
		return (TypedRequestBuilder)super.B_4(requestOptions);
	}

	@NonNull
	@Override
	@CheckResult
	public final BaseRequest y(final TransitionOption transitionOption) {
		return transitionWith(transitionOption);
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest u(boolean skip) {
		return (TypedRequestBuilder)super.u(skip);
	}

	@CheckResult
	@NonNull
	@Override
	public final BaseRequest t(@NonNull final DownsampleStrategy strategy) {
		return (TypedRequestBuilder)super.t(strategy);
	}

	@NonNull
	@Override
	public final BaseRequest s(
		@NonNull final Option option, @NonNull final Object value
	) {
		return (TypedRequestBuilder)super.s(option, value);
	}

	@NonNull
	@Override
	public final BaseRequest z() {
		return (TypedRequestBuilder)super.z();
	}

	@NonNull
	@Override
	public final BaseRequest a(
		@NonNull final BaseRequest requestOptions
	) {
		// Unlike the superclass a, this routes to B_4, the same call as applyRequestOptions.
		return (TypedRequestBuilder)super.B_4(requestOptions);
	}
}
