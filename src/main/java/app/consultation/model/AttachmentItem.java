package app.consultation.model;

import app.consultation.ArticleAuthor;

/**
 * An item of the create-consultation form, in one of its roles: a picked symptom (id and its
 * symptom), or a file to upload (its id in Storage, extension, local path and mime type).
 */
public final class AttachmentItem {
    public final String id;
    public final ArticleAuthor symptom;
    public final String fileTypeModelId;
    public final String extension;
    public final String path;
    public final String mimeType;

    /** A picked symptom. */
    public AttachmentItem(String id, ArticleAuthor symptom) {
        this(id, symptom, null, null, null, null);
    }

    /** A file to upload; a null fileTypeModelId gets a fresh name in Storage. */
    public AttachmentItem(String fileTypeModelId, String extension, String path, String mimeType) {
        this(fileTypeModelId, null, fileTypeModelId, extension, path, mimeType);
    }

    private AttachmentItem(String id, ArticleAuthor symptom, String fileTypeModelId, String extension, String path, String mimeType) {
        this.id = id;
        this.symptom = symptom;
        this.fileTypeModelId = fileTypeModelId;
        this.extension = extension;
        this.path = path;
        this.mimeType = mimeType;
    }
}
