package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.util.ComposeLeaves;

import com.solletor.tabibipatients.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Handles a click in a dialog; the kind tells which dialog. */
public final class DismissListener extends Lambda implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;

    public DismissListener(int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object view, Object dialog) {
        // 14: the chip list's body (UiHelpers.showChipGroup): the item content (first) for each of
        // the options (second), one under the other; a null option (an entry not shown) draws
        // nothing. Here the arguments are the composer and its change word.
        if (kind == 14) {
            Composer composer = (Composer) view;
            if ((((Number) dialog).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeLeaves.OptionColumn((Function2<Composer, Integer, Unit>) (rows, changed) -> {
                    for (Object option : (List) second) {
                        if (option != null) {
                            ((ComposableLambda) first).invoke(option, rows, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }, composer, 0);
            }
            return Unit.INSTANCE;
        }
        // 17: the article list's delete confirm; confirming deletes the article and reloads the list.
        if (kind == 17) {
            if (((View) view).getId() == 2131362126) {
                ((app.article2.ArticleListFragment) first).getViewModel().deleteArticle((app.consultation.model.Article) second);
            }
            return Unit.INSTANCE;
        }
        // 2: the doctor home's favourite confirm; confirming adds or removes the consultation from the doctor's favourites.
        if (kind == 2) {
            if (((View) view).getId() == R.id.buttonVerify) {
                ((app.callbacks.DoctorHomeFragment) second).getHomeViewModel().toggleFavorite((app.consultation.ConsultationUi) first);
            }
            return Unit.INSTANCE;
        }
        // 11: the update prompt; "update" opens the app's page in the store; "later" closes it and
        // the splash goes on (its navigation waits while a dialog shows).
        if (((View) view).getId() == R.id.update_later) {
            ((app.dialog.BaseDialogFragment) dialog).dismissNow();
            new app.callbacks2.ViewModelLambda((com.solletor.tabibipatients.SplashActivity) first, 0).invoke();
        } else if (((View) view).getId() == R.id.update_now) {
            Activity activity = (Activity) first;
            String store = "market://details?id=" + activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        }
        return Unit.INSTANCE;
    }
}
