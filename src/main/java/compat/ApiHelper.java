package compat;

import android.content.Context;
import android.media.MediaRecorder;

/** Calls made only on the API levels that have them (Android S and above). */
public final class ApiHelper {

	public static MediaRecorder createMediaRecorder(Context context) {
		return new MediaRecorder(context);
	}
}
