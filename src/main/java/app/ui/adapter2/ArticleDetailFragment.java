/*
 * Shows the article_dialog layout as a bottom sheet whose two buttons are relabelled close and
 * share. onCreateDialog hooks a DialogTransparencyListener to the dialog's show event, and
 * onCreateView inflates the layout. onViewCreated then relabels the buttons, gives each a
 * DialogDismissListener and hides the action separator.
 */
package app.ui.adapter2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import article.ArticleDetailViewModel;
import base.BaseBottomSheetDialog;
import com.solletor.tabibipatients.R;
import app.consultation2.DialogTransparencyListener;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailFragment extends HiltBaseFragment {
    public ArticleDetailViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog built by the base class is cast to BaseBottomSheetDialog, and any other
        // dialog type throws ClassCastException here.
        dialog.setOnShowListener(new DialogTransparencyListener((BaseBottomSheetDialog) dialog, 3));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.article_dialog, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.no_button)).setText(R.string.str_close);
        ((TextView) view.findViewById(R.id.yes_button)).setText(R.string.str_share);
        // Both listeners hold this fragment; the second argument, 0 here and 1 below, picks which
        // branch each one runs.
        view.findViewById(R.id.no_button).setOnClickListener(new DialogDismissListener(this, 0));
        view.findViewById(R.id.yes_button).setOnClickListener(new DialogDismissListener(this, 1));
        View viewById = view.findViewById(R.id.action_separator);
        // Throws if the layout has no action_separator view.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        UiHelpers.setGone(viewById);
    }
}
