/*
 * Background task that turns an activity result intent into an AttachModel and an optional File,
 * then posts both with the request code to the callback on the main thread through
 * CallbackRunnable. The constructor chosen sets the mode. Mode 0 reads clip data as a multi-item
 * result or falls back to the single data URI. Mode 1 handles one URI and first copies content
 * from providers with a matching authority prefix into the cache directory. ListUtils converts
 * URIs to models, and both modes throw at once on a null context.
 */
package app.attach;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import util.ListUtils;

public final class IntentResultTask implements Runnable {
  /**
   * 0 selects the clip-data or single-URI branch; any other value takes the default branch with
   * the cache copy.
   */
  public final int mode;
  public final Context context;
  public final Intent intent;
  public final kotlin.jvm.internal.Lambda callback;
  public final int requestCode;

  /**
   * Context-first argument order selects mode 1.
   */
  public IntentResultTask(Context context, Intent intent, kotlin.jvm.functions.Function3 callback, int requestCode) {
    this.mode = 1;
    this.context = context;
    this.intent = intent;
    this.callback = (kotlin.jvm.internal.Lambda) callback;
    this.requestCode = requestCode;
  }

  /**
   * Intent-first argument order selects mode 0.
   */
  public IntentResultTask(Intent intent, Context context, kotlin.jvm.functions.Function3 callback, int requestCode) {
    this.mode = 0;
    this.intent = intent;
    this.context = context;
    this.callback = (kotlin.jvm.internal.Lambda) callback;
    this.requestCode = requestCode;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        {
          kotlin.jvm.internal.Lambda callback = this.callback;
          Intent intent = this.intent;
          ClipData clipData = intent.getClipData();
          Context context = this.context;
          int requestCode = this.requestCode;
          // Non-null clip data means the results arrive as items; otherwise the single URI from
          // getData is used.
          if (clipData != null) {
            ArrayList models = new ArrayList<>();
            ClipData items = intent.getClipData();
            Intrinsics.checkNotNull(items);
            int itemCount = items.getItemCount();

            // Clip data is read again on each pass, and a missing item yields a null URI, so
            // exactly one modelFromUri result is added per index.
            for (int index = 0; index < itemCount; index++) {
              Intrinsics.checkNotNull(context);
              ClipData current = intent.getClipData();
              ClipData.Item item;
              Uri uri;
              if (current != null && (item = current.getItemAt(index)) != null) {
                uri = item.getUri();
              } else {
                uri = null;
              }

              models.add(ListUtils.modelFromUri(context, uri));
            }

            // Example: 3 items give isMulti true, a null file and a wrapper model holding copies
            // of the item models; 1 item gives the first model and its path as the File.
            boolean isMulti = models.size() > 1;
            File file;
            if (isMulti) {
              file = null;
            } else {
              Object result;
              try {
                // new File(null) throws NullPointerException when there are no items or the first
                // model or its path is null; the failure is caught and becomes a null file.
                AttachModel first = (AttachModel) kotlin.collections.CollectionsKt.firstOrNull(models);
                String firstPath = first != null ? first.path : null;
                result = new File(firstPath);
              } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
              }

              file = (File) (result instanceof kotlin.Result.Failure ? null : result);
            }

            AttachModel model;
            if (isMulti) {
              ArrayList copy = new ArrayList(models);
              // The wrapper carries only the flag and the list; every descriptive field is null.
              model = new AttachModel(null, null, null, null, null, isMulti, copy);
            } else {
              Object result;
              try {
                result = (AttachModel) kotlin.collections.CollectionsKt.firstOrNull(models);
              } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
              }

              model = (AttachModel) (!(result instanceof kotlin.Result.Failure) ? result : null);
            }

            // A handler on the main looper makes the callback run on the UI thread, whichever
            // thread runs this task.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new CallbackRunnable((kotlin.jvm.functions.Function3) callback, requestCode, file, model, 0));
          } else {
            Intrinsics.checkNotNull(context);
            AttachModel model = ListUtils.modelFromUri(context, intent.getData());
            String modelPath;
            if (model != null) {
              modelPath = model.path;
            } else {
              modelPath = null;
            }

            String path = null;
            Object checkedPath = null;
            File file;
            // A null or empty path leaves file null, while the model is still delivered.
            if (modelPath != null && modelPath.length() != 0) {
              if (model != null) {
                path = model.path;
                checkedPath = path;
              }

              Intrinsics.checkNotNull(checkedPath);
              file = new File(path);
            } else {
              file = null;
            }

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new CallbackRunnable((kotlin.jvm.functions.Function3) callback, requestCode, file, model, 1));
          }

          return;
        }
      default:
        {
          kotlin.jvm.internal.Lambda callback = this.callback;
          Context context = this.context;
          Intrinsics.checkNotNull(context);
          Uri data = this.intent.getData();
          // Cached copies go here; checkNotNullExpressionValue throws if getCacheDir returned
          // null.
          File cacheDir = context.getCacheDir();
          Intrinsics.checkNotNullExpressionValue(cacheDir, "context!!.cacheDir");
          String path = null;
          AttachModel model;
          if (data != null) {
            String authority = data.getAuthority();
            // URIs with no authority, or whose authority lacks the prefix, are converted directly;
            // the prefix match is case-sensitive.
            if (authority == null || !kotlin.text.StringsKt.startsWith(authority, "com.google.android.apps.", false)) {
              model = ListUtils.modelFromUri(context, data);
            } else {
              // Content from these providers is copied into the cache directory first.
              model = ListUtils.modelFromRemoteUri(context, data);
              try {
                InputStream input = context.getContentResolver().openInputStream(data);
                if (input != null) {
                  try {
                  // The target name is file_ plus the current time in milliseconds, a dot and the
                  // extension mapped from the model's mime type, e.g. file_<millis>.jpg for
                  // image/jpeg.
                  StringBuilder builder = new StringBuilder("file_")
                          .append(System.currentTimeMillis()).append('.');
                  MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
                  String mimeType;
                  if (model == null || (mimeType = model.mimeType) == null) {
                    mimeType = "";
                  }

                  String fileName = builder.append(mimeTypes.getExtensionFromMimeType(mimeType)).toString();
                  File target = new File(cacheDir, fileName);
                  OutputStream output = new FileOutputStream(target);
                  try {
                  // Copies in 1024-byte chunks until read returns -1; the inner finally closes the
                  // output even if a write fails, and the outer finally closes the input.
                  byte[] buffer = new byte[1024];

                  while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                      break;
                    }

                    output.write(buffer, 0, read);
                  }

                  } finally {
                    output.close();
                  }
                  // With a model, only its path moves to the cached copy; without one, a path-only
                  // model is built with mask 126.
                  if (model != null) {
                    model = AttachModel.withPath(model, target.getAbsolutePath());
                  } else {
                    String absolutePath = target.getAbsolutePath();
                    model = new AttachModel(absolutePath, null, null, null, null, 126);
                  }
                  } finally {
                    input.close();
                  }
                }
              } catch (FileNotFoundException e) {
                e.printStackTrace();
                model = null;
              } catch (IOException e) {
                e.printStackTrace();
                model = null;
              }
            }
          } else {
            // With no data URI, the callback still runs, with a null model and a null file.
            model = null;
          }

          String modelPath;
          if (model != null) {
            modelPath = model.path;
          } else {
            modelPath = null;
          }

          File file;
          // Same rule as mode 0: only a non-empty path produces a File.
          if (modelPath != null && modelPath.length() != 0) {
            if (model != null) {
              path = model.path;
            }

            Intrinsics.checkNotNull(path);
            file = new File(path);
          } else {
            file = null;
          }

          Handler handler = new Handler(Looper.getMainLooper());
          int requestCode = this.requestCode;
          handler.post(new CallbackRunnable((kotlin.jvm.functions.Function3) callback, requestCode, file, model, 2));
          return;
        }
    }
  }
}
