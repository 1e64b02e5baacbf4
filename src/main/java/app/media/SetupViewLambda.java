/*
 * Sets up a dialog's views when invoked with the dialog, a view and a click listener. It applies
 * the input hint, title and confirm text from resource ids, and hides the confirm button when its
 * text is one particular string. It relabels the cancel and verify buttons only when their ids are
 * given, gives both the same listener, and tints the cancel button. The view argument is never
 * read; each view is looked up through the dialog's findView.
 */
package app.media;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.AppButton;

import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;

public final class SetupViewLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

	/**
	 * String resource ids for the input hint, the title and the confirm button text.
	 */
	public final int hintRes;
	public final int textRes;
	public final int buttonTextRes;
	/**
	 * Nullable; null leaves the cancel button's current text in place.
	 */
	public final Integer firstButtonTextRes;
	/**
	 * Nullable; null leaves the verify button's current text in place.
	 */
	public final Integer secondButtonTextRes;
	/**
	 * Applied only as the cancel button's background tint, and passed to setBackgroundTintList
	 * even when null.
	 */
	public final ColorStateList buttonTint;

	public SetupViewLambda(final int hintRes,
	                       final int textRes,
	                       final int buttonTextRes,
	                       final Integer firstButtonTextRes,
	                       final Integer secondButtonTextRes,
	                       final ColorStateList buttonTint) {

		// Arity 3 matches the three arguments of invoke.
		super(3);
		this.hintRes = hintRes;
		this.textRes = textRes;
		this.buttonTextRes = buttonTextRes;
		this.firstButtonTextRes = firstButtonTextRes;
		this.secondButtonTextRes = secondButtonTextRes;
		this.buttonTint = buttonTint;
	}

	@Override
	public final Object invoke(Object dialogArg, Object viewArg, Object listenerArg) {

		final BaseDialogFragment onPrepareView = (BaseDialogFragment) dialogArg;
		final View view = (View) viewArg;
		final View.OnClickListener clickListener = (View.OnClickListener) listenerArg;

		((EditText) onPrepareView.findView(R.id.editTextCallBackInput)).setHint(this.hintRes);
		((TextView) onPrepareView.findView(R.id.textViewTitle)).setText(this.textRes);
		((TextView) onPrepareView.findView(R.id.buttonConfirm)).setText(this.buttonTextRes);
		// Visibility is set in both branches, so each invoke leaves the confirm button as this
		// instance asks, whatever an earlier call did.
		if (this.buttonTextRes == R.string.empty_raw_click_me) {

			UiHelpers.setGone(onPrepareView.findView(R.id.buttonConfirm));
		} else {

			UiHelpers.makeVisible(onPrepareView.findView(R.id.buttonConfirm));
		}

		if (this.firstButtonTextRes != null) {
			((TextView) onPrepareView.findView(R.id.buttonCancel)).setText(this.firstButtonTextRes.intValue());
		}

		if (this.secondButtonTextRes != null) {
			((TextView) onPrepareView.findView(R.id.buttonVerify)).setText(this.secondButtonTextRes.intValue());
		}

		// Both buttons share one listener, so it can only tell them apart by the clicked view.
		onPrepareView.findView(R.id.buttonCancel).setOnClickListener(clickListener);
		onPrepareView.findView(R.id.buttonVerify).setOnClickListener(clickListener);
		((AppButton) onPrepareView.findView(R.id.buttonCancel)).setBackgroundTintList(this.buttonTint);

		return kotlin.Unit.INSTANCE;
	}

}
