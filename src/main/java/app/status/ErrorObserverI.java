/*
 * Function1 bound to a DiscussionLoader. It converts each ErrorModel into a MessageEvent holding
 * the message (via stringOrDefault with an empty default) and the code, passes it with the
 * loader's statusLiveData to G, and returns Unit. The variant field is never consulted.
 */
package app.status;

import app.document.DiscussionLoader;
import app.injection.MessageEvent;
import app.query.ErrorModel;
import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserverI extends Lambda implements Function1 {
    public final int variant;
    public final DiscussionLoader $this_observeError;

    public ErrorObserverI(DiscussionLoader discussionLoader, int i) {
        super(1);
        this.variant = i;
        this.$this_observeError = discussionLoader;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ErrorModel errorModel = (ErrorModel) obj;
        // Fails on a null argument, so G only ever receives an event built from a real error.
        Intrinsics.checkNotNullParameter(errorModel, "it");
        android.support.v4.media.session.a_2.G(this.$this_observeError.statusLiveData, new MessageEvent(UiHelpers.stringOrDefault(errorModel.getMessage(), ""), errorModel.code));
        return Unit.INSTANCE;
    }
}
