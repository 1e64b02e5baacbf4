/*
 * Glide RequestManager subclass that hands out TypedRequestBuilder instances from i and makes sure
 * that every options object given to n is a DrawableRequestOptions.
 */
package app.injection;

import android.content.Context;
import androidx.annotation.NonNull;
import app.manager.LifecycleSource;
import app.manager.ManagerTreeNode;
import app.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

@SuppressWarnings("CheckResult")
public final class RequestManagerImpl extends RequestManager {

	public RequestManagerImpl(
		@NonNull Glide glide,
		@NonNull LifecycleSource lifecycle,
		@NonNull ManagerTreeNode requestManagerTreeNode,
		@NonNull Context context) {
		super(glide, lifecycle, requestManagerTreeNode, context);
	}

	@NonNull
	@Override
	public final RequestBuilder i(@NonNull Class resourceClass) {
		// Returns a new TypedRequestBuilder on every call, built for this manager and
		// resourceClass.
		return new TypedRequestBuilder(
				this.f,
				this,
				resourceClass,
				this.g);
	}

	@NonNull
	@Override
	public final RequestBuilder j() {
		return (TypedRequestBuilder)super.j();
	}


	@Override
	public final void n(@NonNull final RequestOptions toApply) {
		// Any other RequestOptions is merged into a fresh DrawableRequestOptions through
		// applyOptions, so super.n only receives that subclass.
		if (toApply instanceof DrawableRequestOptions) {
			super.n(toApply);
		} else {
			super.n(new DrawableRequestOptions().applyOptions(toApply));
		}
	}

	//Casts
	@NonNull
	public final TypedRequestBuilder getTypedBuilder() {
		// Same call as j, but typed as TypedRequestBuilder so callers need no cast.
		return (TypedRequestBuilder)super.j();
	}
}
