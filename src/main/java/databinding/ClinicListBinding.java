package databinding;

import android.view.View;

import com.solletor.tabibipatients.R;

/**
 * The clinic picker sheet's view binding (layout clinic_list): its title and the clinic list, as
 * ClinicSelectDialogFragment.onViewCreated reads them.
 */
public final class ClinicListBinding {

    public final View title;
    public final View recyclerView;

    public ClinicListBinding(View title, View recyclerView) {
        this.title = title;
        this.recyclerView = recyclerView;
    }

    public static ClinicListBinding bind(View view) {
        return new ClinicListBinding(view.findViewById(R.id.clinicListTitle), view.findViewById(R.id.clinicListRecycler));
    }
}
