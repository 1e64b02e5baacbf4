/*
 * Inflates a sheet with two tappable choices and gives each its own DialogDismissListener, built
 * from this fragment and an index: 0 for the picture item and 1 for the video item.
 */
package app.ui.adapter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.article2.DialogResultCallback;

import com.solletor.tabibipatients.R;

/** A two-choice sheet (picture or video); DialogDismissListener answers resultCallback and closes it. */
public final class ActionDialogFragment extends DialogFragment {
    /**
     * Not assigned in this class, so it stays null unless it is set from outside before a choice
     * is tapped.
     */
    public DialogResultCallback resultCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_attachment_kind, container, false);
        view.findViewById(R.id.attachment_kind_picture).setOnClickListener(new DialogDismissListener(this, 0));
        view.findViewById(R.id.attachment_kind_video).setOnClickListener(new DialogDismissListener(this, 1));
        return view;
    }
}
