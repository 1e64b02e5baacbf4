/*
 * Drives a screen of tappable rows. onViewCreated looks up the required views and stores them in
 * binding; onViewReady wires the rows to onClick and sets the account row; onPostCreate re-runs
 * that account update whenever MoreVM's state LiveData changes. onClick maps the tapped view id to
 * one of three outcomes: starting ContainerActivity with an ActivityIntentCallback, sharing the
 * app's store link, or showing a BaseDialogFragment whose clicks go to MoreDialogActions with an
 * action code. binding is set only by onViewCreated and is read by onViewReady and
 * updateHeaderForRole, which throw if it is still unset.
 */
package app.listeners;

import lambdas.SwitchLambda;

import callbacks.StoreProducer;

import app.read.options.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.MoreVM;

import app.consultation.model.UserModel;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;

import G.DialogTextOptions;

import app.binding.ClinicListBinding;

import app.auth.SignInManager;

import text.emoji.AnnotationBinding;


import producers.OwnerLambda;

import app.ui.util.UiHelpers;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;



public final class MoreFragment extends ContainerComponent implements View.OnClickListener {
   public ClinicListBinding configHelper;
   /**
    * Holds the views found in onViewCreated and stays unset until then; every read goes through a
    * check that throws UninitializedPropertyAccessException.
    */
   public AnnotationBinding binding;
   public SignInManager tokenStore;
   /**
    * Lazily yields the MoreVM instance; MoreDialogActions reads it through getValue.
    */
   public final androidx.lifecycle.ViewModelLazy viewModel;
   // Set here, in place of injection, as in the patient More tab.
   public app.profile.DeleteAccountUC deleteAccountUC = new app.profile.DeleteAccountUC(new app.auth.CloudDataSource());
   /**
    * Taken from FirebaseAuth.getInstance() when the fragment object is constructed, not when its
    * view is created.
    */
   public com.google.firebase.auth.FirebaseAuth fbAuth = com.google.firebase.auth.FirebaseAuth.getInstance();

   public MoreFragment() {
      // The two OwnerLambda producers are chained, the second wrapping the first. createLazyState
      // turns them into one Lazy shared by both StoreProducer instances and the SwitchLambda
      // passed to createViewModelLazy.
      OwnerLambda ownerProducer = new OwnerLambda(this, 11);
      OwnerLambda lazyProducer = new OwnerLambda(ownerProducer, 12);
      Lazy ownerLazy = UiHelpers.createLazyState(lazyProducer);
      this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreVM.class), new StoreProducer(ownerLazy, 8), new StoreProducer(ownerLazy, 9), new SwitchLambda(8, this, ownerLazy));
   }

   /**
    * Picks the account row's text and icon from the cached user. Account status 5 selects string
    * 2131886666 and icon 2131231146; any other status, or no user at all, selects 2131886796 and
    * 2131231179. Example: a user with status 3 gets the second pair.
    */
   public final void updateHeaderForRole() {
       boolean accountStatus = false;
       UserModel currentUser = ViewUtils.getCurrentUser(this.getContext());
       if (currentUser != null && currentUser.getAccountStatus() == 5) {
           accountStatus = true;
       }

       if (accountStatus) {
         AnnotationBinding binding = this.binding;
         if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; calling this method before onViewCreated fails here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }
         ((AppTextView) binding.accountText).setText(2131886666);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         ((ImageView) binding.accountIcon).setImageResource(2131231146);
      } else {
           AnnotationBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }
         ((AppTextView) binding.accountText).setText(2131886796);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         ((ImageView) binding.accountIcon).setImageResource(2131231179);
      }

   }

   @Override
   public final void onPostCreate() {
      MoreVM vm = (MoreVM)this.viewModel.getValue();
      // The observer ignores the emitted value and re-reads the user through
      // ViewUtils.getCurrentUser, so the header shows that stored user rather than the LiveData
      // payload.
      LiveData userData = vm.state;
      // Updates reach the header only while the fragment is at least started.
      userData.observe(this, value -> this.updateHeaderForRole());
   }

   @Override
   public final void onViewReady() {
      AnnotationBinding current = this.binding;
      AnnotationBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // All eight rows share this fragment as their click listener, and onClick tells them apart
      // by view id.
      views.sectionFourLayout.setOnClickListener(this);
      views.sectionOneLayout.setOnClickListener(this);
      views.sectionThreeLayout.setOnClickListener(this);
      views.logoLayout.setOnClickListener(this);
      views.sectionTwoLayout.setOnClickListener(this);
      views.shareLayout.setOnClickListener(this);
      views.accountLayout.setOnClickListener(this);
      views.languageSwitchLayout.setOnClickListener(this);
      LinearLayout langLayout = (LinearLayout) views.moreLangLay;
      Intrinsics.checkNotNullExpressionValue(langLayout, "moreLangLay");
      UiHelpers.setGone(langLayout);
      // Sets the account row once here; onPostCreate's observer repeats the update on later state
      // changes.
      this.updateHeaderForRole();
      ((LinearIndicatorView) views.indicatorView).setIndicatorGravity(80);
   }

   @Override
   public final void onClick(View v) {
       Intrinsics.checkNotNullParameter(v, "v");
       // A view whose id matches none of the branches below does nothing.
       int id = v.getId();
       BaseDialogFragment dialog;
       // Ids 2131362655, 2131362650, 2131362652 and 2131362647 belong to sectionFourLayout,
       // sectionOneLayout, sectionTwoLayout and sectionThreeLayout as bound in onViewCreated. They
       // start ContainerActivity with ActivityIntentCallback second arguments 4, 1, 2 and 3
       // respectively.
       if (id == 2131362655) {
           int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
           this.startActivityWith(ContainerActivity.class, null, new ActivityIntentCallback(1, 4));
       } else if (id == 2131362650) {
           int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
           this.startActivityWith(ContainerActivity.class, null, new ActivityIntentCallback(1, 1));
       } else if (id == 2131362652) {
           int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
           this.startActivityWith(ContainerActivity.class, null, new ActivityIntentCallback(1, 2));
       } else if (id == 2131362647) {
           int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
           this.startActivityWith(ContainerActivity.class, null, new ActivityIntentCallback(1, 3));
       } else if (id == 2131362649) {
           // Every dialog here uses layout 2131558448 and PopupOptions(false, 27); only the
           // message and clickListener differ. Action 2 signs out and restarts on confirm.
           PopupOptions options = new PopupOptions(false, 27);
           dialog = new BaseDialogFragment(2131558448);
           dialog.setConfig(options);
           dialog.configure(app.profile.DialogViewPreparer.altTextPreparer);
           dialog.setClickListener(new MoreDialogActions(this, 2));
           // Shown through the child fragment manager, so the dialog belongs to this fragment
           // rather than to the activity.
           dialog.show(this.getChildFragmentManager(), "logo");
       } else if (id == 2131362657) {
           // Shares the store listing URL built from this app's package name as plain text,
           // through a system chooser with no title.
           Intent shareIntent = new Intent();
           shareIntent.setAction("android.intent.action.SEND");
           Context context = this.getContext();
           String packageName = context != null ? context.getPackageName() : null;
           shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + packageName);
           shareIntent.setType("text/plain");
           this.startActivity(Intent.createChooser(shareIntent, null));
       } else if (id == 2131362654) {
           // Id 2131362654 is moreLangLay's id; its dialog uses textOnlyPreparer and action 0, the
           // locale switch.
           PopupOptions options = new PopupOptions(false, 27);
           dialog = new BaseDialogFragment(2131558448);
           dialog.setConfig(options);
           dialog.configure(app.profile.DialogViewPreparer.textOnlyPreparer);
           dialog.setClickListener(new MoreDialogActions(this, 0));
           dialog.show(this.getChildFragmentManager(), "lang");
       } else if (id == 2131362645) {
           // A null user counts as not status 5, so it gets the dialog with text 2131886801 and
           // action 4.
           boolean isStatusFive = false;
           UserModel currentUser = ViewUtils.getCurrentUser(this.getContext());
           if (currentUser != null) {
               isStatusFive = currentUser.getAccountStatus() == 5;
           }

           PopupOptions options;
           // Both branches show the same layout under the tag "logo". Status 5 pairs string
           // 2131886800 with action 3; any other case pairs 2131886801 with action 4, which
           // MoreDialogActions handles in its default branch.
           if (isStatusFive) {
               FragmentManager childFragmentManager = this.getChildFragmentManager();
               Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
               options = new PopupOptions(false, 27);
               dialog = new BaseDialogFragment(2131558448);
               dialog.setConfig(options);
               dialog.configure(new DialogTextOptions(null, 2131886800, 2131886395, 1));
               dialog.setClickListener(new MoreDialogActions(this, 3));
               dialog.show(childFragmentManager, "logo");
           } else {
               FragmentManager childFragmentManager = this.getChildFragmentManager();
               Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
               options = new PopupOptions(false, 27);
               dialog = new BaseDialogFragment(2131558448);
               dialog.setConfig(options);
               dialog.configure(new DialogTextOptions(null, 2131886801, 2131886395, 1));
               dialog.setClickListener(new MoreDialogActions(this, 4));
               dialog.show(childFragmentManager, "logo");
           }
       } else if (id == 2131362648) {
           // The view bound as languageSwitchLayout opens a dialog with action 1, whose matching
           // click launches DeleteAccountAction. It uses notCancelablePreparer and the tag "lang",
           // the same tag as the moreLangLay dialog.
           PopupOptions options = new PopupOptions(false, 27);
           dialog = new BaseDialogFragment(2131558448);
           dialog.setConfig(options);
           dialog.configure(app.profile.DialogViewPreparer.notCancelablePreparer);
           dialog.setClickListener(new MoreDialogActions(this, 1));
           dialog.show(this.getChildFragmentManager(), "lang");
       }

   }

   // Binds the layout; every required view must be present.
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
       Intrinsics.checkNotNullParameter(view, "view");
       // missingId is advanced before each lookup, so when a lookup returns null the exception
       // names exactly that view's resource.
       int missingId = 2131362468;
       // headerImage, headerText and titleText must exist, but they are not kept in the binding.
       ImageView headerImage = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362468);
       if (headerImage != null) {
           missingId = 2131362470;
           AppTextView headerText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362470);
           if (headerText != null) {
               missingId = 2131362644;
               ImageView accountIcon = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362644);
               if (accountIcon != null) {
                   missingId = 2131362645;
                   LinearLayout accountLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362645);
                   if (accountLayout != null) {
                       missingId = 2131362646;
                       AppTextView accountText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362646);
                       if (accountText != null) {
                           missingId = 2131362647;
                           LinearLayout sectionThreeLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362647);
                           if (sectionThreeLayout != null) {
                               missingId = 2131362648;
                               LinearLayout languageSwitchLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362648);
                               if (languageSwitchLayout != null) {
                                   missingId = 2131362649;
                                   LinearLayout logoLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362649);
                                   if (logoLayout != null) {
                                       missingId = 2131362650;
                                       LinearLayout sectionOneLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362650);
                                       if (sectionOneLayout != null) {
                                           missingId = 2131362651;
                                           LinearIndicatorView indicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362651);
                                           if (indicatorView != null) {
                                               missingId = 2131362652;
                                               LinearLayout sectionTwoLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362652);
                                               if (sectionTwoLayout != null) {
                                                   missingId = 2131362653;
                                                   AppTextView titleText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362653);
                                                   if (titleText != null) {
                                                       missingId = 2131362654;
                                                       LinearLayout moreLangLay = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362654);
                                                       if (moreLangLay != null) {
                                                           missingId = 2131362655;
                                                           LinearLayout sectionFourLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362655);
                                                           if (sectionFourLayout != null) {
                                                               missingId = 2131362657;
                                                               LinearLayout shareLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362657);
                                                               if (shareLayout != null) {
                                                                   // The root view must itself be a ConstraintLayout,
                                                                   // or this cast throws ClassCastException.
                                                                   ConstraintLayout root = (ConstraintLayout) view;
                                                                   this.binding = new AnnotationBinding(accountIcon, accountLayout, accountText, sectionThreeLayout, languageSwitchLayout, logoLayout, sectionOneLayout, indicatorView, sectionTwoLayout, moreLangLay, sectionFourLayout, shareLayout);
                                                                   // binding is assigned before super.onViewCreated
                                                                   // runs, so anything the superclass triggers from
                                                                   // there can already read it.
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
               }
           }
       }

       String message = "Missing required view with ID: ";
       // Reached only when some lookup returned null; getResourceName turns the stored id into its
       // resource name for the message.
       throw new NullPointerException(message.concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Layout id reported to the base class; the view it yields must contain all fifteen ids that
    * onViewCreated looks up.
    */
   @Override
   public final int getLayoutId() {
      return 2131558496;
   }
}
