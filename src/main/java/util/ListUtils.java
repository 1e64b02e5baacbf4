package util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import app.attach.AttachModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The attachment pickers' intents (request codes 9902 gallery, 9901 camera, 9903 file, as
 * a_2.z reads them) and the models of picked content.
 */
public final class ListUtils {
  private ListUtils() {
  }

  /** The picked content as a file of its own: a file URI keeps its path, content is copied to the cache. */
  public static AttachModel modelFromUri(Context context, Uri uri) {
    AttachModel model = modelFromRemoteUri(context, uri);
    if (model == null || "file".equals(uri.getScheme())) {
      return model;
    }
    try (InputStream input = context.getContentResolver().openInputStream(uri)) {
      if (input == null) {
        return null;
      }
      File target = new File(context.getCacheDir(), "file_" + System.currentTimeMillis() + "." + model.extension);
      try (OutputStream output = new FileOutputStream(target)) {
        byte[] buffer = new byte[1024];
        for (int read; (read = input.read(buffer)) != -1; ) {
          output.write(buffer, 0, read);
        }
      }
      return AttachModel.withPath(model, target.getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /** Name, mime type, extension and size of the content; the path is the URI itself (a file's path). */
  public static AttachModel modelFromRemoteUri(Context context, Uri uri) {
    if (uri == null) {
      return null;
    }
    ContentResolver resolver = context.getContentResolver();
    String name = uri.getLastPathSegment();
    String size = null;
    if ("content".equals(uri.getScheme())) {
      try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
          if (nameColumn >= 0) name = cursor.getString(nameColumn);
          if (sizeColumn >= 0) size = cursor.getString(sizeColumn);
        }
      } catch (Exception ignored) {
        // a provider without columns keeps the URI's own name
      }
    }
    String extension = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name.replace(' ', '_'));
    String mimeType = resolver.getType(uri);
    if (mimeType == null && extension != null) {
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    if ((extension == null || extension.isEmpty()) && mimeType != null) {
      extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }
    String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    if (size == null && "file".equals(uri.getScheme())) {
      size = String.valueOf(new File(path).length());
    }
    return new AttachModel(path, name, mimeType, extension, size, false, null);
  }

  public static void openMediaPicker(Activity activity, Fragment host, boolean allowMultiple) {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    start(activity, host, intent, 9902);
  }

  /**
   * Asks for [permissions] under [requestCode] from [host] when the first is not granted, whether
   * or not a rationale is due (then the host's permission result goes on); an already granted one, or
   * READ_EXTERNAL_STORAGE from API 33 on, runs [onGranted] at once. [rationale] is unused.
   */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode, Object rationale, Fragment host, kotlin.jvm.functions.Function0<?> onGranted) {
    if (android.os.Build.VERSION.SDK_INT >= 33 && "android.permission.READ_EXTERNAL_STORAGE".equals(permissions[0])) {
      onGranted.invoke();
    } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[0]) == 0) {
      onGranted.invoke();
    } else {
      host.requestPermissions(permissions, requestCode);
    }
  }

  public static void openCamera(Activity activity, Uri output, String mimeType, Fragment host) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    start(activity, host, intent, 9901);
  }

  public static void openFilePicker(Activity activity, Fragment host) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    start(activity, host, intent, 9903);
  }

  private static void start(Activity activity, Fragment host, Intent intent, int requestCode) {
    if (host != null) {
      host.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
