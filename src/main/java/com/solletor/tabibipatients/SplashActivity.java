/*
 * Runs the launch screen: it inflates and checks the splash layout, observes SplashVM, and decides
 * where to go from the token and user held by Authentication. continueLaunch starts the user
 * request, reads any dynamic link and schedules navigation based on the push type and intent
 * action. navigateNext maps the account status, or the navState override, to a landing, deep-link
 * or ContainerActivity screen and then finishes this activity. Without a token or user, it instead
 * reveals two buttons that open ContainerActivity's default login fragment.
 */
package com.solletor.tabibipatients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.app.NotificationManagerCompat;

import app.injection.BaseActivity;

import binding.SplashBinding;

import app.callbacks2.ActivityBackCallback;
import app.callbacks2.DynamicLinkListener;
import app.callbacks2.SplashDeepLinkAction;
import app.callbacks2.SplashInitCoroutine;
import app.callbacks2.SplashNavigation;
import app.callbacks2.SplashResumeCoroutine;
import app.callbacks2.ViewModelLambda;
import app.callbacks2.ViewModelObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.tabibipatients.ui.vm.SplashVM;
import com.solletor.tabibipatients.ui.widget.AppButton;
import com.solletor.tabibipatients.uidoctor.LandingActivity;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.ktx.Firebase;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.consultation.model.UserModel;

import app.tasks.SplashStartupJob;

import session.Authentication;

import strings.StringUtils;

import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;


public final class SplashActivity extends BaseActivity implements View.OnClickListener, GeneratedComponentManager {
   public static final int companionMarker = 0;
   public volatile ActivityComponentManager componentManager;
   /**
    * When non-empty, the default landing branch of navigateNext stacks a ContainerActivity with
    * frag_c 11 and this value as bun_id on top of the landing screen.
    */
   public String pendingBunId;
   /**
    * Assigned in onViewReady; afterContentSet and navigateNext dereference it, so they need
    * onViewReady to have run first.
    */
   public SplashBinding binding;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * Built from SplashVM's Kotlin class and three ViewModelLambda producers; every read casts
    * getValue() to SplashVM.
    */
   public final SplashBinding viewModel;
   /**
    * -1 means no override, and navigateNext then uses the user's account status; any other value
    * replaces that status.
    */
   public final AtomicInteger navState;

   public SplashActivity() {
      this.addOnContextAvailableListener(new ActivityBackCallback(this, 1));
      ViewModelLambda viewModelProducer = new ViewModelLambda(this, 1);
      this.viewModel = new SplashBinding(Reflection.getOrCreateKotlinClass(SplashVM.class), new ViewModelLambda(this, 2), viewModelProducer, new ViewModelLambda(this, 3));
      this.navState = new AtomicInteger(-1);
   }

   public static final void continueLaunch(SplashActivity activity) {
      String token = Authentication.getToken(activity);
      UserModel user = Authentication.getUser(activity);
      // With a valid token, the user request, dynamic link and navigation scheduling all run;
      // otherwise only the delayed SplashNavigation in mode 2 runs.
      if (Authentication.isValidString(token)) {
         SplashVM value = (SplashVM) activity.viewModel.getValue();
         String noRole = null;
         String role;
         Integer roleId;
         // roleId is the role parsed as an integer: a role of "2" gives 2, while a non-numeric
         // role, a null role or a null user gives null.
         if (user != null && (role = user.getRole()) != null) {
            roleId = StringsKt.toIntOrNull(role);
         } else {
            roleId = null;
         }

         // A null userId falls back to the empty string, and the startup job launches only when
         // the id is not empty.
         String userId = StringUtils.orDefault(value.userId, "");
         String message = "------------------requestGetUser:".concat(userId);
         System.out.println(message);
         if (!UiHelpers.isEmptyValue(userId)) {
            // Launched in the view model's scope, so the job is tied to SplashVM rather than to
            // this activity's lifecycle.
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SplashStartupJob(roleId, value, userId).run((CoroutineScope) scope, (Continuation) cont));
         }

         // Any Throwable from fetching the dynamic link goes to CoroutineUtils.handleThrowable, so
         // the push and navigation steps below still run; the listener is activity-scoped and is
         // removed when the activity stops.
         try {
            FirebaseDynamicLinksKt.getDynamicLinks(Firebase.INSTANCE).getDynamicLink(activity.getIntent())
                  .addOnCompleteListener(activity, new DynamicLinkListener(activity, token, user));
         } catch (Throwable e) {
            CoroutineUtils.handleThrowable(e);
         }

         String pushType = activity.getIntent().getStringExtra("puhs_type");
         if (Authentication.isValidString(pushType)) {
            // Only push type "31" selects a tab. It picks one of two ids by a case-insensitive
            // match of the user's role against Authentication.valueOrDefault(2, ""), and a null
            // user compares as null. Other push types pass a null tab.
            Integer tabToSelect = Objects.equals(pushType, "31")
                  ? Integer.valueOf(StringsKt.equals(user != null ? user.getRole() : noRole, Authentication.valueOrDefault(Integer.valueOf(2), ""), true)
                  ? 2131362608 : 2131362606) : null;
            activity.runDelayed(3000L, new SplashDeepLinkAction(activity, token, user, pushType, tabToSelect));
         } else if (Objects.equals(activity.getIntent().getAction(), "android.intent.action.MAIN")) {
            activity.runDelayed(3000L, new SplashNavigation(activity, token, user, 1));
         } else {
            activity.navigateNext(token, user, null, null, null, null);
         }
      } else {
         // With no valid token, the delay is shorter (1000), followed by SplashNavigation in mode
         // 2.
         activity.runDelayed(1000L, new SplashNavigation(activity, token, user, 2));
      }
   }

   /**
    * Forwards with every deep-link id and the tab set to null, so a status 2 or 5 user reaches the
    * plain landing branch.
    */
   public static void navigateNextDefault(SplashActivity activity, String token, UserModel user) {
      activity.navigateNext(token, user, null, null, null, null);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock once the manager exists, and the
      // inner test keeps two racing threads from building two managers.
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

   @Override
   public final void beforeContentSet() {
      SplashBinding viewModel = this.viewModel;
      ((SplashVM) viewModel.getValue()).splashLiveData.observe(this, new ViewModelObserver(this, 0));
      SplashVM value = (SplashVM) viewModel.getValue();
      ViewModelObserver splashObserver = new ViewModelObserver(this, 1);
      value.splashTimer.observe(this, splashObserver);
   }

   @Override
   public final void afterContentSet() {
      // Both buttons share onClick, which tells them apart by view id.
      SplashBinding current = this.binding;
      ((AppButton) current.firstButton).setOnClickListener(this);
      ((AppButton) current.secondButton).setOnClickListener(this);
      VideoView videoView = (VideoView) current.videoView;
      UiHelpers.setGone(videoView);
   }

   @Override
   public final void onViewReady() {
      // Inflated with no parent, so the root's XML layout parameters are ignored and
      // setContentView gives it full-size parameters.
      View view = this.getLayoutInflater().inflate(2131558610, null, false);
      // missingId holds the id of the child currently being checked. A null result leaves it there
      // and drops to the throw below; for example, a null at 2131362569 reports that resource's
      // name.
      int missingId = 2131362432;
      if (android.support.v4.media.session.a_2.q(view, 2131362432) != null) {
         missingId = 2131362560;
         AppButton firstButton = (AppButton) android.support.v4.media.session.a_2.q(view, 2131362560);
         if (firstButton != null) {
            missingId = 2131362569;
            AppButton secondButton = (AppButton) android.support.v4.media.session.a_2.q(view, 2131362569);
            if (secondButton != null) {
               ConstraintLayout root = (ConstraintLayout) view;
               TextView versionText = (TextView) android.support.v4.media.session.a_2.q(view, 2131362971);
               if (versionText != null) {
                  // These two children, and the first child checked, are only tested and are never
                  // kept in the binding.
                  if ((LottieAnimationView) android.support.v4.media.session.a_2.q(view, 2131362972) != null) {
                     if ((ImageView) android.support.v4.media.session.a_2.q(view, 2131362973) != null) {
                        LottieAnimationView lottieView = (LottieAnimationView) android.support.v4.media.session.a_2.q(view,
                              2131362974);
                        if (lottieView != null) {
                           VideoView videoView = (VideoView) android.support.v4.media.session.a_2.q(view,
                                 2131362975);
                           if (videoView != null) {
                              // The root is the inflated view itself, cast without a check.
                              this.binding = new SplashBinding(firstButton, secondButton, root, versionText, lottieView, videoView);
                              this.setContentView(root);
                              SplashBinding current = this.binding;
                              ((TextView) current.versionText).setText("2.7.0");
                              // Launched in the lifecycle scope, so the init coroutine is
                              // cancelled when the activity is destroyed.
                              BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashInitCoroutine(this, null));
                              // Clears every notification this app has posted.
                              NotificationManagerCompat.from(this).cancelAll();
                              return;
                           }
                           missingId = 2131362975;
                        } else {
                           missingId = 2131362974;
                        }
                     } else {
                        missingId = 2131362973;
                     }
                  } else {
                     missingId = 2131362972;
                  }
               } else {
                  missingId = 2131362971;
               }
            }
         }
      }

      // Reached only when a required child is null; the exception names the resource, so a layout
      // mismatch fails at once.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      Intent intent;
      // Both buttons open ContainerActivity with frag_c 0, which openFragment turns into
      // LoginFragment, and differ only in log_r: 1 for the second button, 2 for the first. Calling
      // finish() keeps the splash off the back stack.
      if (id == R.id.secondButton) {
         intent = new Intent(this, ContainerActivity.class);
         intent.putExtra("frag_c", 0);
         intent.putExtra("post_p", false);
         intent.putExtra("anim_k", (Serializable) null);
         intent.putExtra("log_r", 1);
         this.startActivity(intent, null);
         this.finish();
      } else if (id == R.id.firstButton) {
         intent = new Intent(this, ContainerActivity.class);
         intent.putExtra("frag_c", 0);
         intent.putExtra("post_p", false);
         intent.putExtra("anim_k", (Serializable) null);
         intent.putExtra("log_r", 2);
         this.startActivity(intent, null);
         this.finish();
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Runs SplashResumeCoroutine in the lifecycle scope, so it is cancelled if the activity is
      // destroyed first.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashResumeCoroutine(this, null));
   }

   public final void navigateNext(String token, UserModel user, String cocId, String idBun, String bunId, Integer tabId) {
      // Once a branch below has called finish(), any later call starts no second screen.
      if (this.isFinishing()) {
         return;
      }

      boolean hasToken = Authentication.isValidString(token);
      Intent intent = null;
      // Both a valid token and a user are required; if either is missing, the guest branch reveals
      // the login buttons.
      if (hasToken && user != null) {
         AtomicInteger navState = this.navState;
         int status;
         // Example: with navState at -1 and a user status of 5, status is 5; with navState at 9,
         // status is 9 whatever the user's own status is.
         if (navState.get() == -1) {
            status = user.getAccountStatus();
         } else {
            status = navState.get();
         }

         // Status 1 skips to the end: a ContainerActivity with frag_c 23 and no message extras.
         if (status != 1) {
            if (status == 2 || status == 5) {
               // Stay on this screen while a dialog is shown.
               Iterable<Fragment> fragments = this.getSupportFragmentManager().getFragments();
               Iterator<Fragment> iterator = fragments.iterator();
               Object found;
               // The loop stops at the first DialogFragment, and found stays null only when no
               // fragment is a DialogFragment.
               do {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
               } while (!(found instanceof DialogFragment));

               if (found != null) {
                  return;
               }

               // The deep-link priority is cocId, then idBun, then bunId, and only the first valid
               // one is used. Each branch picks the uidoctor LandingActivity when the role matches
               // Authentication.valueOrDefault(2, "") case-insensitively, and the ui
               // LandingActivity otherwise.
               if (Authentication.isValidString(cocId)) {
                  String id = Authentication.valueOrDefault(cocId, "");
                  Intent landing = StringsKt.equals(user.getRole(), Authentication.valueOrDefault(Integer.valueOf(2), ""), true)
                        ? new Intent(this, LandingActivity.class)
                        : new Intent(this, com.solletor.tabibipatients.ui.LandingActivity.class);
                  // An empty id leaves intent null; filterNotNull then drops it, so only the
                  // landing screen starts.
                  if (UiHelpers.isNotEmptyValue(id)) {
                     intent = new Intent(this, ContainerActivity.class);
                     intent.putExtra("frag_c", 6);
                     intent.putExtra("coc_id", id);
                  }
                  // startActivities places the landing screen underneath and the ContainerActivity
                  // (frag_c 6 with coc_id) on top, so going back from it returns to the landing
                  // screen.
                  this.startActivities((Intent[]) ArraysKt.filterNotNull(new Intent[]{landing, intent}).toArray(new Intent[0]));
               } else if (Authentication.isValidString(idBun)) {
                  String id = Authentication.valueOrDefault(idBun, "");
                  Intent landing = StringsKt.equals(user.getRole(), Authentication.valueOrDefault(Integer.valueOf(2), ""), true)
                        ? new Intent(this, LandingActivity.class)
                        : new Intent(this, com.solletor.tabibipatients.ui.LandingActivity.class);
                  if (UiHelpers.isNotEmptyValue(id)) {
                     intent = new Intent(this, ContainerActivity.class);
                     // frag_c 20 opens DiscussDetailFragment, which receives id_bun.
                     intent.putExtra("frag_c", 20);
                     intent.putExtra("id_bun", id);
                  }
                  this.startActivities((Intent[]) ArraysKt.filterNotNull(new Intent[]{landing, intent}).toArray(new Intent[0]));
               } else if (Authentication.isValidString(bunId)) {
                  String id = Authentication.valueOrDefault(bunId, "");
                  Intent landing = StringsKt.equals(user.getRole(), Authentication.valueOrDefault(Integer.valueOf(2), ""), true)
                        ? new Intent(this, LandingActivity.class)
                        : new Intent(this, com.solletor.tabibipatients.ui.LandingActivity.class);
                  if (UiHelpers.isNotEmptyValue(id)) {
                     intent = new Intent(this, ContainerActivity.class);
                     // frag_c 11 opens ArticleDetailFragment, which receives bun_id.
                     intent.putExtra("frag_c", 11);
                     intent.putExtra("bun_id", id);
                  }
                  this.startActivities((Intent[]) ArraysKt.filterNotNull(new Intent[]{landing, intent}).toArray(new Intent[0]));
               } else {
                  Intent landing;
                  if (StringsKt.equals(user.getRole(), Authentication.valueOrDefault(2, ""), true)) {
                     landing = new Intent(this, LandingActivity.class);
                  } else {
                     landing = new Intent(this, com.solletor.tabibipatients.ui.LandingActivity.class);
                  }

                  // tabId is passed only on this default branch; the deep-link branches ignore it.
                  if (tabId != null) {
                     landing.putExtra("tab_id_to_select", tabId.intValue());
                  }

                  if (UiHelpers.isNotEmptyValue(this.pendingBunId)) {
                     intent = new Intent(this, ContainerActivity.class);
                     intent.putExtra("frag_c", 11);
                     intent.putExtra("bun_id", this.pendingBunId);
                  }
                  this.startActivities((Intent[]) ArraysKt.filterNotNull(new Intent[]{landing, intent}).toArray(new Intent[0]));
               }

               // Every status 2 or 5 path that does not return early because of a dialog finishes
               // the splash here.
               this.finish();
               return;
            }

            // Status 9 adds show_cont true and uses string 2131886869; any other status except 1
            // uses 2131886870 without show_cont. Both open frag_c 23, which is
            // app.contact.ContactFragment.
            if (status == 9) {
               SplashBinding current = this.binding;
               ((LottieAnimationView) current.lottieView).cancelAnimation();
               Intent next = new Intent(this, ContainerActivity.class);
               next.putExtra("frag_c", 23);
               next.putExtra("post_p", false);
               next.putExtra("anim_k", (Serializable) null);
               next.putExtra("show_cont", true);
               next.putExtra("cus_t", this.getString(2131886869));
               this.startActivity(next, null);
               this.finish();
               return;
            }

            SplashBinding current = this.binding;
            ((LottieAnimationView) current.lottieView).cancelAnimation();
            Intent next = new Intent(this, ContainerActivity.class);
            next.putExtra("frag_c", 23);
            next.putExtra("post_p", false);
            next.putExtra("anim_k", (Serializable) null);
            next.putExtra("cus_t", this.getString(2131886870));
            this.startActivity(next, null);
            this.finish();
            return;
         }

         Intent next = new Intent(this, ContainerActivity.class);
         next.putExtra("frag_c", 23);
         next.putExtra("post_p", false);
         next.putExtra("anim_k", (Serializable) null);
         this.startActivity(next, null);
         this.finish();
      } else {
         // Guest path: the animation is hidden, and both buttons fade in from alpha 0 to 1 while
         // the activity stays open.
         Authentication.onGuestLaunch(this);
         SplashBinding current = this.binding;
         LottieAnimationView lottieView = (LottieAnimationView) current.lottieView;
         lottieView.cancelAnimation();
         UiHelpers.setGone(lottieView);
         View firstButton = (AppButton) current.firstButton;
         UiHelpers.makeVisible(firstButton);
         firstButton.setAlpha(0.0F);
         firstButton.animate().alpha(1.0F).start();
         View secondButton = (AppButton) current.secondButton;
         UiHelpers.makeVisible(secondButton);
         secondButton.setAlpha(0.0F);
         secondButton.animate().alpha(1.0F).start();
      }
   }
}
