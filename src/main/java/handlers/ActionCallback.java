package handlers;

import android.widget.ImageView;

import com.solletor.tabibipatients.ui.widget.CloseImage;

import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import text.emoji.AnnotationBinding;

/**
 * Click actions sharing one class; kind 25 is the chat input's close button on the attachment
 * preview: the preview is cleared and hidden.
 */
public final class ActionCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Unit invoke(Object view) {
        CloseImage preview = (CloseImage) ((AnnotationBinding) this.payload).chatInputPreviewIV;
        ((ImageView) preview.getImageView()).setImageDrawable(null);
        UiHelpers.setGone(preview);
        return Unit.INSTANCE;
    }
}
