/*
 * Dialog form where the user picks a symptom, a state for it and a duration from bottom sheets,
 * then submits them as one AttachmentItem to the listener given at construction. Hilt wiring
 * (wrapped context, a lazily built component, a one-time component cast) runs from onAttach and
 * getContext, and onViewCreated binds the layout's views before the base class continues.
 * Selections live in a ConsultationSymptomVM reached through viewModelDelegate. onClick opens a
 * SymptomBottomSheet per field with a SheetSelectionHandler that writes the pick back to the view
 * model, and submit checks the three selections in order.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import app.binding.LoginBinding;
import app.consultation.ArticleAuthor;
import app.consultation.model.AttachmentItem;
import app.consultation.model.DurationUi;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.injection.LoadingState;
import app.injection.TaggedEvent;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import androidx.lifecycle.ViewModelLazy;
import kotlin.collections.CollectionsKt;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SymptomFormFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Context wrapped for Hilt, built by initWrappedContext and returned from getContext in place
    * of the plain fragment context.
    */
   public ContextWrapper wrappedContext;
   /**
    * Read by getContext together with super's context; initWrappedContext sets it to false
    * whenever it builds the wrapper.
    */
   public boolean contextAttached;
   /**
    * Volatile so that the double-checked locking in generatedComponent publishes a fully built
    * manager to every thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Assigned only in onViewCreated; each method that reads it throws an uninitialized-property
    * exception while it is still null.
    */
   public LoginBinding binding;
   public final Object componentLock;
   /**
    * Makes the component cast in onAttach run once, even when both onAttach overloads are called.
    */
   public boolean injected;
   /**
    * Receives the combined result on a successful submit, just before the dialog dismisses itself.
    */
   public final ChatActionHandler resultListener;
   /**
    * The ConsultationSymptomVM is created on the first getValue, so nothing is built until
    * getViewModel is first called.
    */
   public final ViewModelLazy viewModelDelegate;

   public SymptomFormFragment(ChatActionHandler resultListener) {
      super(2131558467);
      this.setConfig(new PopupOptions(false, 27));
      this.componentLock = new Object();
      this.injected = false;
      this.resultListener = resultListener;
      // ownerLazy is shared by the two store lambdas and the factory provider, so all three
      // resolve the same owner object. ViewModelFactoryProvider type 0 treats that object as the
      // ViewModelStoreOwner whose default factory it prefers.
      SymptomActionLambda ownerProducer = new SymptomActionLambda(this, 3);
      Lazy ownerLazy = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 2));
      this.viewModelDelegate = UiHelpers.createViewModelLazy(
         this, Reflection.getOrCreateKotlinClass(ConsultationSymptomVM.class), new OwnerStoreLambda(ownerLazy, 1), new OwnerStoreLambda(ownerLazy, 2), new ViewModelFactoryProvider(this, ownerLazy, 0)
      );
   }

   public final ConsultationSymptomVM getViewModel() {
      return (ConsultationSymptomVM) this.viewModelDelegate.getValue();
   }

   /**
    * Builds the wrapper only on the first call; later calls keep the existing one.
    */
   public final void initWrappedContext() {
      if (this.wrappedContext == null) {
         Context context = super.getContext();
         this.wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextAttached = false;
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked test skips synchronizing once the manager exists. The second test inside the
      // lock stops two threads that both saw null from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, super has no context, and this returns null rather than wrapping a null
      // context.
      if (super.getContext() == null && !this.contextAttached) {
         return null;
      }
      this.initWrappedContext();
      return this.wrappedContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModelFactoryProvider falls back to this method when the store owner offers no default
      // factory, so this CoroutineUtils wrapping also applies there.
      return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onFirstViewCreated() {
      // Registers this fragment as the click handler for the submit button and for both the layout
      // and the input of each field, so onClick sees any of those view IDs.
      LoginBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((MaterialButton) binding.submitButton).setOnClickListener(this);
      ((TextInputLayout) binding.symptomLayout).setOnClickListener(this);
      ((TextInputEditText) binding.symptomInput).setOnClickListener(this);
      ((TextInputLayout) binding.stateLayout).setOnClickListener(this);
      ((TextInputEditText) binding.stateInput).setOnClickListener(this);
      ((TextInputLayout) binding.durationLayout).setOnClickListener(this);
      ((TextInputEditText) binding.durationInput).setOnClickListener(this);
      // Each field's indicator gets its own callback, told apart by the type number.
      SymptomActionLambda symptomCallback = new SymptomActionLambda(this, 0);
      ((CircleIndicatorView) binding.symptomIndicator).setCallback(symptomCallback);
      SymptomActionLambda stateCallback = new SymptomActionLambda(this, 1);
      ((CircleIndicatorView) binding.stateIndicator).setCallback(stateCallback);
      SymptomActionLambda durationCallback = new SymptomActionLambda(this, 2);
      ((CircleIndicatorView) binding.durationIndicator).setCallback(durationCallback);
   }

   @Override
   public final void onAfterCreate() {
      // Six observers, one per LiveData, tied to this fragment's lifecycle; BindingObserver types
      // 0 to 2 follow the load states and 3 to 5 follow the selections.
      this.getViewModel().symptomsLoadState.observe(this, new BindingObserver(this, 0));
      this.getViewModel().statesLoadState.observe(this, new BindingObserver(this, 1));
      this.getViewModel().durationsLoadState.observe(this, new BindingObserver(this, 2));
      this.getViewModel().selectedSymptom.observe(this, new BindingObserver(this, 3));
      this.getViewModel().selectedState.observe(this, new BindingObserver(this, 4));
      this.getViewModel().selectedDuration.observe(this, new BindingObserver(this, 5));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapped = this.wrappedContext;
      // The first attach passes, as does a second attach to the same activity. Attaching to an
      // activity other than the one behind the existing wrapper fails this check.
      ViewUtils.checkState(wrapped == null || FragmentComponentManager.findActivity(wrapped) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initWrappedContext();
      // The generated component is cast to ConsultationSymptomFragmentInjector, which throws
      // ClassCastException if the component does not implement it; the injected flag limits this
      // to once.
      if (!this.injected) {
         this.injected = true;
         ((ConsultationSymptomFragmentInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Same one-time setup as the Activity overload, without the check for a different activity.
      super.onAttach(context);
      this.initWrappedContext();
      if (!this.injected) {
         this.injected = true;
         ((ConsultationSymptomFragmentInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final void onBeforeCreate() {
      // Symptoms and durations are requested up front. States depend on the chosen symptom, so
      // SheetSelectionHandler or a tap on the state field requests them.
      this.getViewModel().loadSymptoms();
      this.getViewModel().loadDurations();
   }

   @Override
   public final void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      Bundle bundle = new Bundle();
      // The IDs tested here are the ones onViewCreated binds to each field's layout and input and
      // to the submit button, so tapping either part of a field opens the same sheet.
      int id = v.getId();
      // Stays null while the source list is not loaded, and the sheet then receives a null list
      // argument.
      String listJson = null;
      if (id == 2131363003 || id == 2131363006) {
         // Symptom field: choose from the loaded symptoms.
         bundle.putString("title", this.getString(2131886204));
         List symptoms = (List) this.getViewModel().symptoms.getValue();
         bundle.putString("list", symptoms != null ? UiHelpers.toJsonString(symptoms) : listJson);
         SymptomBottomSheet sheet = new SymptomBottomSheet();
         sheet.setArguments(bundle);
         sheet.listener = new SheetSelectionHandler(this, 0);
         sheet.show(this.getChildFragmentManager(), "btm");
      } else if (id == 2131363012 || id == 2131363015) {
         // State field: needs a symptom and its loaded states first.
         if (this.getViewModel().selectedSymptom.getValue() == null) {
            // The single-space error marks the symptom field as in error with no visible wording;
            // the explanation goes to a Snackbar shown for 4000 ms instead.
            LoginBinding binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputLayout) binding.symptomLayout).setError(" ");
            View view = this.getView();
            if (view != null) {
               Snackbar.make(view, view.getResources().getText(2131886536), 4000).show();
            }

            return;
         }

         // Once a symptom exists, this clears the error an earlier tap may have left on the
         // symptom field.
         LoginBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((TextInputLayout) binding.symptomLayout).setError("");
         TaggedEvent statesState = (TaggedEvent) this.getViewModel().statesLoadState.getValue();
         // No load state yet, or a load still running, means the states are not ready, so a long
         // toast is shown and no sheet opens.
         if (statesState == null || statesState instanceof LoadingState) {
            Toast.makeText(this.getContext(), 2131886547, 1).show();
            return;
         }

         Collection states = (Collection) this.getViewModel().states.getValue();
         // If loading has finished but the list is missing or empty, no sheet opens on this tap;
         // the selected symptom's details are requested again instead.
         if (states != null && !states.isEmpty()) {
            bundle.putString("title", this.getString(2131886808));
            List stateList = (List) this.getViewModel().states.getValue();
            bundle.putString("list", stateList != null ? UiHelpers.toJsonString(stateList) : listJson);
            SymptomBottomSheet sheet = new SymptomBottomSheet();
            sheet.setArguments(bundle);
            sheet.listener = new SheetSelectionHandler(this, 1);
            sheet.show(this.getChildFragmentManager(), "btm");
         } else {
            ConsultationSymptomVM viewModel = this.getViewModel();
            AttachmentItem symptom = (AttachmentItem) this.getViewModel().selectedSymptom.getValue();
            viewModel.loadSymptomDetails(UiHelpers.stringOrDefault(symptom != null ? symptom.id : listJson, ""));
         }
      } else if (id == 2131363007 || id == 2131363010) {
         // Duration field: durations are shown as sheet items.
         bundle.putString("title", this.getString(2131886380));
         Iterable durations = (List) this.getViewModel().durations.getValue();
         if (durations != null) {
            // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 for an
            // iterable that is not a collection.
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(durations, 10));
            for (DurationUi duration : (Iterable<DurationUi>) durations) {
               // Wraps each duration so the shared sheet can list it, with the names in the first
               // two slots and the rest null; SheetSelectionHandler type 2 reads the id and names
               // back. For example, DurationUi(d1, ar, en) becomes AttachmentItem(d1,
               // ArticleAuthor(ar, en, null, null, null)).
               ArticleAuthor details = new ArticleAuthor(duration.nameAr, duration.nameEn, null, null, null);
               items.add(new AttachmentItem(duration.id, details));
            }
            listJson = UiHelpers.toJsonString(items);
         }

         bundle.putString("list", listJson);
         SymptomBottomSheet sheet = new SymptomBottomSheet();
         sheet.setArguments(bundle);
         sheet.listener = new SheetSelectionHandler(this, 2);
         sheet.show(this.getChildFragmentManager(), "btm");
      } else if (id == 2131363016) {
         // All three errors are cleared first, so after this tap at most one field shows an error:
         // the first one that is missing.
         LoginBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((TextInputLayout) binding.symptomLayout).setError("");
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((TextInputLayout) binding.stateLayout).setError("");
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((TextInputLayout) binding.durationLayout).setError("");
         AttachmentItem state = (AttachmentItem) this.getViewModel().selectedState.getValue();
         DurationUi duration = (DurationUi) this.getViewModel().selectedDuration.getValue();
         // Checks run symptom, then state, then duration, and stop at the first gap. With a
         // symptom and a duration but no state, only the state field gets an error and nothing is
         // sent.
         if (this.getViewModel().selectedSymptom.getValue() == null) {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputLayout) binding.symptomLayout).setError(this.getString(2131886536));
            return;
         }

         if (state == null) {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String message = this.getString(2131886523);
            ((TextInputLayout) binding.stateLayout).setError(message);
            return;
         }

         if (duration == null) {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String message = this.getString(2131886522);
            ((TextInputLayout) binding.durationLayout).setError(message);
            return;
         }

         // Hand the chosen state back with the chosen duration attached.
         ArticleAuthor details = state.symptom;
         // The result keeps the state's id, names, category and sub-category and places the duration in the
         // third slot. The symptom itself is not part of the result.
         String nameAr = details.nameAr;
         String descriptionAr = details.catId;
         String descriptionEn = details.subCatId;
         String nameEn = details.nameEn;
         ArticleAuthor withDuration = new ArticleAuthor(nameAr, nameEn, duration, descriptionAr, descriptionEn);
         AttachmentItem result = new AttachmentItem(state.id, withDuration);
         // The listener runs before dismiss, while the dialog is still showing.
         this.resultListener.invoke(result);
         this.dismiss();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned around the Hilt wrapper context, so views inflated through it get
      // that context instead of the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Binds the layout's views, failing on the first missing ID.
      int missingId = 2131363003;
      // Each missingId assignment comes before its lookup, so the thrown message names the view
      // that was absent. The four AppTextView lookups only have to succeed; those views are not
      // stored in the binding.
      TextInputLayout symptomLayout = (TextInputLayout) a_2.q(view, 2131363003);
      if (symptomLayout != null) {
         missingId = 2131363004;
         CircleIndicatorView symptomIndicator = (CircleIndicatorView) a_2.q(view, 2131363004);
         if (symptomIndicator != null) {
            missingId = 2131363005;
            if ((AppTextView) a_2.q(view, 2131363005) != null) {
               missingId = 2131363006;
               TextInputEditText symptomInput = (TextInputEditText) a_2.q(view, 2131363006);
               if (symptomInput != null) {
                  missingId = 2131363007;
                  TextInputLayout durationLayout = (TextInputLayout) a_2.q(view, 2131363007);
                  if (durationLayout != null) {
                     missingId = 2131363008;
                     CircleIndicatorView durationIndicator = (CircleIndicatorView) a_2.q(view, 2131363008);
                     if (durationIndicator != null) {
                        missingId = 2131363009;
                        if ((AppTextView) a_2.q(view, 2131363009) != null) {
                           missingId = 2131363010;
                           TextInputEditText durationInput = (TextInputEditText) a_2.q(view, 2131363010);
                           if (durationInput != null) {
                              missingId = 2131363012;
                              TextInputLayout stateLayout = (TextInputLayout) a_2.q(view, 2131363012);
                              if (stateLayout != null) {
                                 missingId = 2131363013;
                                 CircleIndicatorView stateIndicator = (CircleIndicatorView) a_2.q(view, 2131363013);
                                 if (stateIndicator != null) {
                                    missingId = 2131363014;
                                    if ((AppTextView) a_2.q(view, 2131363014) != null) {
                                       missingId = 2131363015;
                                       TextInputEditText stateInput = (TextInputEditText) a_2.q(view, 2131363015);
                                       if (stateInput != null) {
                                          missingId = 2131363016;
                                          MaterialButton submitButton = (MaterialButton) a_2.q(view, 2131363016);
                                          if (submitButton != null) {
                                             missingId = 2131363017;
                                             if ((AppTextView) a_2.q(view, 2131363017) != null) {
                                                // The root view itself must be a CardView, or this
                                                // cast throws ClassCastException.
                                                CardView root = (CardView) view;
                                                this.binding = new LoginBinding(symptomLayout, symptomIndicator, symptomInput, durationLayout,
                                                   durationIndicator, durationInput, stateLayout, stateIndicator, stateInput, submitButton);
                                                // The binding is assigned before the base
                                                // onViewCreated runs, so anything that call triggers
                                                // can already read it.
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

      // getResourceName turns the recorded ID into its resource name for the message.
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }
}
