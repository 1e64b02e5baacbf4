/*
 * Hosts one screen fragment chosen by the integer extra frag_c and hands it the launch extras as
 * its arguments. onCreate sets the layout and calls openFragment only on a fresh start.
 * onNewIntent stores the new intent and calls openFragment again, so each new intent adds another
 * fragment to mainContainer. Launch extras also decide the back-stack entry, the custom fragment
 * animations and the activity transition used on back press. The Hilt component is created lazily
 * under a lock.
 */
package com.solletor.tabibipatients;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.article.ArticleDetailFragment;
import app.article.ArticleTabFragment;
import app.article2.ArticleCreateFragment;
import app.article2.ArticleEditFragment;
import app.contact.LoginFragment;
import app.contact.OtpFragment;
import app.contact.SignUpFragment;
import app.consultation2.ConsultationSignUpFragment;
import app.injection.BaseActivity;
import app.callbacks2.ActivityBackCallback;
import app.clinic.ClinicDetailFragment;
import app.clinic.ClinicListFragment;
import app.clinic.form.ClinicFormFragment;
import app.consultation.assign.AssignToDoctorFragment;
import app.consultation2.ConsultFragment;
import app.consultation2.CreateConsultationFragment;
import app.callbacks.ConsultationListFragment;
import app.discuss.DiscussCreateFragment;
import app.discuss.DiscussDetailFragment;
import app.doctor.DoctorMedalsListFragment;
import app.doctor.DoctorProfileFragment;
import app.listeners.ProfileDoctorFragment;
import app.listeners.ReservedFormsFragment;
import lambdas.LazyInitializer;
import messages.MessageChatFragment;
import messages.MessagesTabFragment;
import app.ui.notifhistory.NotificationHistoryFragment;
import app.profile.AboutFragment;
import app.profile.ContactFragment;
import app.profile.ProfileEditFragment;
import app.profile.ProfileFragment;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ui.doctor.DoctorRateFragment;

import java.util.Objects;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;

public final class ContainerActivity extends BaseActivity implements GeneratedComponentManager {
   /** Read by the screens before they open this activity; the value is not used. */
   public static final int DEFAULT_FRAGMENT = 0;

   /**
    * Created on the first generatedComponent call; volatile, so threads that skip the lock still
    * see a manager that was assigned inside it.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * Lazy Boolean built with the key post_p; onCreate postpones the enter transition only when it
    * resolves to TRUE, so null and false both mean no postponement.
    */
   public final Lazy postPending;

   public ContainerActivity() {
      // Registered in the constructor, so it is in place before onCreate dispatches context
      // availability.
      this.addOnContextAvailableListener(new ActivityBackCallback(this, 0));
      this.postPending = UiHelpers.lazyValue(new LazyInitializer(24, this, "post_p"));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock once the manager exists, and the
      // inner test stops two threads that both saw null from building two managers.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void openFragment() {
      Fragment fragment = null;
      // A missing extra reads as -1. That value, along with 0, 26 and any unlisted value, leaves
      // fragment null and falls to the LoginFragment default below. Case order does not matter;
      // for example, 5 and 6 are listed out of sequence.
      switch (this.getIntent().getIntExtra("frag_c", -1)) {
         case 1:
            fragment = new LoginFragment();
            break;
         case 2:
            fragment = new SignUpFragment();
            break;
         case 3:
            fragment = new OtpFragment();
            break;
         case 4:
            fragment = new ConsultationSignUpFragment();
            break;
         case 6:
            fragment = new ConsultFragment();
            break;
         case 5:
            fragment = new CreateConsultationFragment();
            break;
         case 7:
            fragment = new ClinicListFragment();
            break;
         case 8:
            fragment = new ClinicDetailFragment();
            break;
         case 9:
            fragment = new DoctorProfileFragment();
            break;
         case 10:
            fragment = new ArticleTabFragment();
            break;
         case 11:
            fragment = new ArticleDetailFragment();
            break;
         case 12:
            fragment = new DoctorRateFragment();
            break;
         case 13:
            fragment = new ProfileFragment();
            break;
         case 14:
            fragment = new ProfileEditFragment();
            break;
         case 15:
            fragment = new app.listeners.ProfileEditFragment();
            break;
         case 16:
            fragment = new ClinicFormFragment();
            break;
         case 17:
            fragment = new ArticleCreateFragment();
            break;
         case 18:
            fragment = new ProfileDoctorFragment();
            break;
         case 19:
            fragment = new DiscussCreateFragment();
            break;
         case 20:
            fragment = new DiscussDetailFragment();
            break;
         case 21:
            fragment = new ReservedFormsFragment();
            break;
         case 22:
            fragment = new app.consultation2.ConsultationAssignToDoctorFragment();
            break;
         case 23:
            fragment = new app.contact.ContactFragment();
            break;
         case 24:
            fragment = new AboutFragment();
            break;
         case 25:
            fragment = new ContactFragment();
            break;
         case 26:
         default:
            break;
         case 27:
            fragment = new app.consultation.assign.AssignToDoctorFragment();
            break;
         case 28:
            fragment = new MessageChatFragment();
            break;
         case 29:
            fragment = new ArticleEditFragment();
            break;
         case 30:
            fragment = new ConsultationListFragment();
            break;
         case 31:
            fragment = new NotificationHistoryFragment();
            break;
         case 32:
            fragment = new MessagesTabFragment();
            break;
         case 33:
            fragment = new DoctorMedalsListFragment();
      }

      // Worked example: the splash buttons send frag_c 0, which hits default, so they end up here
      // with a LoginFragment.
      if (fragment == null) {
         fragment = new LoginFragment();
      }

      // Every launch extra, such as coc_id or bun_id, reaches the fragment as its arguments.
      fragment.setArguments(this.getLaunchExtras());
      FragmentManager fm = this.getSupportFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();
      // Without add_b set to true, the transaction is not recorded on the back stack, so back
      // press cannot pop this fragment on its own.
      boolean addToBackStack = this.getLaunchExtras().getBoolean("add_b", false);
      if (addToBackStack) {
         transaction.addToBackStack((String) null);
      }

      Bundle extras = this.getLaunchExtras();
      // Code 102 uses the same four animation resources as 101, with the enter/exit pair and the
      // pop pair swapped. Any other code, including the -1 default, keeps the default transition.
      int code = extras.getInt("anim_k", -1);
      if (code == 101) {
         transaction.setCustomAnimations(2130771998, 2130772001, 2130771999, 2130772000);
      } else if (code == 102) {
         transaction.setCustomAnimations(2130771999, 2130772000, 2130771998, 2130772001);
      }

      // The fragment is added rather than replaced: earlier fragments stay in mainContainer
      // beneath this one, and all of them carry the tag lo.
      transaction.add(R.id.mainContainer, fragment, "lo");
      transaction.commit();
   }

   @Override
   public final void onBackPressed() {
      // super runs first so the normal back handling happens before the override. The override
      // applies only when neither en_anim nor ex_anim reads -1.
      super.onBackPressed();
      if (this.getLaunchExtras().getInt("en_anim", -1) != -1 && this.getLaunchExtras().getInt("ex_anim", -1) != -1) {
         this.overridePendingTransition(this.getLaunchExtras().getInt("en_anim", -1), this.getLaunchExtras().getInt("ex_anim", -1));
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setLightStatusBar();
      if (Objects.equals((Boolean) this.postPending.getValue(), Boolean.TRUE)) {
         this.postponeEnterTransition();
      }

      this.setContentView(2131558461);
      // Skipped on recreation because the FragmentManager restores the fragment added earlier;
      // calling openFragment again would stack a duplicate.
      if (savedInstanceState == null) {
         this.openFragment();
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent runs first so that openFragment reads frag_c from the new intent, not the one
      // that launched the activity.
      this.setIntent(intent);
      this.openFragment();
   }
}
