package app.article2;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;

import com.solletor.tabibipatients.R;

import kotlin.Unit;

/**
 * The article form's answer to the add-attachment choice (kind 1): a picture opens the photo
 * choice (camera or gallery, PhotoDialogHandler 0), a video asks for storage and then picks one.
 */
public final class DialogActionCallback implements DialogResultCallback {
    public final ArticleCreateFragment owner;
    public final int kind;

    public DialogActionCallback(ArticleCreateFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void d(boolean picture) {
        if (picture) {
            BaseDialogFragment dialog = new BaseDialogFragment(R.layout.dialog_article_photo);
            dialog.setConfig(new PopupOptions(true, 27));
            dialog.configure((fragment, view, listener) -> {
                fragment.findView(R.id.article_photo_camera).setOnClickListener((View.OnClickListener) listener);
                fragment.findView(R.id.article_photo_gallery).setOnClickListener((View.OnClickListener) listener);
                return Unit.INSTANCE;
            });
            dialog.setClickListener(new PhotoDialogHandler(owner, 0));
            dialog.show(owner.getChildFragmentManager(), "ph");
        } else {
            // A video: storage first, then the video gallery (onRequestPermissionsResult).
            owner.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, owner.permissionRequest);
        }
    }
}
