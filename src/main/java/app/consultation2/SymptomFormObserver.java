/*
 * Updates the consultation tab screen from three LiveData streams, with the type fixed at
 * construction choosing which one. The load state drives the refresh spinner, the indicator, the
 * error text and a one-time entry animation. The selected tab decides which of three buttons is
 * marked selected. The item list feeds the RecyclerView adapter and the empty-list text. Every
 * branch reads owner.binding again before each use and throws if it is unset, so an instance must
 * only receive values while the owner's view binding exists.
 */
package app.consultation2;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import K3.ItemAdapter;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the load state (0), the selected tab (1) and otherwise the item list of the tab screen.
 */
public final class SymptomFormObserver implements Observer {
   /**
    * Fixed at construction: 0 and 1 pick their own cases, and any other value is treated as the
    * item list.
    */
   public final int type;
   public final ConsultationTabFragment owner;

   public SymptomFormObserver(ConsultationTabFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
         case 0: {
            TaggedEvent event = (TaggedEvent) value;
            ConsultationTabFragment owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ListScreenViewBinding binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Any new load state ends a pull-to-refresh, whatever kind of event it is.
            binding.refreshLayout.setRefreshing(false);
            binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((LinearIndicatorView) binding.bannerView).updateIndicatorState(event);
            String message = "";
            // LoadingState clears the text. An ErrorEvent changes it only when its tag equals 110,
            // and other events fall through without touching it.
            if (event instanceof LoadingState) {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.titleText.setText("");
            } else if (event instanceof ErrorEvent) {
               if (Intrinsics.areEqual(event.tag, 110)) {
                  binding = owner.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // Tab values 1, 2 and 3 each pick their own string; a null tab or any other
                  // value leaves message empty, so the text is cleared.
                  Integer tab = (Integer) owner.getConsultationVm().selectedTab.getValue();
                  if (tab != null && tab == 1) {
                     message = owner.getString(2131886650);
                  } else if (tab != null && tab == 2) {
                     message = owner.getString(2131886649);
                  } else if (tab != null && tab == 3) {
                     message = owner.getString(2131886645);
                  }
                  binding.titleText.setText(message);
               }
            } else if (!(event instanceof IdleEvent)) {
               // Message events leave the text unchanged.
               if (event instanceof MessageEvent) {
               }
            }

            // The first ErrorEvent animates the screen in once.
            if (event instanceof ErrorEvent && !owner.pendingUpdate) {
               // Set before animating so that later ErrorEvents skip this block. The flag lives on
               // the owner, so once set it stays set for that fragment object.
               owner.pendingUpdate = true;
               // One Animation instance is loaded and started on all four views, so they move
               // together.
               Animation animation = AnimationUtils.loadAnimation(owner.getContext(), 2130772002);
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.overlayView.startAnimation(animation);
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.ratingBar).startAnimation(animation);
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.searchView).startAnimation(animation);
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.headerImage).startAnimation(animation);
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // The footer is made visible together with the animated views.
               UiHelpers.makeVisible((ConstraintLayout) binding.footerView);
            }
            return;
         }
         case 1: {
            Integer tab = (Integer) value;
            ConsultationTabFragment owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // All three buttons are deselected first, so at most one ends up selected. Tab 2
            // leaves only searchView selected, and a null or out-of-range tab leaves none
            // selected.
            ListScreenViewBinding binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialButton) binding.ratingBar).setSelected(false);
            binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialButton) binding.searchView).setSelected(false);
            binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialButton) binding.headerImage).setSelected(false);
            if (tab != null && tab == 1) {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.ratingBar).setSelected(true);
            } else if (tab != null && tab == 2) {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.searchView).setSelected(true);
            } else if (tab != null && tab == 3) {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialButton) binding.headerImage).setSelected(true);
            }
            return;
         }
         default: {
            List items = (List) value;
            ConsultationTabFragment owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ListScreenViewBinding binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // With no adapter attached, the list is not passed on, though the text below is still
            // updated from it.
            ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
            if (adapter != null) {
               // A null list throws here when an adapter is present.
               Intrinsics.checkNotNull(items);
               adapter.setItems(items);
            }

            String message = "";
            // An empty list shows the same tab-specific message as an ErrorEvent tagged 110 in
            // case 0, and a non-empty list clears the text.
            if (items.isEmpty()) {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Integer tab = (Integer) owner.getConsultationVm().selectedTab.getValue();
               if (tab != null && tab == 1) {
                  message = owner.getString(2131886650);
               } else if (tab != null && tab == 2) {
                  message = owner.getString(2131886649);
               } else if (tab != null && tab == 3) {
                  message = owner.getString(2131886645);
               }
               binding.titleText.setText(message);
            } else {
               binding = owner.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.titleText.setText("");
            }
            return;
         }
      }
   }
}
