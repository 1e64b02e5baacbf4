package app.ui.gallery;

import android.view.View;

import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.CloseImage;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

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
            case 1:
                ChatInputView chatInputView = (ChatInputView) obj;
                int i = ChatInputView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(chatInputView, "this$0");
                Function1 function1 = chatInputView.clickCallback;
                if (function1 != null) {
                    // A null callback means the click is ignored; otherwise the callback receives
                    // the constant 10.
                    function1.invoke(10);
                    return;
                }
                return;
            /* Left out: the compiled form of CircleIndicatorView.kt's click lambda (its indicator's listener calls callback), built there
            case 2:
                CircleIndicatorView circleIndicatorView = (CircleIndicatorView) obj;
                int i2 = CircleIndicatorView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(circleIndicatorView, "this$0");
                Function0 function0 = circleIndicatorView.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            */
            case 3:
                int i3 = CloseImage.DEFAULT_FLAG;
                // For this kind, target is the click action itself and receives the clicked view.
                Function1 clickAction = (Function1) obj;
                Intrinsics.checkNotNullParameter(clickAction, "$tmp0");
                clickAction.invoke(view);
                return;
            // Every kind other than 0 to 3 treats target as a LinearIndicatorView.
            default:
                /* Left out: the compiled form of LinearIndicatorView.kt's click lambda (its indicator's listener calls callback), built there
                LinearIndicatorView linearIndicatorView = (LinearIndicatorView) obj;
                int i4 = LinearIndicatorView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(linearIndicatorView, "this$0");
                Function0 function02 = linearIndicatorView.callback;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                */
                return;
        }
    }
}
