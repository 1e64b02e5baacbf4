/*
 * Receives flow emissions and pushes them into a screen's state, with kind picking the handler and
 * resultIndex holding its target: a view model, a LiveData or a view binding. Result values are
 * mapped to UI states through AppUtils.Companion.mapResultToState, or stored raw, and written to
 * LiveData either directly or through android.support.v4.media.session.a_2.H. Two handlers apply
 * change lists to consultation lists in place, removing, then replacing, then adding, and then
 * recount the items with unread messages. One handler shows or hides a connection icon from a
 * Boolean.
 */
package app.ui.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.consultation.ConsultationUi;
import app.consultations.diff.ItemMatcher;
import app.injection.Result;
import app.injection.TaggedEvent;
import app.query.ModelChange;
import app.read.options.ViewUtils;
import app.tasks.DiffFilterFunction;
import app.ui.base.ConsumableEvent;
import app.ui.binding.ChatInputBinding;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.solletor.tabibipatients.ui.vm.LandingVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;
import com.google.firebase.firestore.DocumentChange;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

// Flow collector shared by several screens; kind selects the handler.
public final class StateCollector implements FlowCollector {
   /**
    * Chooses the branch in emit. Any kind other than 1 to 4 and 7 to 9 falls into the default
    * branch and is cast to LandingVM there.
    */
   public final int kind;
   /**
    * The handler's target. Each case casts it to the type that case needs, so a kind paired with
    * the wrong target throws ClassCastException on the first emission.
    */
   public final Object resultIndex;

   public StateCollector(Object resultIndex, int kind) {
      this.kind = kind;
      this.resultIndex = resultIndex;
   }

   @Override
   public final Object emit(Object value, Continuation $completion) {
      switch (this.kind) {
         /* Left out: no code of the app builds kind 0 (no StateCollector of kind 0 is made anywhere, and ScrollHolder, its target, is named by nothing else); it is no screen's observer or loader
         case 0: {
            // For kind 0 the emitted value must be a Number; it is stored as a float.
            float scale = ((Number)value).floatValue();
            ((ScrollHolder)this.resultIndex).state.set(scale);
            return Unit.INSTANCE;
         }
         */
         case 1: {
            // The result is mapped to a TaggedEvent, with null as the second argument, before it
            // is written to assignState.
            TaggedEvent state = AppUtils.Companion.mapResultToState((Result)value, null);
            android.support.v4.media.session.a_2.H(((ConsultationAssignToDoctorVM)this.resultIndex).assignState, state);
            return Unit.INSTANCE;
         }
         case 2: {
            Result result = (Result)value;
            // A failed result, or a success holding null, leaves pending and the unread count
            // untouched.
            if (result.isSuccess()) {
               Iterable changes = (List)result.getOrNull();
               if (changes != null) {
                  ArrayList removedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     // Changes are split by Firestore DocumentChange.Type. A change of any other
                     // type is simply skipped.
                     if (((ModelChange)change).changeType == DocumentChange.Type.REMOVED) {
                        removedChanges.add(change);
                     }
                  }

                  // collectionSizeOrDefault pre-sizes the list from the filtered list's size. The
                  // 10 is only a fallback for inputs that are not collections.
                  ArrayList removedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedChanges, 10));
                  for (Object change : removedChanges) {
                     removedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  ArrayList modifiedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     if (((ModelChange)change).changeType == DocumentChange.Type.MODIFIED) {
                        modifiedChanges.add(change);
                     }
                  }

                  ArrayList modifiedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiedChanges, 10));
                  for (Object change : modifiedChanges) {
                     modifiedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  ConsultationListVM viewModel = (ConsultationListVM)this.resultIndex;
                  ArrayList items = viewModel.pending;
                  // Edits run in the order removed, modified, added. ItemMatcher kinds 6 and 7
                  // carry the removed and modified models to match against, and each call also
                  // receives whether its list is empty.
                  ViewUtils.removeMatching(items, removedItems.isEmpty(), new ItemMatcher(6, removedItems));
                  ViewUtils.replaceMatching(items, modifiedItems.isEmpty(), new ItemMatcher(7, modifiedItems));
                  ArrayList addedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     if (((ModelChange)change).changeType == DocumentChange.Type.ADDED) {
                        addedChanges.add(change);
                     }
                  }

                  ArrayList addedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedChanges, 10));
                  for (Object change : addedChanges) {
                     addedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  // New models go in only after removals and replacements have changed pending.
                  ViewUtils.addItems(items, addedItems);
                  MutableLiveData patientMessageCount = viewModel.patientMessageCount;
                  // pending is read again after the edits, so the count reflects the updated list.
                  ArrayList currentItems = viewModel.pending;
                  ArrayList unreadItems = new ArrayList<>();
                  for (Object item : currentItems) {
                     Integer newMessages = ((ConsultationUi)item).newMessageFromPatient;
                     // A null counter counts as 0. For example, counters 2, null and 0 give one
                     // unread item, and 1 is posted.
                     if ((newMessages != null ? newMessages.intValue() : 0) > 0) {
                        unreadItems.add(item);
                     }
                  }

                  // Posts how many consultations have new patient messages, not the total number
                  // of messages.
                  android.support.v4.media.session.a_2.H(patientMessageCount, Integer.valueOf(unreadItems.size()));
               }
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Result result = (Result)value;
            // The raw Result is stored without mapping, unlike kinds 1, 7 and 8.
            android.support.v4.media.session.a_2.H(((DiscussDetailVM)this.resultIndex).detail, result);
            return Unit.INSTANCE;
         }
         case 4: {
            Result result = (Result)value;
            // Like kind 3, the raw Result is handed to the chat view model's state holder.
            android.support.v4.media.session.a_2.H(((MessageChatVM)this.resultIndex).getState(), result);
            return Unit.INSTANCE;
         }
         /* Left out: cases 5 and 6 are Compose internals (a text toolbar session's API 34 update, an interaction source's press/focus/hover set)
         case 5: {
            I.u_2 session = (I.u_2)this.resultIndex;
            // Runs only on API 34 and higher. On older versions the emission is ignored.
            if (Build.VERSION.SDK_INT >= 34) {
               I.j_2.a.a(session.u(), (View)session.g);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            A.h_2 interaction = (A.h_2)value;
            a0.p_2 interactions = (a0.p_2)this.resultIndex;
            // f_2, d_2 and k_2 add the interaction itself. g_2, e_2, l_2 and j_2 remove the object
            // held in their field a. Any other type is ignored.
            if (interaction instanceof A.f_2) {
               interactions.add(interaction);
            } else if (interaction instanceof A.g_2) {
               interactions.remove(((A.g_2)interaction).a);
            } else if (interaction instanceof A.d_2) {
               interactions.add(interaction);
            } else if (interaction instanceof A.e_2) {
               interactions.remove(((A.e_2)interaction).a);
            } else if (interaction instanceof A.k_2) {
               interactions.add(interaction);
            } else if (interaction instanceof A.l_2) {
               interactions.remove(((A.l_2)interaction).a);
            } else if (interaction instanceof A.j_2) {
               interactions.remove(((A.j_2)interaction).a);
            }

            return Unit.INSTANCE;
         }
         */
         case 7: {
            Result result = (Result)value;
            LiveData liveData = (LiveData)this.resultIndex;
            // Writes only when the target is a MutableLiveData. Any other LiveData is left unchanged.
            MutableLiveData mutableLiveData = liveData instanceof MutableLiveData ? (MutableLiveData) liveData : null;
            if (mutableLiveData != null) {
               // The mapped state is written bare. Kind 8 wraps the same state in a
               // ConsumableEvent instead.
               mutableLiveData.setValue(AppUtils.Companion.mapResultToState(result, null));
            }

            return Unit.INSTANCE;
         }
         case 8: {
            Result result = (Result)value;
            MutableLiveData liveData = (MutableLiveData)this.resultIndex;
            if (!(liveData instanceof MutableLiveData)) {
               liveData = null;
            }

            if (liveData != null) {
               // Wrapping the state in a ConsumableEvent lets observers tell a state that has
               // already been handled from a new one.
               liveData.setValue(new ConsumableEvent(AppUtils.Companion.mapResultToState(result, null)));
            }

            return Unit.INSTANCE;
         }
         case 9: {
            // The emission is unboxed to a boolean, so a null value throws NullPointerException
            // here.
            boolean online = (Boolean)value;
            String message = "status online:collect ----------------------" + online + "------------------------";
            System.out.println(message);
            ChatInputBinding binding = (ChatInputBinding)this.resultIndex;
            // Each emission sets the icon from the latest value only: true shows connectStatus,
            // false passes it to UiHelpers.setGone.
            if (online) {
               ImageView connectStatus = binding.connectStatus;
               UiHelpers.makeVisible(connectStatus);
            } else {
               ImageView connectStatus = binding.connectStatus;
               UiHelpers.setGone(connectStatus);
            }

            return Unit.INSTANCE;
         }
         default: {
            // Applies the same diff as kind 2 to LandingVM.consultationItems, using
            // DiffFilterFunction kinds 3 and 4 as matchers, and counts newMessageFromDoc into
            // doctorMessageCount.
            Result result = (Result)value;
            // Nothing changes unless the result succeeded and holds a non-null list.
            if (result.isSuccess()) {
               Iterable changes = (List)result.getOrNull();
               if (changes != null) {
                  ArrayList removedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     if (((ModelChange)change).changeType == DocumentChange.Type.REMOVED) {
                        removedChanges.add(change);
                     }
                  }

                  ArrayList removedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedChanges, 10));
                  for (Object change : removedChanges) {
                     removedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  ArrayList modifiedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     if (((ModelChange)change).changeType == DocumentChange.Type.MODIFIED) {
                        modifiedChanges.add(change);
                     }
                  }

                  ArrayList modifiedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiedChanges, 10));
                  for (Object change : modifiedChanges) {
                     modifiedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  LandingVM viewModel = (LandingVM)this.resultIndex;
                  ArrayList items = viewModel.consultationItems;
                  ViewUtils.removeMatching(items, removedItems.isEmpty(), new DiffFilterFunction(3, removedItems));
                  ViewUtils.replaceMatching(items, modifiedItems.isEmpty(), new DiffFilterFunction(4, modifiedItems));
                  ArrayList addedChanges = new ArrayList<>();
                  for (Object change : changes) {
                     if (((ModelChange)change).changeType == DocumentChange.Type.ADDED) {
                        addedChanges.add(change);
                     }
                  }

                  ArrayList addedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedChanges, 10));
                  for (Object change : addedChanges) {
                     addedItems.add((ConsultationUi)((ModelChange)change).model);
                  }

                  ViewUtils.addItems(items, addedItems);
                  MutableLiveData doctorMessageCount = viewModel.doctorMessageCount;
                  // The list is read after the edits, so the count covers items just added and
                  // excludes items just removed.
                  ArrayList currentItems = viewModel.consultationItems;
                  ArrayList unreadItems = new ArrayList<>();
                  for (Object item : currentItems) {
                     Integer newMessages = ((ConsultationUi)item).newMessageFromDoc;
                     // Counts items whose doctor-message counter is above 0, with null treated as
                     // 0. For example, counters 1, 3 and null post 2.
                     if ((newMessages != null ? newMessages.intValue() : 0) > 0) {
                        unreadItems.add(item);
                     }
                  }

                  android.support.v4.media.session.a_2.H(doctorMessageCount, Integer.valueOf(unreadItems.size()));
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
