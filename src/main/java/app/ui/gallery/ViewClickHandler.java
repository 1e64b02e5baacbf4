package app.ui.gallery;

import android.view.View;

// not in the build yet: import com.solletor.tabibipatients.ui.widget.ChatInputView;
// not in the build yet: import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
// not in the build yet: import com.solletor.tabibipatients.ui.widget.CloseImage;
// not in the build yet: import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener shared by several views. kind selects both how target is cast and which action
 * runs, so a mismatched target fails with ClassCastException on click.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object chatInputView, int i) {
        this.kind = i;
        this.target = chatInputView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ImageZoomDialog imageZoomDialog = (ImageZoomDialog) obj;
                Intrinsics.checkNotNullParameter(imageZoomDialog, "this$0");
                ((Function0) imageZoomDialog.dismissAction).invoke();
                imageZoomDialog.dismiss();
                return;
            // not in the build yet: case 1:
                // not in the build yet: ChatInputView chatInputView = (ChatInputView) obj;
                // not in the build yet: int i = ChatInputView.DEFAULT_STATE;
                // not in the build yet: Intrinsics.checkNotNullParameter(chatInputView, "this$0");
                // not in the build yet: Function1 function1 = chatInputView.clickCallback;
                // not in the build yet: if (function1 != null) {
                    // not in the build yet: // A null callback means the click is ignored; otherwise the callback receives
                    // not in the build yet: // the constant 10.
                    // not in the build yet: function1.invoke(10);
                    // not in the build yet: return;
                // not in the build yet: }
                // not in the build yet: return;
            // not in the build yet: case 2:
                // not in the build yet: CircleIndicatorView circleIndicatorView = (CircleIndicatorView) obj;
                // not in the build yet: int i2 = CircleIndicatorView.DEFAULT_STYLE;
                // not in the build yet: Intrinsics.checkNotNullParameter(circleIndicatorView, "this$0");
                // not in the build yet: Function0 function0 = circleIndicatorView.callback;
                // not in the build yet: if (function0 != null) {
                    // not in the build yet: function0.invoke();
                    // not in the build yet: return;
                // not in the build yet: }
                // not in the build yet: return;
            case 3:
                // not in the build yet: int i3 = CloseImage.DEFAULT_FLAG;
                // For this kind, target is the click action itself and receives the clicked view.
                Function1 clickAction = (Function1) obj;
                Intrinsics.checkNotNullParameter(clickAction, "$tmp0");
                clickAction.invoke(view);
                return;
            // Every kind other than 0 to 3 treats target as a LinearIndicatorView.
            default:
                // not in the build yet: LinearIndicatorView linearIndicatorView = (LinearIndicatorView) obj;
                // not in the build yet: int i4 = LinearIndicatorView.DEFAULT_STYLE;
                // not in the build yet: Intrinsics.checkNotNullParameter(linearIndicatorView, "this$0");
                // not in the build yet: Function0 function02 = linearIndicatorView.callback;
                // not in the build yet: if (function02 != null) {
                    // not in the build yet: function02.invoke();
                    // not in the build yet: return;
                // not in the build yet: }
                return;
        }
    }
}
