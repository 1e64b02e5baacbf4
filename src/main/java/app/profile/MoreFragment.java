/*
 * Shows a menu of account actions. Its rows start ContainerActivity for help, logout or another
 * screen, pop up about and delete-account dialogs, or open the system share sheet with the app's
 * store link. onViewCreated builds MoreBinding by hand from the inflated views before handing off
 * to the base fragment. onViewReady reads that binding to route each row's clicks to this
 * fragment's onClick, so it must run after onViewCreated has set it or it fails with a
 * NullPointerException. onClick picks the action by comparing the tapped view's ID.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.CloudDataSource;
import app.auth.SignInManager;
import app.binding.ClinicListBinding;
import app.injection.BaseFragment;
import app.databinding.MoreBinding;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.ui.util.UiHelpers;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

public class MoreFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Null until onViewCreated finds every required view.
     */
    public MoreBinding binding;

    @Override
    public final int getLayoutId() {
        // The inflated root of this layout must be a ConstraintLayout, since onViewCreated casts
        // it.
        return R.layout.more;
    }

    public ClinicListBinding navigator;
    public SignInManager prefs;
    // Set here, in place of injection.
    public DeleteAccountUC deleteAccountUC = new DeleteAccountUC(new CloudDataSource());
    /**
     * Obtained once, when the fragment is constructed, from the default FirebaseApp.
     */
    public FirebaseAuth fbAuth = FirebaseAuth.getInstance();

    @Override
    public final void onViewReady() {
        binding.moreHelpLay.setOnClickListener(this);
        binding.aboutLay.setOnClickListener(this);
        binding.logoutLay.setOnClickListener(this);
        binding.deleteLay.setOnClickListener(this);
        binding.rateLay.setOnClickListener(this);
        binding.otherLay.setOnClickListener(this);
        // The language row is hidden and, unlike the other rows, gets no listener here.
        UiHelpers.setGone(binding.moreLangLay);
    }

    @Override
    public final void onClick(View v) {
        // Each branch matches one row's ID; a view matching none does nothing.
        if (v.getId() == R.id.other_lay) {
            // The three ContainerActivity launches differ only in the initializer passed: a
            // DispatchLambda here, FragmentIntentInitializer(1, 0) for help and (1, 1) for logout.
            startActivityWith(ContainerActivity.class, null, new app.callbacks2.DispatchLambda(this, 19));
        } else if (v.getId() == R.id.more_help_lay) {
            startActivityWith(ContainerActivity.class, null,
                    new FragmentIntentInitializer(1, 0));
        } else if (v.getId() == R.id.log_out_lay) {
            startActivityWith(ContainerActivity.class, null,
                    new FragmentIntentInitializer(1, 1));
        } else if (v.getId() == R.id.about_lay) {
            PopupOptions options =
                    new PopupOptions(false, 27);
            // The about, language and delete popups share the alert_popup layout and differ in
            // options, view preparer and the DialogClickHandler mode (2, 0 and 1) that receives
            // their button clicks.
            BaseDialogFragment about = new BaseDialogFragment(R.layout.alert_popup);
            about.setConfig(options);
            about.configure(
                    DialogViewPreparer.altTextPreparer);
            about.setClickListener(new DialogClickHandler(this, 2));
            about.show(getChildFragmentManager(), "logo");
        } else if (v.getId() == R.id.rate_lay) {
            // Shares a Play Store link built from this app's package name as plain text;
            // createChooser makes the system show its app picker each time.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Context ctx = getContext();
            String link = "https://play.google.com/store/apps/details?id="
                    + (ctx != null ? ctx.getPackageName() : null);
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            shareIntent.setType("text/plain");
            Intent chosen = Intent.createChooser(shareIntent, null);
            startActivity(chosen);
        } else if (v.getId() == R.id.more_lang_lay) {
            PopupOptions options =
                    new PopupOptions(false, 27);
            BaseDialogFragment langu = new BaseDialogFragment(R.layout.alert_popup);
            langu.setConfig(options);
            langu.configure(
                    DialogViewPreparer.textOnlyPreparer);
            langu.setClickListener(new DialogClickHandler(this, 0));
            langu.show(getChildFragmentManager(), "lang");
        } else if (v.getId() == R.id.delete_lay) {
            // This popup passes 26 to PopupOptions, where the other two pass 27, and applies the
            // notCancelablePreparer.
            PopupOptions options =
                    new PopupOptions(false, 26);
            BaseDialogFragment delete = new BaseDialogFragment(R.layout.alert_popup);
            delete.setConfig(options);
            delete.configure(
                    DialogViewPreparer.notCancelablePreparer);
            delete.setClickListener(new DialogClickHandler(this, 1));
            delete.show(getChildFragmentManager(), "lang");
        }
    }

    // Binds the layout's views; a missing one ends in a NullPointerException naming its ID.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.about_icon;
        if ((ImageView) a_2.q(view, R.id.about_icon) != null) {
            id = R.id.about_lay_text;
            if ((AppTextView) a_2.q(view, R.id.about_lay_text) != null) {
                // Some views are checked by raw ID and not kept in the binding; they must still
                // exist for binding to succeed.
                id = 2131362645;
                if ((LinearLayout) a_2.q(view, 2131362645) != null) {
                    id = R.id.log_out_lay;
                    LinearLayout logoutLay = (LinearLayout) a_2.q(view, R.id.log_out_lay);
                    if (logoutLay != null) {
                        id = R.id.delete_lay;
                        LinearLayout deleteLay = (LinearLayout) a_2.q(view, R.id.delete_lay);
                        if (deleteLay != null) {
                            id = R.id.about_lay;
                            LinearLayout aboutLay = (LinearLayout) a_2.q(view, R.id.about_lay);
                            if (aboutLay != null) {
                                id = R.id.more_help_lay;
                                LinearLayout moreHelpLay = (LinearLayout) a_2.q(view, R.id.more_help_lay);
                                if (moreHelpLay != null) {
                                    id = 2131362653;
                                    if ((AppTextView) a_2.q(view, 2131362653) != null) {
                                        id = R.id.more_lang_lay;
                                        LinearLayout moreLangLay = (LinearLayout) a_2.q(view, R.id.more_lang_lay);
                                        if (moreLangLay != null) {
                                            id = R.id.other_lay;
                                            LinearLayout otherLay = (LinearLayout) a_2.q(view, R.id.other_lay);
                                            if (otherLay != null) {
                                                id = 2131362656;
                                                if ((LinearLayout) a_2.q(view, 2131362656) != null) {
                                                    id = R.id.rate_lay;
                                                    LinearLayout rateLay = (LinearLayout) a_2.q(view, R.id.rate_lay);
                                                    if (rateLay != null) {
                                                        // The cast requires the inflated root to be a
                                                        // ConstraintLayout; any other root throws
                                                        // ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new MoreBinding(
                                                                logoutLay,
                                                                deleteLay,
                                                                aboutLay,
                                                                moreHelpLay,
                                                                moreLangLay,
                                                                otherLay,
                                                                rateLay
                                                        );
                                                        // binding is assigned before super.onViewCreated, so
                                                        // it is already set during and after that call.
                                                        super.onViewCreated(view, savedInstanceState);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the saved ID into its
        // package-qualified name, for example one ending in id/rate_lay for the rate row.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id))
        );
    }
}
