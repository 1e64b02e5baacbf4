/*
 * Immutable value describing one picked attachment: its path, display name, mime type, extension
 * and size as strings, plus a multi flag and a list of per-item models for a combined selection.
 * Equality and hashing compare every field with null-safe checks, so two instances built from the
 * same values are interchangeable as map keys. The mask constructor builds single models with
 * selected descriptive fields cleared. withPath copies a model with only the path replaced.
 */
package app.attach;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttachModel {
  public final String path;
  public final String name;
  public final String mimeType;
  public final String extension;
  public final String size;
  public final boolean isMulti;
  /**
   * Holds the item models when isMulti is true; the mask constructor always leaves it null.
   */
  public final List models;

  public AttachModel(String path, String name, String mimeType, String extension, String size, boolean isMulti, List models) {
    this.path = path;
    this.name = name;
    this.mimeType = mimeType;
    this.extension = extension;
    this.size = size;
    this.isMulti = isMulti;
    this.models = models;
  }

  // Bits 2, 4, 8 and 16 of the mask drop name, mime type, extension and size.
  public AttachModel(String path, String name, String mimeType, String extension, String size, int mask) {
    // Example: mask 126 has bits 2, 4, 8 and 16 all set, so only the path survives; isMulti is
    // always false here.
    this(path, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : mimeType, (mask & 8) != 0 ? null : extension,
            (mask & 0x10) != 0 ? null : size, false, null);
  }

  /**
   * Returns a new instance instead of changing the old one, since every field is final; the other
   * fields, including the models list, are carried over as the same references.
   */
  public static AttachModel withPath(AttachModel model, String path) {
    return new AttachModel(path, model.name, model.mimeType, model.extension, model.size, model.isMulti, model.models);
  }

  @Override
  public final boolean equals(Object other) {
    // Identity returns true at once; otherwise the other object must be an AttachModel whose seven
    // fields all match, with null matching only null.
    if (this != other) {
      if (!(other instanceof AttachModel)) {
        return false;
      }

      AttachModel model = (AttachModel) other;
      if (!Intrinsics.areEqual(this.path, model.path)
              || !Intrinsics.areEqual(this.name, model.name)
              || !Intrinsics.areEqual(this.mimeType, model.mimeType)
              || !Intrinsics.areEqual(this.extension, model.extension)
              || !Intrinsics.areEqual(this.size, model.size)
              || this.isMulti != model.isMulti
              || !Intrinsics.areEqual(this.models, model.models)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final String toString() {
    return "AppAttachModel(path=" + this.path + ", name=" + this.name + ", mimeType=" + this.mimeType + ", extension=" + this.extension + ", size=" + this.size + ", isMulti=" + this.isMulti + ", models=" + this.models + ")";
  }

  @Override
  public final int hashCode() {
    String text = this.path;
    int modelsHash = 0;
    int pathHash;
    if (text != null) {
      pathHash = text.hashCode();
    } else {
      pathHash = 0;
    }

    text = this.name;
    int nameHash;
    if (text != null) {
      nameHash = text.hashCode();
    } else {
      nameHash = 0;
    }

    text = this.mimeType;
    int mimeTypeHash;
    if (text != null) {
      mimeTypeHash = text.hashCode();
    } else {
      mimeTypeHash = 0;
    }

    text = this.extension;
    int extensionHash;
    if (text != null) {
      extensionHash = text.hashCode();
    } else {
      extensionHash = 0;
    }

    text = this.size;
    int sizeHash;
    if (text != null) {
      sizeHash = text.hashCode();
    } else {
      sizeHash = 0;
    }

    int multiHash = this.isMulti ? 1 : 0;

    // Folds with multiplier 31 in the order path, name, mimeType, extension, size, isMulti,
    // models, the same fields equals compares; a null string adds 0 and isMulti adds 1 or 0.
    int result = (sizeHash + (extensionHash + (mimeTypeHash + (nameHash + pathHash * 31) * 31) * 31) * 31) * 31 + multiHash;
    List list = this.models;
    if (list != null) {
      modelsHash = list.hashCode();
    }

    return result * 31 + modelsHash;
  }
}
