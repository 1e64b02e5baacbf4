package app.article2;

import app.injection.ErrorEvent;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The create screen's observer of submitStatus: the publish button follows the state; a refusal or
 * failure (MessageEvent) is shown by showStatus, a success (ErrorEvent) saves and leaves.
 */
public final class ArticleStatusCallback extends Lambda implements Function1 {
    public final ArticleCreateFragment owner;
    public final int kind;

    public ArticleStatusCallback(ArticleCreateFragment owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        TaggedEvent state = (TaggedEvent) value;
        if (owner.binding != null) {
            ((AppProgressButton) owner.binding.submitButton).handleState(state);
        }
        if (state instanceof MessageEvent) {
            owner.showStatus(state);
        } else if (state instanceof ErrorEvent) {
            owner.showSavedAndExit();
        }
        return Unit.INSTANCE;
    }
}
