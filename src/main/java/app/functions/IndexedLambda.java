package app.functions;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import K3.PagedItemAdapter;
import app.ui.binding.LoginBinding;
import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Written from its caller (ConsultationAssignToDoctorFragment.onViewReady, kind 28, through a
 * DispatchObserver on the doctor list's adapter): the "no doctors" label shows while the doctor
 * list is empty, and goes once it has rows.
 */
public final class IndexedLambda extends Lambda implements Function0 {
    public final Object source;
    public final int kind;

    public IndexedLambda(Object source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LoginBinding binding = (LoginBinding) this.source;
        PagedItemAdapter adapter = (PagedItemAdapter) ((RecyclerView) binding.consulAssignRecycler).getAdapter();
        List items = adapter != null ? adapter.getCurrentList() : null;
        if (items == null || items.isEmpty()) {
            UiHelpers.makeVisible(binding.errorLabel);
        } else {
            UiHelpers.setGone(binding.errorLabel);
        }
        return Unit.INSTANCE;
    }
}
