package app.consultation2;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 0 reloads the consultations, 1 returns the fragment, otherwise its activity or the fragment itself.
 */
public final class FragmentAccessor extends Lambda implements Function0 {
   public final int type;
   public final ConsultationTabFragment owner;

   public FragmentAccessor(ConsultationTabFragment owner, int type) {
      super(0);
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            // Type 0 reloads the tab's consultations and returns Unit.
            this.owner.getConsultationVm().reload();
            return Unit.INSTANCE;
         case 1:
            return this.owner;
         default: {
            ConsultationTabFragment owner = this.owner;
            // Any type other than 0 or 1 returns the activity when attached, otherwise the
            // fragment, so the result is never null.
            FragmentActivity activity = owner.getActivity();
            return activity != null ? activity : owner;
         }
      }
   }
}
