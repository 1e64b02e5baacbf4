package app.article2;

import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;

/**
 * The article form's answer to the add-attachment choice (kind 1): a picture opens the
 * attachment sheet with camera and gallery, a video asks for storage and then picks one.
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
            AttachmentDialog.showIn(new AttachmentDialog(owner, AttachmentConfig.CAMERA, AttachmentConfig.GALLERY), owner.getChildFragmentManager());
        } else {
            // A video: storage first, then the video gallery (onRequestPermissionsResult).
            owner.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, owner.permissionRequest);
        }
    }
}
