/*
 * Reacts to a click inside a dialog opened by MoreFragment, receiving the clicked view and the
 * dialog, with the behaviour picked by the action code fixed at construction. Each branch first
 * compares the id returned by StringUtils.requireViewId with 2131362126 and acts only on a match.
 * The branches then change the locale, launch DeleteAccountAction in the fragment's lifecycle
 * scope, sign out, or hand a profile job on MoreVM to a_2.x. Every branch returns Unit.INSTANCE.
 */
package app.listeners;

import app.profile.DispatchLambda;

import app.consultations.diff.AdapterBindLambda;
import app.consultations.diff.MoreProfileLoadJobKt;


import app.read.options.ViewUtils;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.solletor.tabibipatients.uidoctor.vm.MoreVM;

import java.util.Locale;

import app.dialog.BaseDialogFragment;

import app.common.StringUtils;

import app.auth.SignInManager;

import app.ui.util.UiHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

/**
 * Click handler for the dialogs MoreFragment opens. action picks the behaviour: 0 toggles the
 * language, 1 starts DeleteAccountAction, 2 signs out and restarts, and 3 or any other value starts a
 * profile job.
 */
public final class MoreDialogActions extends Lambda implements Function2 {
   public final int action;
   public final MoreFragment fragment;

    public MoreDialogActions(MoreFragment fragment, int action) {
      super(2);
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object viewArg, Object dialogArg) {
      switch (this.action){
         case 0:{
            if (StringUtils.requireViewId((View) viewArg, (String)"view", (BaseDialogFragment) dialogArg, (String)"dialog") == 2131362126) {
               // Only an English default locale switches to "ar"; any other locale, Arabic or not,
               // switches to "en". Example: a French device locale yields "en".
               boolean isEnglish = StringsKt.equals(Locale.getDefault().getLanguage(), "en", true);
               MoreFragment host = this.fragment;
               String language;
               if (isEnglish) {
                  language = "ar";
                  UiHelpers.wrapContextWithLocale(language, host.getContext(), new DispatchLambda(18, this.fragment, language));
               } else {
                  language = "en";
                  UiHelpers.wrapContextWithLocale(language, host.getContext(), new DispatchLambda(18, this.fragment, language));
               }
            }

            return Unit.INSTANCE;
         }case 1:{
            View view = (View) viewArg;
            BaseDialogFragment dialog = (BaseDialogFragment) dialogArg;
            if (StringUtils.requireViewId(view, (String)"view", dialog, (String)"dialog") == 2131362126) {
               MoreFragment host = this.fragment;
               // The job runs in the fragment's lifecycle scope, so it is cancelled once the
               // fragment's lifecycle is destroyed.
               kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAccountAction(view, host, dialog));
            } else {
                // Only this action dismisses the dialog itself on a non-matching click; the other
                // branches here leave the dialog open.
                dialog.dismiss();
            }

            return Unit.INSTANCE;
         }case 2:{
            if (StringUtils.requireViewId((View) viewArg, (String)"view", (BaseDialogFragment) dialogArg, (String)"dialog") == 2131362126) {
                ViewUtils.signOut(this.fragment.getActivity());
            }

            return Unit.INSTANCE;
         }case 3:{
            if (StringUtils.requireViewId((View) viewArg, (String)"view", (BaseDialogFragment) dialogArg, (String)"dialog") == 2131362126) {
               // getValue creates the MoreVM on first access through the fragment's ViewModelLazy
               // and returns the same instance afterwards.
               MoreVM vm = (MoreVM) this.fragment.viewModel.getValue();
               String uid = SignInManager.currentUserUid();
               // With no signed-in user, uid is null and the click does nothing.
               if(uid != null){
                  android.support.v4.media.session.a_2.x(vm, (scope, cont) -> MoreProfileLoadJobKt.moreProfileLoadJob(vm, uid, (kotlin.coroutines.Continuation) cont));
               }
            }
            return Unit.INSTANCE;
         }default:{
            if (StringUtils.requireViewId((View) viewArg, (String)"view", (BaseDialogFragment) dialogArg, (String)"dialog") == 2131362126) {
               MoreVM vm = (MoreVM) this.fragment.viewModel.getValue();
               String uid = SignInManager.currentUserUid();
               if(uid != null){
                  android.support.v4.media.session.a_2.x(vm, new AdapterBindLambda(vm, uid, null));
               }
            }
            return Unit.INSTANCE;
         }
      }


   }
}
