package app.attach;

/** One source an AttachmentDialog offers: the camera, the media gallery or a file. */
public enum GalleryMediaOption {
  CAMERA,
  GALLERY,
  FILE
}
