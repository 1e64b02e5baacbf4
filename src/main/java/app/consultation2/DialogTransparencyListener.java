/*
 * Makes a bottom sheet dialog's container background transparent when the dialog is shown. Every
 * kind takes the same steps: get the dialog window, find the design_bottom_sheet view in it and
 * set a background resource on it. It returns without change when either the window or that view
 * is missing.
 */
package app.consultation2;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solletor.tabibipatients.R;

public final class DialogTransparencyListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * The listener keeps the dialog it was built for and ignores the DialogInterface passed to
     * onShow, so it must be registered on that same dialog.
     */
    public DialogTransparencyListener(BottomSheetDialog transparentDialog, int i) {
        this.kind = i;
        this.dialog = transparentDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // getWindow can return null. In that case nothing changes and the dialog is still
                // shown as usual.
                Window window = this.dialog.getWindow();
                if (window == null) {
                    return;
                }
                // design_bottom_sheet is the Material bottom sheet's container view, and its
                // background is the one being replaced.
                View viewById = window.findViewById(R.id.design_bottom_sheet);
                if (viewById != null) {
                    viewById.setBackgroundResource(android.R.color.transparent);
                }
                return;
            case 1:
                Window window2 = this.dialog.getWindow();
                if (window2 == null) {
                    return;
                }
                View viewById2 = window2.findViewById(R.id.design_bottom_sheet);
                if (viewById2 != null) {
                    viewById2.setBackgroundResource(android.R.color.transparent);
                }
                return;
            case 2:
                // This kind runs the same null checks as kinds 0 and 1, but sets the background
                // from the numeric resource id given here.
                Window window3 = (Window)this.dialog.getWindow();
                if (window3 == null) {
                    return;
                }
                View vb = window3.findViewById(R.id.design_bottom_sheet);
                if (vb != null) {
                    vb.setBackgroundResource(17170445);
                }
                return;
            case 3:
                Window window4 = (Window)this.dialog.getWindow();
                if (window4 == null) {
                    return;
                }
                View sheetView = window4.findViewById(R.id.design_bottom_sheet);
                if (sheetView != null) {
                    sheetView.setBackgroundResource(17170445);
                }
                return;
            case 4:
                Window window5 = (Window)this.dialog.getWindow();
                if (window5 == null) {
                    return;
                }
                View sheetView2 = window5.findViewById(R.id.design_bottom_sheet);
                if (sheetView2 != null) {
                    sheetView2.setBackgroundResource(17170445);
                }
                return;
            default:
                Window window6 = (Window)this.dialog.getWindow();
                if (window6 == null) {
                    return;
                }
                View sheetView3 = window6.findViewById(R.id.design_bottom_sheet);
                if (sheetView3 != null) {
                    sheetView3.setBackgroundResource(17170445);
                }
                return;
        }
    }
}
