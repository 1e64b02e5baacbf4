/*
 * A bottom sheet dialog fragment that shows a titled list of symptoms taken from its arguments.
 * onCreateDialog attaches a show listener to the dialog. onCreateView inflates the clinic_list
 * layout and gives its recycler a vertical linear layout. onViewCreated binds the view, sets the
 * title from the title argument, and fills an ItemAdapter from the JSON list argument. Item clicks
 * are routed to handleOnItemClick through a ViewClickHandler, and the list gets dp-based spacing.
 */
package app.consultation2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.consultation.SymptomBottomDialog$getListFromBundle$$inlined$deserialize$1;

import K3.ItemAdapter;
import app.callbacks.ViewClickHandler;
import databinding.ClinicListBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import java.util.List;

// Bottom sheet that lists the symptoms passed as JSON in the "list" argument.
public final class SymptomBottomSheet extends BottomSheetDialogFragment {

    public Lambda listener;
    /**
     * Null until onViewCreated assigns it, which happens before anything in that method reads it.
     */
    public ClinicListBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dLg = super.onCreateDialog(savedInstanceState);
        // BottomSheetDialogFragment's onCreateDialog returns a BottomSheetDialog, which is why the
        // cast holds; the listener runs each time the dialog is shown.
        dLg.setOnShowListener(new DialogTransparencyListener((BottomSheetDialog) dLg, 0));
        return dLg;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View onCreateView = inflater.inflate(R.layout.clinic_list, container, false);
        View bottomSheet = onCreateView;
        // The minimum height is applied only when the inflated root is a FrameLayout; any other
        // root keeps the height its layout gives it.
        if (!(onCreateView instanceof FrameLayout)) {
            bottomSheet = null;
        }
        if (bottomSheet != null) {
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            // Converts 200 dp using the system display density. For example, densityDpi 480 gives
            // 200 × 480 / 160 = 600 px, rounded to the nearest pixel. System resources are used
            // here rather than the fragment's context.
            bottomSheet.setMinimumHeight(Math.round(200.0f * (((float) system.getDisplayMetrics().densityDpi) / 160.0f)));
        }
        RecyclerView rv = (RecyclerView) onCreateView.findViewById(R.id.clinicListRecycler);
        onCreateView.getContext();
        // A RecyclerView with no layout manager lays out no items, so one is set before the view
        // is returned.
        rv.setLayoutManager(new LinearLayoutManager(onCreateView.getContext()));
        return onCreateView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding = ClinicListBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
        AppTextView title = (AppTextView) binding.title;
        String str = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("title");
        }
        // A missing title argument sets null text, which a TextView shows as empty.
        title.setText(str);
        // Each row uses the item_symptom layout and the TITLE_ROW binder.
        ItemAdapter adapter = new ItemAdapter(R.layout.item_symptom, RowBinder.TITLE_ROW);
        Bundle arguments2 = getArguments();
        String listJson;
        List list;
        if (arguments2 != null && (listJson = arguments2.getString("list")) != null) {
            // List.class.isAssignableFrom(List.class) is always true, so the type-token branch
            // always runs and the plain List read is never reached here. A blank string gives
            // null instead of being parsed.
            list = (List) (UiHelpers.isEmptyOrNullString(listJson) ? null
                    : List.class.isAssignableFrom(List.class)
                    ? new Gson().fromJson(listJson, new SymptomBottomDialog$getListFromBundle$$inlined$deserialize$1().getType())
                    : new Gson().fromJson(listJson, List.class));
        } else {
            list = null;
        }
        // A missing, blank or unparsed "list" falls back to EmptyList.INSTANCE, so the adapter never
        // receives null.
        adapter.setItems(list == null ? EmptyList.INSTANCE : list);
        // Item clicks go to a ViewClickHandler built from this fragment, its class, and the name
        // and JVM signature of handleOnItemClick, which takes a View, an int, a SymptomUi and a
        // String.
        adapter.itemConfig = new ViewClickHandler(4, this, SymptomBottomSheet.class, "handleOnItemClick", "handleOnItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/SymptomUi;Ljava/lang/String;)V", 0, 18);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // Spacing sizes are given in dp and converted with UiHelpers.dpToPx; the int casts drop
        // any fractional pixel.
        ViewUtils.addSpacingDecoration((RecyclerView) binding.recyclerView, (int) UiHelpers.dpToPx(5.0f), (int) UiHelpers.dpToPx(10.0f), (int) UiHelpers.dpToPx(5.0f), 0, 0, 56);
    }
}
