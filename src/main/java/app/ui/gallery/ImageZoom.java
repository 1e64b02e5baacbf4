/*
 * Immutable value describing an image by its local path, server URL and optional document id, with
 * value equality, hashing and a readable string. Its document type is always reported as article.
 */
package app.ui.gallery;

import kotlin.jvm.internal.Intrinsics;

import app.ui.HashUtils;
import app.util.ToStringHelper;

public final class ImageZoom {

    public final String localPath;

    public final String serverUrl;

    public final String docID;

    /**
     * localPath and serverUrl are checked to be non-null, while docID may be null.
     */
    public ImageZoom(String localPath, String serverUrl, String docID) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.localPath = localPath;
        this.serverUrl = serverUrl;
        this.docID = docID;
    }

    /**
     * Compares all three fields with null-aware equality. The docType plays no part, since it is
     * fixed.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageZoom)) {
            return false;
        }
        ImageZoom imageZoom = (ImageZoom) obj;
        ImageZoom imageZoom2 = this;
        if (!Intrinsics.areEqual(imageZoom2.localPath, imageZoom.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageZoom2.serverUrl, imageZoom.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageZoom2.docID, imageZoom.docID)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null docID contributes 0, and the constant article hash is folded in last.
        return (((this.docID == null ? 0 : this.docID.hashCode()) + HashUtils.combineHash(this.localPath.hashCode() * 31, 31, this.serverUrl)) * 31) + "article".hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageZoom(localPath=");
        sb.append(this.localPath);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", docID=");
        return ToStringHelper.finishString(sb, this.docID, ", docType=article)");
    }
}
