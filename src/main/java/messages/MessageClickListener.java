/*
 * Turns a picked menu item into a dialog. Each branch makes a BaseDialogFragment from its own
 * layout, sets the same PopupOptions, fills the views through a configure callback and hands
 * clicks to a DiscussDialogHandler. One shared call then shows whichever dialog was built.
 */
package messages;

import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.discuss.DiscussDetailFragment;
import app.discuss.DiscussDialogHandler;
import app.media.SetupViewLambda;

import com.solletor.tabibipatients.R;

import G.DialogTextOptions;

/**
 * The discussion detail's popup menu (kind 2, its only caller): item 1 asks to block the writer
 * (confirm dialog, DiscussDialogHandler kind 0), item 2 asks for a report note (input dialog,
 * DiscussDialogHandler kind 1); both dialogs as the article detail shows its own.
 */
public final class MessageClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DiscussDetailFragment fragment;
    public final int kind;

    public MessageClickListener(DiscussDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BaseDialogFragment dialog;
        if (item.getItemId() == 1) {
            dialog = new BaseDialogFragment(R.layout.general_dialog);
            dialog.setConfig(new PopupOptions(false, 27));
            dialog.configure(new DialogTextOptions(null, R.string.discuss_block_confirm, R.string.discuss_block_button, 1));
            dialog.setClickListener(new DiscussDialogHandler(fragment, 0));
        } else if (item.getItemId() == 2) {
            dialog = new BaseDialogFragment(R.layout.dialog_input);
            dialog.setConfig(new PopupOptions(false, 27));
            // The cancel tint is resolved through the fragment when the item is picked and wrapped
            // as a one-colour ColorStateList, which SetupViewLambda takes as its last argument.
            ColorStateList tint = ColorStateList.valueOf(fragment.resolveColor(R.color.report_doctor_cancel_tint));
            dialog.configure(new SetupViewLambda(R.string.report_doctor_hint, R.string.discuss_report_title,
                    R.string.report_doctor_confirm, null, null, tint));
            dialog.setClickListener(new DiscussDialogHandler(fragment, 1));
        } else {
            // Any other id builds nothing and returns false, so the popup treats the click as
            // unhandled.
            return false;
        }
        // Both dialogs go on the fragment's child fragment manager under the same tag.
        dialog.show(fragment.getChildFragmentManager(), "logo");
        return true;
    }
}
