/*
 * Turns the chat input's thumb into a swipe-to-send control. ACTION_DOWN records where the thumb
 * and finger start, but only when the touch lands on the thumb, and ACTION_MOVE drags the thumb by
 * the finger's raw offset within the track. On ACTION_UP the thumb either animates back to the
 * start or, once near the track's end and online, the typed message, consultation id and owner
 * check go to a save job on the view model. startX and startRawX are shared boxes that carry the
 * start positions from the down event to later events.
 */
package app.consultation2;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;

import java.util.Objects;

import app.auth.SignInManager;
import app.ui.binding.ChatInputBinding;
import app.consultation.model.ConsultationDetailUi;
import app.read.options.ViewUtils;
import app.consultation.ConsultationUi;
import app.consultation.model.UserModel;
import refs.FloatBox;
import app.tasks.ConsultationSaveJobKt;
import session.Authentication;
import app.ui.util.UiHelpers;

public final class SwipeTouchListener implements View.OnTouchListener {
   public final ChatInputBinding inputBinding;
   public final FloatBox startX;
   public final FloatBox startRawX;
   public final ConsultFragment fragment;

   public SwipeTouchListener(ChatInputBinding inputBinding, FloatBox startX, FloatBox startRawX, ConsultFragment fragment) {
      this.inputBinding = inputBinding;
      this.startX = startX;
      this.startRawX = startRawX;
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ChatInputBinding inputBinding = this.inputBinding;
      FloatBox startX = this.startX;
      FloatBox startRawX = this.startRawX;
      ConsultFragment fragment = this.fragment;
      int actionMasked = event.getActionMasked();
      View swipeThumb = inputBinding.swipeThumb;
      boolean handled = true;
      if (actionMasked != MotionEvent.ACTION_DOWN) {
         if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
               // drag the thumb only while the finger stays inside the track
               float rawX = event.getRawX();
               // Example: thumb starts at 10 with the finger at raw 100; a move to raw 160 sets
               // the thumb to 160 - 100 + 10 = 70, provided 160 lies past the track's x and at
               // least 20 short of its right end.
               if (!(rawX <= fragment.binding.swipeTrack.getX())) {
                  float currentRawX = event.getRawX();
                  float trackX = fragment.binding.swipeTrack.getX();
                  if (!(currentRawX >= trackX + fragment.binding.swipeTrack.getWidth() - 20)) {
                     float thumbStartX = startX.value;
                     swipeThumb.setX(event.getRawX() - startRawX.value + thumbStartX);
                  }
               }
            }
         } else if (swipeThumb.getX() + swipeThumb.getWidth() + 20.0F < inputBinding.swipeTrack.getWidth()) {
            // not swiped to the end: move the thumb back
            swipeThumb.animate().x(0.0F).start();
         } else if (util.TaskExtKt.isOnline(fragment.requireContext())) {
            // Release with the thumb's right edge within 20 of the track width, e.g. width 500,
            // thumb 80 at x 400 gives 500, which is not below 500, so the send path runs; at x 380
            // it gives 480 and the thumb snaps back.
            DetailConsultationVM viewModel = fragment.getViewModel();
            String message = UiHelpers.stringOrDefault(fragment.getMessageText(), "");
            LiveData detailData = fragment.getViewModel().detail;
            ConsultationUi consultation;
            ConsultationDetailUi detail;
            String consultationId;
            // Any null among the detail LiveData, its value or its model leaves the id null.
            if (detailData != null && (detail = (ConsultationDetailUi) detailData.getValue()) != null && (consultation = detail.model) != null) {
               consultationId = consultation.id;
            } else {
               consultationId = null;
            }
            String consultationIdText = UiHelpers.stringOrDefault(consultationId, "");
            LiveData ownerData = fragment.getViewModel().detail;
            ConsultationUi ownerConsultation;
            ConsultationDetailUi ownerDetail;
            String ownerId;
            if (ownerData != null && (ownerDetail = (ConsultationDetailUi) ownerData.getValue()) != null && (ownerConsultation = ownerDetail.model) != null) {
               ownerId = ownerConsultation.userId;
            } else {
               ownerId = null;
            }
            // An empty message sends nothing.
            if (!UiHelpers.isEmptyOrNullString(message)) {
               String userId = SignInManager.currentUserId();
               UserModel user = Authentication.getUser(viewModel.getBaseApplication());
               // Objects.equals also counts two null ids as equal, so isOwner is true when both
               // are missing.
               boolean isOwner = Objects.equals(ownerId, userId);
               if (!UiHelpers.isEmptyOrNullString(userId) && !UiHelpers.isEmptyOrNullString(consultationIdText)) {
                  // The lambda hands every collected value to consultationSaveJob on the view
                  // model.
                  android.support.v4.media.session.a_2.x(viewModel, (scope, continuation) -> ConsultationSaveJobKt.consultationSaveJob(viewModel, consultationIdText, isOwner, message, user, userId, (kotlin.coroutines.Continuation) continuation));
               } else {
                  // A missing user id or consultation id posts a resource string to the view
                  // model's message instead of saving.
                  viewModel.message.setValue(viewModel.getResString(2131886785));
               }
            }
         }
      } else if (!(event.getX() < swipeThumb.getX()) && !(event.getX() > swipeThumb.getX() + swipeThumb.getWidth()) && !(event.getY() < swipeThumb.getY())
              && !(event.getY() > swipeThumb.getY() + swipeThumb.getHeight())) {
         // touch started on the thumb: remember where the drag began
         startX.value = swipeThumb.getX();
         startRawX.value = event.getRawX();
      } else {
         // A down event off the thumb is not handled, so it goes on to the view's own handling.
         ViewUtils.log("--------out of bound of swipe view", "mud");
         handled = false;
      }
      return handled;
   }
}
