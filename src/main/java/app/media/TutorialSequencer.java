/*
 * Shows one-time TapTargetView tutorial bubbles one after another. enqueue builds targets from
 * caller-supplied setup functions. It keeps those that are complete, visible and not yet flagged
 * as shown in the app preferences, and adds them to an insertion-ordered set. showNext takes the
 * first queued target and skips it if already flagged. Otherwise it lays a TapTargetView over the
 * window and sets the flag. The running flag keeps a second caller from starting a parallel chain,
 * and a TargetListener built with this sequencer receives each bubble's events.
 */
package app.media;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.solletor.tabibipatients.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.util.UiHelpers;
import listeners.TargetListener;

import androidx.core.content.res.ResourcesCompat;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TutorialSequencer {

	public final WeakReference<Activity> activityRef;
	public final LinkedHashSet<TutorialTarget> queue;
	public final AtomicBoolean running;

	public TutorialSequencer(final WeakReference<Activity> weakRef) {

		this.activityRef = weakRef;
		this.queue = new LinkedHashSet<>();
		this.running = new AtomicBoolean(false);
	}

	/**
	 * Without force, getAndSet lets a call through only when running was false. Force bypasses the
	 * flag for follow-up steps. running is cleared only when the queue is found empty.
	 */
	public final void showNext(final boolean force) {

		if (force || !this.running.getAndSet(true)) {

			final Activity activity = this.activityRef.get();
			if (activity == null) {
				return;
			}

			if (this.queue.isEmpty()) {
				this.running.set(false);
				return;
			}

			final TutorialTarget target = (TutorialTarget) CollectionsKt.first(this.queue);
			this.queue.remove(target);

			// The key embeds the target id; id 3 gives "target_v_3_shown".
			String key = "target_v_" + target.targetId + "_shown";
			final boolean shown = UiHelpers.getAppPreferences(activity).getBoolean(key, false);

			final String title;
			if (shown) {
				// An already shown target is skipped by recursing with force, because this call
				// already holds the running flag.
				this.showNext(true);
				return;
			}

			final View view = target.view;
			title = target.title;
			final String description = target.description;

			final TapTarget targetOptions = TapTarget.forView(view, 
			title, description);

			targetOptions.outerCircleColor(2131099756);
			targetOptions.outerCircleAlpha(0.9f);
			targetOptions.targetCircleColor(2131099766);
			targetOptions.titleTextSize(32);
			targetOptions.descriptionTextSize(24);
			targetOptions.titleTextColor(2131099766);
			targetOptions.descriptionTextColor(2131099766);
			final Typeface type = ResourcesCompat.getFont(activity, R.font.font_bold);
			if (type == null) {
				// A missing bold font throws instead of falling back to a default face. The same
				// typeface is used for title and description.
				throw new IllegalArgumentException("Cannot use a null typeface");
			} else {
				targetOptions.titleTypeface(type);
			}

			targetOptions.descriptionTypeface(type);
			targetOptions.cancelable(false);
			targetOptions.targetRadius(60);

			final TargetListener callback = new TargetListener(this, 9);

			// the target view is laid over the whole window, bounded by the content view
			final ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
			final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
			final ViewGroup targetView = (ViewGroup) container.findViewById(android.R.id.content);
			container.addView(new TapTargetView(activity, container, targetView, targetOptions, callback), layoutParams);

			// The flag is written as soon as the view is added, so a bubble closed early still
			// counts as shown.
			final String key1 = "target_v_" + target.targetId + "_shown";
			UiHelpers.getAppPreferencesEditor(activity).putBoolean(key1, true).apply();
		}
	}

	/**
	 * Each step fills a blank TutorialTarget. A target is dropped when it lacks an id, view or
	 * title, when its view is not VISIBLE, or when its flag is already set. description may stay
	 * null.
	 */
	public final void enqueue(final Function1... steps) {

		final Activity activity = this.activityRef.get();
		if (activity == null) {
			return;
		}

		final SharedPreferences preferences = UiHelpers.getAppPreferences(activity);
		final ArrayList<TutorialTarget> toAdd = new ArrayList<>();

		for (final Function1 step : steps) {

			final TutorialTarget target = new TutorialTarget();
			target.targetId = null;
			target.view = null;
			target.title = null;
			target.description = null;
			step.invoke(target);

			final boolean shouldAdd = target.targetId != null && target.view != null && target.title != null && target.view.getVisibility() == View.VISIBLE && !preferences.getBoolean("target_v_" + target.targetId + "_shown", false);
			if (shouldAdd) {
				toAdd.add(target);
			}
		}

		// showNext(false) starts the chain only if none is running. Otherwise the new targets wait
		// in the queue.
		if (!toAdd.isEmpty()) {

			this.queue.addAll(toAdd);
			this.showNext(false);
		}
	}

}
