/*
 * Shows a doctor's profile screen. onViewCreated finds every required view and packs them into a
 * ScreenViewBinding. onViewReady wires the clicks, fills the labels from the signed-in user and
 * installs the list adapter. onPostCreate subscribes ProfileDoctorCallback branches to the view
 * model's profile and medals LiveData. The binding and doctor fields are shared with those
 * callbacks and with onClick, so onViewCreated must have run before any of them fire. Clicks go
 * back, show the avatar, or start ContainerActivity for another screen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.injection.BaseFragment;

import K3.ItemAdapter;
import app.doctor.ListItemBinder;
import app.ui.binding.ScreenViewBinding;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.OwnerStoreProvider;
import app.ui.util.UiHelpers;
import lambdas.SwitchLambda;
import app.consultation.model.UserModel;
import providers.SelectorLambda;
import strings.StringUtils;
import app.read.options.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;
import com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public final class ProfileDoctorFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Set in onViewReady from the signed-in user and may be null. onClick and
    * ProfileDoctorCallback's default branch read it, and that branch falls back to the current
    * user again.
    */
   public UserModel doctor;
   /**
    * Assigned only at the end of onViewCreated, once every lookup has succeeded. Each reader
    * checks it and throws UninitializedPropertyAccessException while it is unset.
    */
   public ScreenViewBinding binding;
   /**
    * A kotlin.Lazy for the ProfileDoctorVM, so no view model exists while the fragment is being
    * constructed.
    */
   public final kotlin.Lazy viewModel;

   public ProfileDoctorFragment() {
      super();
      // ownerProducer captures this fragment. It is wrapped in a second SelectorLambda and turned
      // into the owner Lazy, which both OwnerStoreProvider objects and the SwitchLambda share.
      SelectorLambda ownerProducer = new SelectorLambda(this, 19);
      kotlin.Lazy owner = UiHelpers.createLazyState(new SelectorLambda(ownerProducer, 20));
      // All three provider arguments use the one owner Lazy. The Kotlin class of ProfileDoctorVM
      // picks the view-model type that is made.
      this.viewModel = UiHelpers.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileDoctorVM.class), new OwnerStoreProvider(owner, 12), new OwnerStoreProvider(owner, 13), new SwitchLambda(13, this, owner));
   }

   /** The screen's Hilt view-model factory (its Hilt base is missing): the activity's. */
   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // requireActivity throws IllegalStateException when the fragment is not attached, so this
      // works only while attached.
      return requireActivity().getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onPostCreate() {
      kotlin.Lazy viewModel = this.viewModel;
      // The first getValue creates the view model if nothing has asked for it earlier; the second
      // call below returns the same instance.
      LiveData countsData = ((ProfileDoctorVM) viewModel.getValue()).profile;
      // Branch 1 handles each profile Result and passes success data on to branch 0, which writes
      // the three counts.
      ProfileDoctorCallback countsCallback = new ProfileDoctorCallback(this, 1);
      // With this fragment as LifecycleOwner, LiveData delivers only while the fragment is at
      // least started and removes the observer when it is destroyed.
      countsData.observe(this, new ObserverFunctionAdapter(2, countsCallback));
      LiveData snapshotData = ((ProfileDoctorVM) viewModel.getValue()).medals;
      // Branch 3 passes each medals Result to branch 2, which fills the adapter that onViewReady
      // installs on the same RecyclerView.
      ProfileDoctorCallback snapshotCallback = new ProfileDoctorCallback(this, 3);
      snapshotData.observe(this, new ObserverFunctionAdapter(2, snapshotCallback));
   }

   @Override
   public final void onViewReady() {
      // Read once here and reused at the end for the adapter; the label-filling code reads the
      // field again.
      ScreenViewBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((ImageView) binding.firstNameInput).setOnClickListener(this);
      ((AppProgressButton) binding.stateInput).setOnClickListener(this);
      // Together with the two views above, these make four views that send taps to onClick, which
      // dispatches on view id; an id it does not match does nothing.
      binding.avatarImage.setOnClickListener(this);
      binding.titleText.setOnClickListener(this);
      // doctor is replaced every time the view becomes ready, with null if no user is signed in.
      UserModel user = ViewUtils.getCurrentUser(getContext());
      this.doctor = user;
      // With no user, all labels and the avatar are left untouched, but the list adapter below is
      // still installed.
      if (user != null) {
         ScreenViewBinding viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Passes both getAvatar and avatarCopy for avatarImage, the same view onClick later
         // passes to showImages; the other arguments are fixed values.
         ViewUtils.loadImage(viewBinding.avatarImage, user.getAvatar(), 2131231220, true, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, user.avatarCopy, 3576);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         viewBinding.footerText.setText(user.getNameAr());
         ((TitledLabelView) viewBinding.zipInput).setText(user.getGenderTextRes());
         ((TitledLabelView) viewBinding.notesInput).setText(user.getClinicAr());
         // The empty fallbacks keep a missing part from breaking the join. Code "+1" with phone
         // "5550100" gives "+15550100"; a null code with that phone gives just "5550100".
         String phone = UiHelpers.stringOrDefault(user.getCountryCode(), "").concat(UiHelpers.stringOrDefault(user.getPhone(), ""));
         ((TitledLabelView) viewBinding.countryInput).setText(phone);
         ((TitledLabelView) viewBinding.container).setText(UiHelpers.stringOrDefault(user.getQualification(), ""));
         ((TitledLabelView) viewBinding.cityInput).setText(UiHelpers.stringOrDefault(user.getExperiness(), ""));
         ((TitledLabelView) viewBinding.emailInput).setText(UiHelpers.stringOrDefault(user.getAddress(), ""));
         ((TitledLabelView) viewBinding.addressInput).setText(UiHelpers.stringOrDefault(user.getClinicEn(), ""));
         String whatsAppCode = user.getWhatsAppCountryCode();
         // The number appears only when the WhatsApp country code is set. A null code gives an
         // empty label even when getWhatsAppNumber has a value.
         String whatsApp = UiHelpers.stringOrDefault(whatsAppCode != null ? StringUtils.concat(whatsAppCode, user.getWhatsAppNumber()) : null, "");
         TitledLabelView whatsAppLabel = (TitledLabelView) viewBinding.divider;
         whatsAppLabel.setText(whatsApp);
         // Left-to-right so the phone number keeps its digit order
         whatsAppLabel.setTextDirection(3);
         // The e-mail label, looked up in onViewCreated but kept in no binding field.
         ((TitledLabelView) a_2.q(requireView(), 2131362785)).setText(UiHelpers.stringOrDefault(user.getEmail(), ""));
      }

      // The adapter is created even when no user was found, so ProfileDoctorCallback branch 2
      // finds it on the RecyclerView after this has run.
      ListItemBinder binder = new ListItemBinder();
      ItemAdapter adapter = new ItemAdapter();
      adapter.createHolder = binder;
      // ActionHandler is built with this fragment and case 0, and is set as the adapter's
      // itemConfig next to the ListItemBinder holder factory.
      adapter.itemConfig = new ActionHandler(this, 0);
      ((RecyclerView) binding.lastNameInput).setAdapter(adapter);
   }

   @Override
   public final void onClick(View view) {
      // A null view fails here, before its id is read.
      Intrinsics.checkNotNullParameter(view, "v");
      int id = view.getId();
      // This is the ImageView found under this id in onViewCreated. getActivity is null once the
      // fragment is detached, and then the back press is skipped.
      if (id == 2131362761) {
         androidx.activity.ComponentActivity activity = this.getActivity();
         if (activity != null) {
            activity.onBackPressed();
         }
      } else if (id == 2131362760) {
         // The ImageView under 2131362760 passes showImages a one-item list: the doctor's avatar,
         // or an empty string when there is no doctor or no avatar.
         androidx.fragment.app.FragmentActivity activity = this.getActivity();
         UserModel doctor = this.doctor;
         List images = kotlin.collections.CollectionsKt.listOf(UiHelpers.stringOrDefault(doctor != null ? doctor.getAvatar() : null, ""));
         ScreenViewBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.showImages(activity, images, binding.avatarImage, 8);
      } else if (id == 2131362792) {
         // The AppProgressButton launches ContainerActivity with a null second argument;
         // ProfileDoctorCallback's default branch writes every extra and the flags.
         int marker = ContainerActivity.DEFAULT_FRAGMENT;
         startActivityWith(ContainerActivity.class, null, new ProfileDoctorCallback(this, 4));
      } else if (id == 2131362376) {
         // The AppTextView under this id opens the doctor's screen only when the doctor has a
         // non-empty id; otherwise the tap is ignored.
         UserModel doctor = this.doctor;
         if (UiHelpers.isEmptyOrNullString(doctor != null ? doctor.getId() : null)) {
            return;
         }

         androidx.fragment.app.FragmentActivity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
         UserModel currentDoctor = this.doctor;
         // After the check above the id is non-empty, so doctorId is the doctor's own id and the
         // empty fallback does not come into play.
         String doctorId = UiHelpers.stringOrDefault(currentDoctor != null ? currentDoctor.getId() : null, "");
         Intent intent = new Intent(activity, ContainerActivity.class);
         int marker = ContainerActivity.DEFAULT_FRAGMENT;
         // Unlike the button path, this intent carries only frag_c 33 and doc_id: no animation
         // keys, no add_b and no flags.
         intent.putExtra("frag_c", 33);
         intent.putExtra("doc_id", doctorId);
         this.startActivity(intent);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Holds the id reported when a required view is missing
      int id = 2131362364;
      // The views are looked up in a fixed order, and each next lookup runs only if the previous
      // one found something, so the first missing view stops the chain.
      RecyclerView recyclerView = (RecyclerView) a_2.q(view, 2131362364);
      if (recyclerView != null) {
         id = 2131362375;
         // Several views are only checked for presence and never stored in the binding; removing
         // one from the layout still makes this method throw.
         if ((AppTextView) a_2.q(view, 2131362375) != null) {
            id = 2131362376;
            AppTextView textView = (AppTextView) a_2.q(view, 2131362376);
            if (textView != null) {
               id = 2131362600;
               ConstraintLayout layout = (ConstraintLayout) a_2.q(view, 2131362600);
               if (layout != null) {
                  id = 2131362758;
                  TitledLabelView labelView = (TitledLabelView) a_2.q(view, 2131362758);
                  if (labelView != null) {
                     id = 2131362759;
                     if ((AppBarLayout) a_2.q(view, 2131362759) != null) {
                        id = 2131362760;
                        ImageView avatarView = (ImageView) a_2.q(view, 2131362760);
                        if (avatarView != null) {
                           id = 2131362761;
                           ImageView backView = (ImageView) a_2.q(view, 2131362761);
                           if (backView != null) {
                              id = 2131362764;
                              TitledLabelView secondLabelView = (TitledLabelView) a_2.q(view, 2131362764);
                              if (secondLabelView != null) {
                                 id = 2131362765;
                                 if ((AppTextView) a_2.q(view, 2131362765) != null) {
                                    id = 2131362766;
                                    AppTextView secondTextView = (AppTextView) a_2.q(view, 2131362766);
                                    if (secondTextView != null) {
                                       id = 2131362767;
                                       // No cast here, so a view of any type passes as long as the
                                       // id is found.
                                       if (a_2.q(view, 2131362767) != null) {
                                          id = 2131362768;
                                          if ((LinearLayout) a_2.q(view, 2131362768) != null) {
                                             id = 2131362771;
                                             TitledLabelView thirdLabelView = (TitledLabelView) a_2.q(view, 2131362771);
                                             if (thirdLabelView != null) {
                                                id = 2131362773;
                                                TitledLabelView fourthLabelView = (TitledLabelView) a_2.q(view, 2131362773);
                                                if (fourthLabelView != null) {
                                                   id = 2131362776;
                                                   // Another uncast presence check, like the one under
                                                   // 2131362767.
                                                   if (a_2.q(view, 2131362776) != null) {
                                                      id = 2131362777;
                                                      if ((LinearLayout) a_2.q(view, 2131362777) != null) {
                                                         id = 2131362780;
                                                         if ((AppTextView) a_2.q(view, 2131362780) != null) {
                                                            id = 2131362781;
                                                            AppTextView thirdTextView = (AppTextView) a_2.q(view, 2131362781);
                                                            if (thirdTextView != null) {
                                                               id = 2131362785;
                                                               // Required here though not stored; onViewReady looks
                                                               // it up again by the same id to set the e-mail.
                                                               if ((TitledLabelView) a_2.q(view, 2131362785) != null) {
                                                                  id = 2131362786;
                                                                  if ((ImageView) a_2.q(view, 2131362786) != null) {
                                                                     id = 2131362788;
                                                                     if ((LottieAnimationView) a_2.q(view, 2131362788) != null) {
                                                                        id = 2131362791;
                                                                        TitledLabelView fifthLabelView = (TitledLabelView) a_2.q(view, 2131362791);
                                                                        if (fifthLabelView != null) {
                                                                           id = 2131362792;
                                                                           AppProgressButton button = (AppProgressButton) a_2.q(view, 2131362792);
                                                                           if (button != null) {
                                                                              id = 2131362793;
                                                                              AppTextView fourthTextView = (AppTextView) a_2.q(view, 2131362793);
                                                                              if (fourthTextView != null) {
                                                                                 id = 2131362795;
                                                                                 CircleIndicatorView indicatorView = (CircleIndicatorView) a_2.q(view, 2131362795);
                                                                                 if (indicatorView != null) {
                                                                                    id = 2131362796;
                                                                                    if ((AppTextView) a_2.q(view, 2131362796) != null) {
                                                                                       id = 2131362797;
                                                                                       AppTextView fifthTextView = (AppTextView) a_2.q(view, 2131362797);
                                                                                       if (fifthTextView != null) {
                                                                                          id = 2131362798;
                                                                                          TitledLabelView sixthLabelView = (TitledLabelView) a_2.q(view, 2131362798);
                                                                                          if (sixthLabelView != null) {
                                                                                             id = 2131362799;
                                                                                             TitledLabelView seventhLabelView = (TitledLabelView) a_2.q(view, 2131362799);
                                                                                             if (seventhLabelView != null) {
                                                                                                id = 2131362802;
                                                                                                TitledLabelView eighthLabelView = (TitledLabelView) a_2.q(view, 2131362802);
                                                                                                if (eighthLabelView != null) {
                                                                                                   id = 2131362803;
                                                                                                   if ((LinearLayout) a_2.q(view, 2131362803) != null) {
                                                                                                      id = 2131362806;
                                                                                                      // The last lookup; only after it succeeds is the
                                                                                                      // binding built.
                                                                                                      if (a_2.q(view, 2131362806) != null) {
                                                                                                         // The root must itself be a CoordinatorLayout, or
                                                                                                         // this cast throws ClassCastException.
                                                                                                         CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                         // Nineteen of the looked-up views go in
                                                                                                         // positionally, so the argument order must match
                                                                                                         // ScreenViewBinding's constructor, or same-typed
                                                                                                         // views such as the TitledLabelViews would land in
                                                                                                         // the wrong slots.
                                                                                                         this.binding = new ScreenViewBinding(recyclerView, textView, layout, labelView,
                                                                                                               avatarView, backView, secondLabelView, secondTextView, thirdLabelView,
                                                                                                               fourthLabelView, thirdTextView, fifthLabelView, button, fourthTextView,
                                                                                                               indicatorView, fifthTextView, sixthLabelView, seventhLabelView, eighthLabelView);
                                                                                                         // binding is assigned before super.onViewCreated, so
                                                                                                         // anything the base class runs from there can
                                                                                                         // already read it.
                                                                                                         super.onViewCreated(view, bundle);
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
            }
         }
      }

      // Reached only when a lookup returned null, and id still holds that lookup's id. For
      // example, a missing ImageView under 2131362761 reports that id's resource name.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      // Failing here means the view is never used with binding left unset.
      throw new NullPointerException(message);
   }

   @Override
   public final int getLayoutId() {
      // The layout id given to BaseFragment; that layout must contain every id that onViewCreated
      // requires.
      return 2131558595;
   }
}
