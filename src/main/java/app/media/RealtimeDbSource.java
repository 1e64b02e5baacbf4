/*
 * Drives a single MediaPlayer for playback and a lazily built MediaRecorder for recording, and
 * publishes each change through stateLiveData as an AudioState, a PlayerState paired with a path.
 * Starting playback launches playJob, a progress coroutine on this object's own default-dispatcher
 * scope. Pausing or stopping cancels it. Recording work runs as coroutines launched by initialize
 * and startMonitor. Player and recorder share filePath, and createRecorder refuses an empty one.
 */
package app.media;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.lang.ref.WeakReference;

import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;
import compat.ApiHelper;
import handlers.RecorderErrorHandler;

public final class RealtimeDbSource {

	public final CoroutineScope scope;
	public final WeakReference<Context> contextRef;
	public final ExceptionHandler exceptionHandler;
	public Job initJob;
	public Job monitorJob;
	public Job playJob;
	public final kotlinx.coroutines.sync.Mutex dispatcher;
	public String filePath;
	public kotlin.jvm.functions.Function0<kotlin.Unit> callback;

	public RealtimeDbSource(WeakReference<Context> context) {

		Job job = JobKt.Job(null);
		final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
		scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(UiHelpers.plusContext(dispatcher, job));
		this.contextRef = context;
		this.dispatcher = kotlinx.coroutines.sync.MutexKt.Mutex(false);
		this.exceptionHandler = new ExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 0);

		// Default recording target under the device data directory. setFilePath, updatePath and
		// createRecorder's rename can replace it.
		final String defaultPath = (new File(Environment.getDataDirectory(), "con_record.m4a")).getAbsolutePath();

		this.filePath = defaultPath;
		this.stateLiveData = new MutableLiveData<>(new AudioState(PlayerState.stopped, ""));
		this.requestCode = 4433;
		this.maxDurationSeconds = 60;
	}

	public final MutableLiveData<AudioState> stateLiveData;
	public MediaPlayer mediaPlayer;
	public MediaRecorder recorder;
	public final int requestCode;

	/**
	 * Reads the path from the last published state, which can differ from filePath. For example,
	 * clearPath publishes "" while filePath becomes ".m4a".
	 */
	public final String currentPath() {

		final AudioState current = (AudioState) this.stateLiveData.getValue();
		return current != null ? current.path : null;
	}

	public final int maxDurationSeconds;

	/** The recording's file (CreateConsultationFragment's observer takes it as the voice note). */
	public final String getFilePath() {
		return this.filePath;
	}

	/**
	 * The monitor coroutine is launched first and runs on its own. Then the player is stopped and
	 * freed, the progress job cancelled and the path cleared. When a player exists, stopPlayback
	 * publishes completed, which clearPath then overwrites with stopped.
	 */
	public final void reset() {

		this.startMonitor();
		this.stopPlayback();
		this.cancelPlaybackJob();
		this.clearPath();
	}

	/**
	 * Adds the .m4a extension when missing. "note" becomes "note.m4a", "note.m4a" is kept, and ""
	 * becomes ".m4a". A null path throws NullPointerException.
	 */
	public final void setFilePath(String path) {

		if (!path.endsWith(".m4a")) {
			path = path.concat(".m4a");
		}

		this.filePath = path;
	}

	/**
	 * Returns null, not false, when no player exists, as before the first startPlayback or after
	 * stopPlayback.
	 */
	public final Boolean isPlaying() {

		Boolean playing;
		if (this.mediaPlayer != null) {
			playing = this.mediaPlayer.isPlaying();
		} else {
			playing = null;
		}
		return playing;
	}

	/**
	 * Does nothing without a player. Otherwise the player keeps its position, so a later
	 * startPlayback with the same path resumes from there.
	 */
	public final void pausePlayback() {

		if (this.mediaPlayer == null) {
			return;
		}

		this.mediaPlayer.pause();
		final AudioState newAsset = new AudioState(PlayerState.paused, this.filePath);
		if (this.mediaPlayer != null) {
			this.mediaPlayer.getDuration();
		}

		if (this.mediaPlayer != null) {
			this.mediaPlayer.getCurrentPosition();
		}

		android.support.v4.media.session.a_2.G(this.stateLiveData, newAsset);
		this.cancelPlaybackJob();
		return;
	}

	public boolean paused;

	public final void clearPath() {

		this.setFilePath("");
		android.support.v4.media.session.a_2.G(this.stateLiveData, new AudioState(PlayerState.stopped, ""));
	}

	/**
	 * A path the helper reports non-empty is published as completed with that path; any other path
	 * resets the state to stopped with "".
	 */
	public final void updatePath(String path) {

		this.setFilePath(path);
		if (UiHelpers.isNotEmptyValue(path)) {
			android.support.v4.media.session.a_2.G(this.stateLiveData, new AudioState(PlayerState.completed, path));
			return;
		}

		android.support.v4.media.session.a_2.G(this.stateLiveData, new AudioState(PlayerState.stopped, ""));
	}

	/**
	 * A null, empty or missing file only publishes loading with the given path; nothing is played.
	 */
	public final void startPlayback(String path) {

		try {
			if (!UiHelpers.isEmptyOrNullString(path) && new File(path).exists()) {

				// A new player is prepared only when none exists or the path differs from
				// filePath, ignoring case. Otherwise the current player is restarted. The
				// comparison is against the suffixed filePath, so passing "a" when filePath is
				// "a.m4a" rebuilds the player.
				if (this.mediaPlayer == null || !path.equalsIgnoreCase(this.filePath)) {

					if (this.mediaPlayer != null) {
						this.mediaPlayer.release();
					}
					final MediaPlayer mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(path);
					mediaPlayer.prepare();
					this.mediaPlayer = mediaPlayer;
					this.setFilePath(path);
				}

				MediaPlayer player = this.mediaPlayer;
				if (player != null) {
					player.start();
				}

				player = this.mediaPlayer;
				if (player != null) {
					// Set on every start because the completion listener removes itself when a
					// playback ends.
					player.setOnCompletionListener(new CompletionListener(this, 0));
				}

				final MediaPlayer durationPlayer = this.mediaPlayer;
				if (durationPlayer == null) {
					throw new NullPointerException();
				}
				final int duration = durationPlayer.getDuration();

				final MediaPlayer positionPlayer = this.mediaPlayer;
				if (positionPlayer == null) {
					throw new NullPointerException();
				}
				final int currentPosition = positionPlayer.getCurrentPosition();

				// The earlier progress job is cancelled so only one runs. The new one gets the
				// duration and the current position, for example 12000 of 60000 ms after a pause.
				final Job job = this.playJob;
				if (job != null) {
					job.cancel(null);
				}

				final RecordingProgressJob progressJob = new RecordingProgressJob(duration, currentPosition, this);
				this.playJob = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> progressJob.run(c));
				return;
			}

			android.support.v4.media.session.a_2.G(this.stateLiveData, new AudioState(PlayerState.loading, path));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Holds the same lock as getProgress. Failures of the RecordingStarter coroutine go to
	 * RecorderErrorHandler, and initJob keeps only the latest launch.
	 */
	public final synchronized void initialize(Context context) {

		final RecorderErrorHandler errorHandler = new RecorderErrorHandler(this);
		this.initJob = BuildersKt.launch(this.scope, errorHandler, CoroutineStart.DEFAULT, (s, c) -> new RecordingStarter(this, context).run(c));
	}

	/** Runs when a playback ends (CompletionListener); the chat panel redraws its rows. */
	public kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;

	private androidx.lifecycle.LiveData<kotlin.Pair<Integer, Integer>> progress;

	/** The playback's (duration, position) in ms at each progress step while playing. */
	public final synchronized androidx.lifecycle.LiveData<kotlin.Pair<Integer, Integer>> getProgress() {
		// Built once and cached. Each state value holding a PlayingState pushes a pair of the
		// shared PlayingState.seekingCode and bufferingCode. Other states push nothing, so
		// observers keep the last pair.
		if (this.progress == null) {
			final androidx.lifecycle.MediatorLiveData<kotlin.Pair<Integer, Integer>> live = new androidx.lifecycle.MediatorLiveData<>();
			live.addSource(this.stateLiveData, audioState -> {
				if (audioState != null && audioState.state instanceof PlayingState) {
					live.setValue(new kotlin.Pair<>(PlayingState.seekingCode, PlayingState.bufferingCode));
				}
			});
			this.progress = live;
		}
		return this.progress;
	}

	/** Stops and frees the player (its owner, ChatVM, is cleared). */
	public final void release() {
		this.stopPlayback();
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
	}

	public final void cancelPlaybackJob() {

		final Job job = this.playJob;
		if (job != null) {
			job.cancel(null);
		}
		return;
	}

	public final void stopPlayback() {

		if (this.mediaPlayer == null) {
			return;
		}

		// Stopping also releases the player, so it is never reused. With mediaPlayer null, the
		// next startPlayback builds a new one.
		this.mediaPlayer.stop();
		this.mediaPlayer.release();
		this.mediaPlayer = null;
		this.cancelPlaybackJob();
		android.support.v4.media.session.a_2.G(this.stateLiveData, new AudioState(PlayerState.completed, this.filePath));
	}

	public final void startMonitor() {

		final RecordingStopper stopper = new RecordingStopper(this);
		this.monitorJob = BuildersKt.launch(this.scope, this.exceptionHandler, CoroutineStart.DEFAULT, (s, c) -> stopper.run(c));
	}

	public static boolean hasRecordPermission(Context context) {

		return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == 0;
	}

	/**
	 * Returns the cached recorder if there is one. Otherwise it builds one for filePath, and
	 * throws IllegalStateException when the helper reports filePath empty or null.
	 */
	public static MediaRecorder createRecorder(RealtimeDbSource context) {

		Object unit;
		Object outcome;
		int apiVersion;
		MediaRecorder instance;
		String message;
		WeakReference<Context> contextRef;

		unit = kotlin.Unit.INSTANCE;
		if (!(context.recorder != null)) {
			{

				if (UiHelpers.isEmptyOrNullString(context.filePath)) {
					throw new IllegalStateException("you must provide file path before start using audio recorder.");
				}

				try {

					final String path = context.filePath;
					final File file = new File(path);
					// Any old file at the path is removed first. File.delete returns false for a
					// missing file without throwing, so only a thrown error leads to the rename
					// below.
					final boolean deleted = file.delete();
					System.out.println(deleted);
					outcome = unit;
				} catch (final Throwable error) {
					outcome = CoroutineUtils.handleThrowable(error);
				}

				final Throwable exception = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
				if (exception != null) {
					exception.printStackTrace();
					message = "File(file).delete() : exception :::::::::::::; " + unit;
					System.out.println(message);

					// seed a generator and advance it 64 steps; its next value prefixes the new file name
					final kotlin.random.XorWowRandom random = new kotlin.random.XorWowRandom(1000, 0);

					final File oldFile = new File(context.filePath);
					context.setFilePath(new File(oldFile.getParentFile(), random.nextInt() + oldFile.getName()).getAbsolutePath());
				}

				apiVersion = Build.VERSION.SDK_INT;
				contextRef = context.contextRef;
				// From API 31 (S) the recorder is built from a live Context. If that Context has
				// been collected, this returns null and leaves recorder unset, so a later call
				// tries again.
				if (apiVersion >= Build.VERSION_CODES.S && contextRef.get() == null) {
					return null;
				}

				if (apiVersion >= Build.VERSION_CODES.S) {
					final Context owner = contextRef.get();
					if (owner == null) {
						throw new NullPointerException();
					}
					instance = ApiHelper.createMediaRecorder(owner);
				} else {
					instance = new MediaRecorder();
				}

				// MediaRecorder needs this order: the audio source before the output format, and
				// the output format before the output file and the encoder.
				instance.setAudioSource(MediaRecorder.AudioSource.MIC);
				instance.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				instance.setOutputFile(context.filePath);
				instance.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				context.recorder = instance;
			}

		}
		return context.recorder;
	}

	// rethrows checked exceptions from the media player without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

		throw (T) thrown;
	}

}
