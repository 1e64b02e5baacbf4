/*
 * Long-click handler that copies the text shown in notesInput to the clipboard, labelled with the
 * current article's title, and then shows a confirmation toast.
 */
package app.article;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solletor.tabibipatients.ui.widget.AnnotationTextView;

import app.consultation.model.Article;
import app.ui.binding.ScreenViewBinding;

public final class CopyTextOnLongClickListener implements View.OnLongClickListener {
    public final ScreenViewBinding binding;
    public final ArticleDetailFragment fragment;

    public CopyTextOnLongClickListener(ScreenViewBinding screenViewBinding, ArticleDetailFragment articleDetailFragment) {
        this.binding = screenViewBinding;
        this.fragment = articleDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ClipData newPlainText;
        String text = ((AnnotationTextView) this.binding.notesInput).getText().toString();
        Context context = this.fragment.getContext();
        Article article = (Article) this.fragment.getViewModel().articleLiveData.getValue();
        String str;
        // The label falls back to "txt" when no article is loaded yet or its title is null.
        if (article == null || (str = article.title) == null) {
            str = "txt";
        }
        // Without a context, or without a ClipboardManager service, nothing is copied, yet the
        // toast below is still requested.
        if (context != null) {
            ClipboardManager clipboardManager = ContextCompat.getSystemService(context, ClipboardManager.class);
            newPlainText = ClipData.newPlainText(str, text);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
            }
        }
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131886335), 0).show();
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // can still run.
        return false;
    }
}
