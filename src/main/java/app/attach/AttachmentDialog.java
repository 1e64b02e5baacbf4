package app.attach;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solletor.tabibipatients.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The attachment picker sheet: a button for each source it is given (camera, gallery, file). A tap
 * checks the source's permission (PermissionClickListener), then opens the picker for the host
 * fragment, whose onActivityResult hands the result to a_2.z.
 */
public final class AttachmentDialog extends DialogFragment {
  /** The photo the camera writes; set just before the camera opens (PermissionDialogAction). */
  public static File cameraFile;
  /** The FileProvider authority the camera's photo is shared through (set by ui2.PhotoCaptureAction). */
  public static String provider = "";

  public final Settings settings = new Settings();
  /** The fragment that starts the pickers and gets their results. */
  public final Fragment config;
  public final List<GalleryMediaOption> options;

  public static final class Settings {
    public boolean allowMultiple;
  }

  public AttachmentDialog() {
    this(null);
  }

  public AttachmentDialog(Fragment host, GalleryMediaOption... options) {
    this.config = host;
    this.options = Arrays.asList(options);
  }

  public static void showIn(AttachmentDialog dialog, FragmentManager manager) {
    dialog.show(manager, "att");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_attachment, container, false);
    show(view, R.id.attach_gallery, GalleryMediaOption.GALLERY, 0);
    show(view, R.id.attach_camera, GalleryMediaOption.CAMERA, 1);
    show(view, R.id.attach_file, GalleryMediaOption.FILE, 2);
    return view;
  }

  private void show(View root, int id, GalleryMediaOption option, int action) {
    View button = root.findViewById(id);
    button.setVisibility(options.contains(option) ? View.VISIBLE : View.GONE);
    button.setOnClickListener(new PermissionClickListener(this, action));
  }

  /** Runs the action when every permission is held; otherwise asks the host for them. */
  public void checkPermissions(String[] permissions, int requestCode, Function0 action) {
    Context context = requireContext();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != 0) {
        if (config != null) {
          config.requestPermissions(permissions, requestCode);
        } else {
          requireActivity().requestPermissions(permissions, requestCode);
        }
        return;
      }
    }
    action.invoke();
  }

  public Uri getOutputUri() {
    Context context = requireContext();
    return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", cameraFile);
  }

  public String getOutputMime() {
    return "image/jpeg";
  }
}
