package app.attach;

/** The sources a screen passes to AttachmentDialog. */
public final class AttachmentConfig {
  public static final GalleryMediaOption CAMERA = GalleryMediaOption.CAMERA;
  public static final GalleryMediaOption FILE = GalleryMediaOption.FILE;
  public static final GalleryMediaOption GALLERY = GalleryMediaOption.GALLERY;
  /** The gallery's images, as the clinic form names it. */
  public static final GalleryMediaOption IMAGE = GalleryMediaOption.GALLERY;

  private AttachmentConfig() {
  }
}
