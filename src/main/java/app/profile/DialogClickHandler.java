/*
 * Kotlin two-argument function that receives the clicked View and its BaseDialogFragment and acts
 * on the owning MoreFragment, with its behaviour chosen by the variant fixed at construction. In
 * every variant, only the view with id 2131362126 triggers an action. Variant 1 dismisses the
 * dialog on any other view, while the other variants leave the dialog open. Each call returns
 * Unit.
 */
package app.profile;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;


import java.util.Locale;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Handles the button clicks of the dialogs shown by {@link MoreFragment}. */
public final class DialogClickHandler extends Lambda implements Function2 {

    public final MoreFragment fragment;
    public final int variant;

    public DialogClickHandler(MoreFragment moreFragment, int i) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.variant = i;
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2)
    {
        // variant 0 switches language, 1 runs the dialog's action, and any other value signs out
        // and restarts the app.
        switch (this.variant)
        {
            case 0:
                View view = (View) obj;
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj2;
                int id = view.getId();
                // positive button: switch between English and Arabic
                if (id == 2131362126) {
                    String language = Locale.getDefault()
                            .getLanguage();
                    // The third argument makes the comparison ignore case, so "EN" also matches;
                    // any other default language, such as "fr", leads to English.
                    if (StringsKt.equals(language, "en", true)) {
                        UiHelpers.wrapContextWithLocale("ar", this.fragment.getContext(),
                                new DispatchLambda(18, this.fragment, "ar"));
                    } else {
                        UiHelpers.wrapContextWithLocale("en", this.fragment.getContext(),
                                new DispatchLambda(18, this.fragment, "en"));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj2;
                if (view2.getId() == 2131362126) {
                    // The job runs in the fragment's lifecycle scope, so it is cancelled when that
                    // lifecycle is destroyed; the lambda ignores the scope and passes only the
                    // continuation on to DeleteAccountClickJob.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> new DeleteAccountClickJob(view2, this.fragment, baseDialogFragment2).invoke((Continuation) cont));
                } else {
                    baseDialogFragment2.dismiss();
                }
                return Unit.INSTANCE;
            default:
                View view3 = (View) obj;
                BaseDialogFragment baseDialogFragment3 = (BaseDialogFragment) obj2;
                if (view3.getId() == 2131362126) {
                    ViewUtils.signOut(this.fragment.getActivity());
                }
                return Unit.INSTANCE;
        }
    }
}
