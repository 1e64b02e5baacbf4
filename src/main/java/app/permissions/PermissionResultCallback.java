package app.permissions;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.article.ArticleDetailFragment;
import app.ui.binding.ScreenViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The storage permission's result on the article screen (kind 24), asked for below API 33 when the
 * export button is tapped without it: once granted, the export runs as the button runs it when the
 * permission is there (or from API 33 on). A refusal leaves the screen as it is.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final ArticleDetailFragment fragment;

    public PermissionResultCallback(ArticleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            ScreenViewBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.onClick((View) binding.phoneInput);
        }
    }
}
