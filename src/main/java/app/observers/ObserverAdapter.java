package app.observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.ArticleListFragment;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultations.diff.ArticleQuery;
import app.ui.util.UiHelpers;

import K3.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A screen's LiveData observer, by kind. 3: ArticleListFragment's clinic filter
 * (ArticleListVM.clinics, an ArticleQuery): the chip of its clinic is checked, the "all" chip (defaultId)
 * when none is chosen, and every other chip unchecked; the strip is redrawn.
 */
public final class ObserverAdapter implements Observer {
    public final Object owner;
    public final int kind;

    public ObserverAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ArticleListFragment fragment = (ArticleListFragment) this.owner;
        if (fragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter adapter = (ItemAdapter) ((RecyclerView) fragment.binding.clinicList).getAdapter();
        if (adapter == null) {
            return;
        }
        String chosen = UiHelpers.stringOrDefault(value == null ? null : ((ArticleQuery) value).getClinicId(), fragment.defaultId);
        for (Object item : adapter.items) {
            DoctorProfileClinicUi chip = (DoctorProfileClinicUi) item;
            chip.checked = Intrinsics.areEqual(chip.model.getId(), chosen);
        }
        adapter.notifyDataSetChanged();
    }
}
