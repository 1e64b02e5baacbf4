package android.support.v4.media.session;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The app's merged helper bag (R8 folded several roles into this name). Here: the base of the
 * read-source modes (app.query.TextFilters), which hold no state of their own, and static helpers.
 */
public class a_2 {
    public a_2() {
    }

    /**
     * The attachment pickers' permission result: once granted, the picker AttachmentDialog asked
     * for opens for the fragment (9902 gallery, 9901 camera, 9903 file); a refusal opens nothing.
     */
    public static void A(int requestCode, String[] permissions, int[] grantResults, android.app.Activity activity,
            androidx.fragment.app.Fragment fragment) {
        if (activity == null || grantResults.length == 0 || grantResults[0] != 0) {
            return;
        }
        if (requestCode == 9902) {
            util.ListUtils.openMediaPicker(activity, fragment, false);
        } else if (requestCode == 9903) {
            util.ListUtils.openFilePicker(activity, fragment);
        } else if (requestCode == 9901) {
            app.attach.AttachmentDialog.cameraFile = new java.io.File(activity.getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
            util.ListUtils.openCamera(activity, androidx.core.content.FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", app.attach.AttachmentDialog.cameraFile), "image/jpeg", fragment);
        }
    }

    /** Sets the value of a MutableLiveData: at once on the main thread, else posted to it. */
    @SuppressWarnings("unchecked")
    public static void G(LiveData liveData, Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            ((MutableLiveData) liveData).setValue(value);
        } else {
            ((MutableLiveData) liveData).postValue(value);
        }
    }

    /** Sets the value of a MutableLiveData, on the main thread. */
    @SuppressWarnings("unchecked")
    public static void H(LiveData liveData, Object value) {
        ((MutableLiveData) liveData).setValue(value);
    }

    /** The view with the id under the root (or the root itself), or null. */
    public static View q(View root, int id) {
        return root.findViewById(id);
    }

    /** Launches the suspend block in the view model's scope. */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Job x(androidx.lifecycle.ViewModel viewModel, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /**
     * The attachment pickers' activity result: with RESULT_OK the camera's photo (9901), a gallery
     * pick (9902) or a picked file (9903) becomes a file and an AttachModel, handed to the callback
     * on the main looper.
     */
    public static void z(int requestCode, int resultCode, android.content.Intent intent, android.content.ContextWrapper context,
            kotlin.jvm.functions.Function3 callback) {
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 9901) {
            java.io.File photo = app.attach.AttachmentDialog.cameraFile;
            if (photo != null && photo.length() > 0) {
                callback.invoke(requestCode, photo, new app.attach.AttachModel(photo.getAbsolutePath(), photo.getName(),
                        "image/jpeg", "jpg", String.valueOf(photo.length()), false, null));
            }
        } else if (intent != null && requestCode == 9902) {
            new Thread(new app.attach.IntentResultTask(intent, context, callback, requestCode)).start();
        } else if (intent != null && requestCode == 9903) {
            new Thread(new app.attach.IntentResultTask(context, intent, callback, requestCode)).start();
        }
    }
}
