package app.consultation;

import java.util.Objects;

/**
 * A file of a message or form: its local path, mime type and extension, and the url it has on the
 * server once uploaded. isLocal is true while the file exists only on the device.
 */
public final class Attachment implements java.io.Serializable {
    public final String path;
    public final String mimeType;
    public final String extension;
    public final String url;
    public final boolean isLocal;
    /** The file's playback or transfer state (a PlayerState, or PlayingState while it plays), set while it is played or moved; null when idle. */
    public transient android.support.v4.media.session.a_2 playerState;
    /** The path the file had where it was forwarded from (ConsultFragment's forward). */
    public String originalPath;
    /** The folder the file is kept in on this device: "consul" for a consultation's own files; null for a chat's (ChatFragment.playVideo). */
    public String source;

    public Attachment(String path, String mimeType, String extension, String url, boolean isLocal) {
        this.path = path;
        this.mimeType = mimeType;
        this.extension = extension;
        this.url = url;
        this.isLocal = isLocal;
    }

    /** A file not uploaded yet: no url, not marked local (the Kotlin callers' three-argument form). */
    public Attachment(String path, String mimeType, String extension) {
        this(path, mimeType, extension, null, false);
    }

    /** defaults is the mask of the arguments the caller left at their default; the values passed are kept. */
    public Attachment(String path, String mimeType, String extension, String url, boolean isLocal, int defaults) {
        this(path, mimeType, extension, url, isLocal);
    }

    /** The playback state, under the name the doctors' chat rows read (MessageViewHolder): playerState. */
    public android.support.v4.media.session.a_2 getState() {
        return playerState;
    }

    /** What an image view shows for the file: its server url once uploaded, else its local path. */
    public String imageUrl() {
        return url != null ? url : path;
    }

    /** An image (its mime type starts with "image"): the chat row shows it in its image view (SessionViewHolder). */
    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** A voice note (its mime type starts with "audio"): the chat row shows it in its audio view (SessionViewHolder). */
    public boolean isAudio() {
        return mimeType != null && mimeType.startsWith("audio");
    }

    /** A video (its mime type starts with "video"): the chat row shows its picture with the feedback overlay (SessionViewHolder). */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** Any other file (a pdf): the chat row shows the file placeholder (SessionViewHolder). */
    public boolean isDocument() {
        return !isImage() && !isAudio() && !isVideo();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attachment)) {
            return false;
        }
        Attachment that = (Attachment) other;
        return Objects.equals(path, that.path) && Objects.equals(mimeType, that.mimeType) && Objects.equals(extension, that.extension)
                && Objects.equals(url, that.url) && isLocal == that.isLocal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, mimeType, extension, url, isLocal);
    }

    @Override
    public String toString() {
        return "Attachment(path=" + path + ", mimeType=" + mimeType + ", extension=" + extension + ", url=" + url + ", isLocal=" + isLocal + ")";
    }
}
