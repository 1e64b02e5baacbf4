/*
 * Contact screen that binds its views and wires click handling for a WhatsApp chat link, help, and
 * closing the whole task. onViewCreated checks that every required view exists and builds the
 * binding before calling the base class. onViewReady then sets listeners, hides or enables the
 * WhatsApp button, and may replace the title. One gate, auth.isDocUser() or a true showContinue,
 * decides both whether that button is shown and whether its click acts. auth is filled during
 * attach by AuthenticatedFragmentBase, so it must not be read before onAttach.
 */
package app.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;

import app.auth.SignInManager;
import app.databinding.ContactFragmentBinding;
import lambdas.SwitchLambda;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import kotlin.Lazy;

public final class ContactFragment extends AuthenticatedFragmentBase implements View.OnClickListener {
    /**
     * Set by AuthenticatedFragmentBase.inject during onAttach and null before that.
     */
    public SignInManager auth;
    /**
     * Built in onViewCreated; onViewReady reads it without null checks.
     */
    public ContactFragmentBinding binding;
    /**
     * kotlin.Lazy computes the value on first getValue and then caches it; the Boolean cast means
     * it must yield a Boolean or null, and only Boolean.TRUE counts as true.
     */
    public final Lazy showContinue;

    public ContactFragment() {
        this.showContinue = UiHelpers.lazyValue(new SwitchLambda(25, this, "show_cont"));
    }

    @Override
    public final void onClick(View v) {
        // The case IDs are the same view IDs looked up in onViewCreated; any other ID matches no
        // case and nothing happens.
        switch (v.getId()) {
            case 2131362181:
                final SignInManager signInManager = this.auth;
                // Repeats the visibility gate from onViewReady, so a click does nothing when the
                // button is meant to be hidden.
                if (!signInManager.isDocUser() && !Boolean.TRUE.equals((Boolean) this.showContinue.getValue())) {
                    return;
                }
                final FragmentActivity requireActivity = this.requireActivity();
                String s = "+15555550100";
                // Trace of the branches: a value starting with "+" stays as is; "0012" loses "00"
                // to give "12"; "012" loses "0" to give "12"; "12" gains a prefix to give "+12".
                // The literal here already starts with "+", so it is used unchanged.
                if (!s.startsWith("+")) {
                    if (s.startsWith("00")) {
                        s = s.substring(2);
                    } else if (s.startsWith("0")) {
                        s = s.substring(1);
                    } else {
                        s = "+".concat(s);
                    }
                }
                final String string = "https://api.whatsapp.com/send?phone=".concat(s);
                try {
                    // never taken; keeps the catch clause below legal
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    // A VIEW intent on a web URL goes to whichever installed app handles that URL.
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    // resolveActivity returns null when no installed activity handles the URL, and
                    // then an IllegalStateException is thrown instead of starting anything.
                    if (intent.resolveActivity(requireActivity.getPackageManager()) == null) {
                        throw new IllegalStateException("no whatsapp app installed");
                    }
                    requireActivity.startActivity(intent);
                } catch (final PackageManager.NameNotFoundException ex) {
                    Toast.makeText(requireActivity, requireActivity.getString(2131886552), 0).show();
                    ex.printStackTrace();
                }
                return;
            case 2131362573:
                ViewUtils.showHelp(this.getActivity());
                return;
            case 2131363140:
                final Activity activity = this.getActivity();
                if (activity != null) {
                    // finishAffinity closes this activity and every activity below it in the
                    // current task that shares its affinity.
                    activity.finishAffinity();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // IDs are checked in order; the first missing one throws NullPointerException naming its
        // resource, before the binding is set or super.onViewCreated runs.
        final View q = android.support.v4.media.session.a_2.q(view, 2131362181);
        if (q != null) {
            final AppTextView appTextView = (AppTextView)q;
            final View q2 = android.support.v4.media.session.a_2.q(view, 2131362519);
            if (q2 != null) {
                final ImageView imageView = (ImageView)q2;
                final View q3 = android.support.v4.media.session.a_2.q(view, 2131362520);
                if (q3 != null) {
                    final LottieAnimationView lottieAnimationView = (LottieAnimationView)q3;
                    final View q4 = android.support.v4.media.session.a_2.q(view, 2131362573);
                    if (q4 != null) {
                        final AppTextView appTextView2 = (AppTextView)q4;
                        // The root view itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                        final View q5 = android.support.v4.media.session.a_2.q(view, 2131363140);
                        if (q5 != null) {
                            final ImageView imageView2 = (ImageView)q5;
                            final View q6 = android.support.v4.media.session.a_2.q(view, 2131363141);
                            if (q6 != null) {
                                final View q7 = android.support.v4.media.session.a_2.q(view, 2131363142);
                                if (q7 != null) {
                                    // Only four of the found views go into the binding; the others
                                    // are just required to exist.
                                    this.binding = new ContactFragmentBinding(appTextView, appTextView2, imageView2, (AppTextView)q7);
                                    // The binding is assigned first, so it is already set for
                                    // whatever the base class runs from onViewCreated.
                                    super.onViewCreated(view, bundle);
                                    return;
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363142)));
                            }
                            else {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363141)));
                            }
                        }
                        else {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363140)));
                        }
                    }
                    else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362573)));
                    }
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362520)));
                }
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362519)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362181)));
        }
    }

    @Override
    public final void onViewReady() {
        // Needs binding and auth already set; each is dereferenced without a null check.
        final ContactFragmentBinding binding = this.binding;
        ((ImageView) binding.closeButton).setOnClickListener(this);
        final ContactFragmentBinding binding2 = this.binding;
        ((AppTextView) binding2.helpButton).setOnClickListener(this);
        final SignInManager auth = this.auth;
        // Same gate as in onClick: a user who is not a doc user and has no true showContinue gets
        // the button hidden with no listener; otherwise it becomes clickable.
        if (!auth.isDocUser() && !Boolean.TRUE.equals((Boolean) this.showContinue.getValue())) {
            final ContactFragmentBinding binding4 = this.binding;
            UiHelpers.setGone((AppTextView) binding4.whatsappButton);
        }
        else {
            final ContactFragmentBinding binding3 = this.binding;
            ((AppTextView) binding3.whatsappButton).setOnClickListener(this);
        }
        // The title changes only when cus_t is present; a present key with a null value writes the
        // current title back, so the text stays the same.
        if (this.requireArguments().containsKey("cus_t")) {
            final ContactFragmentBinding binding5 = this.binding;
            CharSequence title = this.requireArguments().getString("cus_t");
            if (title == null) {
                title = ((AppTextView) this.binding.titleView).getText();
            }
            ((AppTextView) binding5.titleView).setText(title);
        }
    }

    @Override
    public final int getLayoutId() {
        // Layout resource ID supplied to the base class for this screen.
        return 2131558641;
    }
}
