/*
 * Turns what the user picked in a SymptomBottomSheet into the form's view model state, with the
 * type fixed at construction choosing which selection is updated. The fragment creates one for
 * each sheet it opens and sets it as that sheet's listener, so invoke receives the tapped item.
 */
package app.consultation2;

import android.support.v4.media.session.a_2;

import app.consultation.ArticleAuthor;
import app.consultation.model.AttachmentItem;
import app.consultation.model.DurationUi;

import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a bottom sheet selection to the form: 0 picks the symptom, 1 the state, otherwise the duration.
 */
public final class SheetSelectionHandler extends Lambda implements Function1 {
   public final int type;
   public final SymptomFormFragment fragment;

   public SheetSelectionHandler(SymptomFormFragment fragment, int type) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item) {
      switch (this.type) {
         case 0: {
            AttachmentItem symptom = (AttachmentItem) item;
            Intrinsics.checkNotNullParameter(symptom, "it");
            SymptomFormFragment fragment = this.fragment;
            a_2.H(fragment.getViewModel().selectedSymptom, symptom);
            // Picking a symptom also requests that symptom's details, which the state field
            // depends on before its sheet can open.
            fragment.getViewModel().loadSymptomDetails(symptom.id);
            return Unit.INSTANCE;
         }
         case 1: {
            AttachmentItem state = (AttachmentItem) item;
            Intrinsics.checkNotNullParameter(state, "it");
            a_2.H(this.fragment.getViewModel().selectedState, state);
            return Unit.INSTANCE;
         }
         default: {
            // Durations reach the sheet wrapped as AttachmentItem, with their names in the nested
            // details. This rebuilds a DurationUi from the item's id, nameAr and nameEn: an item
            // with id d1 and names ar and en gives DurationUi(d1, ar, en).
            AttachmentItem durationItem = (AttachmentItem) item;
            Intrinsics.checkNotNullParameter(durationItem, "it");
            ConsultationSymptomVM viewModel = this.fragment.getViewModel();
            ArticleAuthor details = durationItem.symptom;
            String nameAr = details.nameAr;
            String id = durationItem.id;
            String nameEn = details.nameEn;
            DurationUi duration = new DurationUi(id, nameAr, nameEn);
            a_2.H(viewModel.selectedDuration, duration);
            return Unit.INSTANCE;
         }
      }
   }
}
