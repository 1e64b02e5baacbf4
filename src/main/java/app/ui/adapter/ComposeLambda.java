/*
 * Packs the restart callback of twelve-plus composables into one Function2. A constructor captures
 * three arguments and the caller's changed flags, and invoke, called again with a composer,
 * re-runs the composable chosen by kind. The three Object fields are cast in each case to the
 * types its target expects, so the field a constructor fills must match the slot that case reads.
 * Two extra constructors fix kind at 5 and 10 and place their arguments in the slots those cases
 * read.
 */
package app.ui.adapter;

import java.util.List;

import app.clinic.compose.CreateConsultationCallbacks;
import app.clinic.compose.EditConsultationCallbacks;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Restart block shared by several composables; kind selects the one that is invoked again.
public final class ComposeLambda extends Lambda implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 to 11 have their own case, and any other value falls
    * to the default branch.
    */
   public final int kind;
   public final Object resultIndex;
   public final Object resultTitle;
   public final Object resultArray;
   /**
    * Flags from the composable's first call. Each restart passes them on after adjusting them.
    */
   public final int changed;

   public ComposeLambda(int changed, int kind, Object resultIndex, Object resultTitle, Object resultArray) {
      // Arity 2 matches invoke, which receives the composer first and a flags object second; only
      // the composer is read.
      super(2);
      this.kind = kind;
      this.resultIndex = resultIndex;
      this.resultTitle = resultTitle;
      this.resultArray = resultArray;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      P.o_2 $composer = (P.o_2)composerArg;
      int $changed;
      switch (this.kind) {
         case 0:
            // Every case except 5 ORs 1 into the stored flags before passing them through P.d_2.T.
            // For example, stored flags 6 enter P.d_2.T as 7.
            $changed = P.d_2.T(this.changed | 1);
            // The three fields are passed in field order, with the composer and the adjusted flags
            // last, as in most cases below.
            CompositionLocals.provide((B0.r0_2)this.resultIndex, (LocalValues)this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 1:
            $changed = P.d_2.T(this.changed | 1);
            ((D.L_2)this.resultIndex).e(this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 2:
            $changed = P.d_2.T(this.changed | 1);
            G.V_2.e((c0.o_2)this.resultIndex, (K.p0_2)this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 3:
            $changed = P.d_2.T(this.changed | 1);
            K.c0_2.a((K.o_2)this.resultIndex, (c0.c_2)this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 4:
            $changed = P.d_2.T(this.changed | 1);
            // Here resultArray is cast to y7.f_2 rather than X.a_2, so a kind-4 instance must
            // carry that type in its third slot.
            L.L_2.g((L.n1_2)this.resultIndex, (c0.o_2)this.resultTitle, (y7.f_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 5:
            // The default bit is set after the flags are updated here.
            $changed = P.d_2.T(this.changed) | 1;
            ((X.a_2)this.resultArray).c(this.resultIndex, this.resultTitle, $composer, $changed);
            return Unit.INSTANCE;
         case 6:
            $changed = P.d_2.T(this.changed | 1);
            ((Z.h_2)this.resultIndex).e(this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 7:
            $changed = P.d_2.T(this.changed | 1);
            // The view model comes from resultIndex, and both callback arguments come from
            // resultTitle and resultArray, cast to the same type.
            ViewUtils.showCreateConsultation((CreateConsultationV2ViewModel)this.resultIndex, (CreateConsultationCallbacks)this.resultTitle, (CreateConsultationCallbacks)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 8:
            $changed = P.d_2.T(this.changed | 1);
            ViewUtils.showEditConsultation((EditConsultationV2ViewModel)this.resultIndex, (EditConsultationCallbacks)this.resultTitle, (EditConsultationCallbacks)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 9:
            $changed = P.d_2.T(this.changed | 1);
            ViewUtils.showConsultationItems((I7.b_2)this.resultIndex, (y7.c_2)this.resultTitle, (c0.o_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         case 10:
            $changed = P.d_2.T(this.changed | 1);
            // resultArray is passed before resultTitle here, matching the kind-10 constructor,
            // which stores the content in resultArray and the modifier in resultTitle.
            UiHelpers.showChipGroup((List)this.resultIndex, (X.a_2)this.resultArray, (c0.o_2)this.resultTitle, $composer, $changed);
            return Unit.INSTANCE;
         case 11:
            $changed = P.d_2.T(this.changed | 1);
            y.r_2.a((y.c_2)this.resultIndex, (c0.o_2)this.resultTitle, (X.a_2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
         default:
            $changed = P.d_2.T(this.changed | 1);
            // Any kind outside 0 to 11 lands here, so an unknown kind runs z0.S_2.c with these
            // casts instead of being rejected.
            z0.S_2.c((z0.V_2)this.resultIndex, (c0.o_2)this.resultTitle, (Function2)this.resultArray, $composer, $changed);
            return Unit.INSTANCE;
      }
   }

   /**
    * Builds a kind-5 block: the content whose c method is re-invoked goes into resultArray, and
    * the other two values are passed to it unchanged.
    */
   public ComposeLambda(X.a_2 content, Object resultIndex, Object resultTitle, int changed) {
      super(2);
      this.kind = 5;
      this.resultArray = content;
      this.resultIndex = resultIndex;
      this.resultTitle = resultTitle;
      this.changed = changed;
   }

   /**
    * Builds a kind-10 block for UiHelpers.showChipGroup, placing the chips, content and modifier
    * in the crossed slots that case 10 reads back.
    */
   public ComposeLambda(List chips, X.a_2 content, c0.o_2 modifier, int changed) {
      super(2);
      this.kind = 10;
      this.resultIndex = chips;
      this.resultArray = content;
      this.resultTitle = modifier;
      this.changed = changed;
   }
}
