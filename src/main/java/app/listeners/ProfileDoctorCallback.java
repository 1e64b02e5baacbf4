/*
 * Holds the callbacks that ProfileDoctorFragment gives to its LiveData observers and to its
 * ContainerActivity launch, with which choosing the branch. Branch 1 takes each profile Result and
 * updates the circle indicator from it. Through onSuccess it then lets branch 0 write the pending,
 * assigned and closed counts. Branch 3 passes each medals Result to branch 2 in the same way;
 * branch 2 fills the list adapter and toggles two views by list size. The default branch fills the
 * launch Intent, including the doctor as JSON. Every branch re-reads fragment.binding and throws
 * UninitializedPropertyAccessException if onViewCreated has not set it yet.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import K3.ItemAdapter;
import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.consultation.model.SnapshotItem;
import app.consultation.model.UserModel;
import app.injection.Result;
import app.injection.TaggedEvent;
import app.model2.ConsultationsCount;
import app.read.options.ViewUtils;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Callbacks of {@link ProfileDoctorFragment}; {@code which} picks the branch that runs.
 */
public final class ProfileDoctorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int which;
   public final ProfileDoctorFragment fragment;

   public ProfileDoctorCallback(ProfileDoctorFragment fragment, int which) {
      super(1);
      this.which = which;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      ProfileDoctorFragment fragment = this.fragment;
      switch (this.which) {
         case 0: {
            ConsultationsCount count = (ConsultationsCount) value;
            Intrinsics.checkNotNullParameter(count, "c");
            ScreenViewBinding binding = fragment.binding;
            if (binding == null) {
               // The Kotlin helper always throws; the throw null that follows only satisfies the
               // Java compiler.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((AppTextView) binding.genderInput).setText(UiHelpers.stringOrDefault(String.valueOf(count.pending), ""));
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.actionText.setText(UiHelpers.stringOrDefault(String.valueOf(count.assigned), ""));
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.subtitleText.setText(UiHelpers.stringOrDefault(String.valueOf(count.closed), ""));
            return unit;
         }
         case 1: {
            Result result = (Result) value;
            ScreenViewBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The binding is checked before the result, so a null Result with no binding reports
            // the binding error first.
            Intrinsics.checkNotNull(result);
            TaggedEvent state = AppUtils.Companion.mapResultToState(result, null);
            ((CircleIndicatorView) binding.ageInput).updateState(state);
            result.onSuccess(new ProfileDoctorCallback(fragment, 0));
            return unit;
         }
         case 2: {
            SnapshotItem model = (SnapshotItem) value;
            Intrinsics.checkNotNullParameter(model, "model");
            ScreenViewBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // This is the adapter installed in onViewReady; if the list has none yet, the items
            // are skipped but both visibility updates still run.
            ItemAdapter adapter = (ItemAdapter) ((RecyclerView) binding.lastNameInput).getAdapter();
            Object data = model.data;
            if (adapter != null) {
               adapter.setItems((List) data);
            }
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((ConstraintLayout) binding.phoneInput).setVisibility(!((Collection) data).isEmpty() ? 0 : 8);
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // titleText needs at least two items. With 1 item the container shows and titleText is
            // gone; with 0 items both are gone; with 3 items both show.
            binding.titleText.setVisibility(((List) data).size() <= 1 ? 8 : 0);
            return unit;
         }
         case 3:
            ((Result) value).onSuccess(new ProfileDoctorCallback(fragment, 2));
            return unit;
         default: {
            Intent intent = (Intent) value;
            Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
            int marker = ContainerActivity.DEFAULT_FRAGMENT;
            intent.putExtra("frag_c", 15);
            intent.putExtra("post_p", false);
            intent.putExtra("anim_k", (Serializable) null);
            intent.putExtra("ex_anim", (Serializable) null);
            intent.putExtra("en_anim", (Serializable) null);
            intent.setFlags(536870912);
            intent.putExtra("add_b", true);
            // Falls back to the signed-in user when doctor is null. If that is null too, pro_bun
            // is written as null.
            UserModel doctor = fragment.doctor;
            if (doctor == null) {
               doctor = ViewUtils.getCurrentUser(fragment.getContext());
            }
            intent.putExtra("pro_bun", doctor != null ? UiHelpers.toJsonString(doctor) : null);
            return unit;
         }
      }
   }
}
