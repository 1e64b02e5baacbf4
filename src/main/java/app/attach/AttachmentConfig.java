package app.attach;

/** The sources a screen passes to AttachmentDialog. */
public final class AttachmentConfig {
  public static final GalleryMediaOption CAMERA = GalleryMediaOption.CAMERA;
  public static final GalleryMediaOption GALLERY = GalleryMediaOption.GALLERY;

  private AttachmentConfig() {
  }
}
