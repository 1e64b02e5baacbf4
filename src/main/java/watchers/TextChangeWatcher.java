package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.solletor.appui.widget.AppButton;

import text.emoji.AnnotationBinding;

/**
 * Text watchers sharing one class; kind 5 is the chat input's: the send button is enabled while
 * the field holds text.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AnnotationBinding binding = (AnnotationBinding) this.target;
        ((AppButton) binding.chatInputSendBtn).setEnabled(s != null && s.length() > 0);
    }
}
