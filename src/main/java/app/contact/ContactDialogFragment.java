/*
 * Bottom-sheet dialog that shows a Compose screen chosen by the container_type_key argument, and
 * dismisses itself when that argument is missing. onCreateDialog adjusts the window and sets a
 * show listener. onCreateView reads the argument, locks the dialog against cancel, and hosts the
 * ContentLambda tree in a ComposeView.
 */
package app.contact;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContactDialogFragment extends HiltDialogFragmentBase {
    public Lambda content;

    public ContactDialogFragment() {
        // Defaults to the kind-0 ContainerIntentLambda, whose invoke does nothing and returns
        // Unit.
        this.content = ContainerIntentLambda.instance;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        final Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        onCreateDialog.setOnShowListener(new BottomSheetShowListener());
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final Bundle arguments = this.getArguments();
        final Integer containerType;
        if (arguments != null) {
            // getInt yields -1 when the key is absent, so an absent key and an explicit -1 are
            // handled the same below.
            containerType = arguments.getInt("container_type_key", -1);
        }
        else {
            containerType = null;
        }
        if (containerType != null && containerType.intValue() != -1) {
            final Dialog dialog = this.getDialog();
            if (dialog != null) {
                // Back presses and outside taps no longer cancel the sheet while this content
                // shows.
                dialog.setCancelable(false);
            }
            final Context requireContext = this.requireContext();
            final ComposeView contentComposeView = new ComposeView(requireContext);
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            contentComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            // Kind 1 wraps the content in the theme; the container type is passed on as the
            // ContentLambda's genderId, and only the value 10 draws anything.
            contentComposeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(948836060, true, new ContentLambda(containerType, this, 1)));
            return contentComposeView;
        }
        // Reached when there are no arguments or the value is -1: the sheet closes and no view is
        // created.
        this.dismiss();
        return null;
    }
}
