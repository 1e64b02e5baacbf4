/*
 * Presents a bottom sheet listing clinics decoded from JSON in the "list" argument. onViewCreated
 * binds the clinic_list layout and sets its title. It then parses the argument with Gson into an
 * ItemAdapter bound by CLINIC_BINDER, routes item clicks to handleOnItemClick and adds spacing to
 * the recycler view. A missing or empty argument, or JSON that decodes to null, leaves the list
 * empty.
 */
package app.ui.adapter2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.callbacks.ViewClickHandler;
import com.solletor.tabibipatients.R;
import app.consultation2.DialogTransparencyListener;
import databinding.ClinicListBinding;
import com.google.gson.Gson;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.ClinicSelectDialog$getListFromBundle$$inlined$deserialize$1;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClinicSelectDialogFragment extends BottomSheetDialogFragment {
    public Lambda onItemSelected;
    public ClinicListBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        // The base dialog must be a BottomSheetDialog or this cast throws.
        dialogOnCreateDialog.setOnShowListener(new DialogTransparencyListener((BottomSheetDialog) dialogOnCreateDialog, 4));
        return dialogOnCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.clinic_list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = 0;
        ClinicListBinding clinicListBindingBind = ClinicListBinding.bind(view);
        this.binding = clinicListBindingBind;
        super.onViewCreated(view, bundle);
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppTextView) clinicListBinding.title).setText(R.string.select_cln);
        // Each row inflates clinic_item and is filled by CLINIC_BINDER.
        ItemAdapter itemAdapter = new ItemAdapter(R.layout.clinic_item, ItemBinder.CLINIC_BINDER);
        List listEmptyList = null;
        Object parsed = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("list");
            if (string != null) {
                // The clinic list arrives as JSON in the "list" argument
                if (!UiHelpers.isEmptyOrNullString(string)) {
                    // List is compared with itself, so this holds and Gson decodes with the
                    // generic type from the inlined deserialize helper; malformed JSON makes
                    // fromJson throw JsonSyntaxException out of onViewCreated.
                    if (List.class.isAssignableFrom(List.class)) {
                        parsed = new Gson().fromJson(string, new ClinicSelectDialog$getListFromBundle$$inlined$deserialize$1().getType());
                    } else {
                        parsed = new Gson().fromJson(string, List.class);
                    }
                }
                listEmptyList = (List) parsed;
            }
        }
        // Covers missing arguments, a missing key and JSON that decodes to null.
        if (listEmptyList == null) {
            listEmptyList = EmptyList.INSTANCE;
        }
        itemAdapter.setItems(listEmptyList);
        // Clicks go to handleOnItemClick, which is named with its JVM signature: a View, an int, a
        // Clinic and a String.
        itemAdapter.itemConfig = new ViewClickHandler(4, this, ClinicSelectDialogFragment.class, "handleOnItemClick", "handleOnItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Clinic;Ljava/lang/String;)V", i, 26);
        RecyclerView recyclerView = (RecyclerView) clinicListBinding.recyclerView;
        recyclerView.setAdapter(itemAdapter);
        // The float-to-int casts drop any fraction of a pixel; the decoration gets spacings of 10
        // dp and 5 dp plus a first value of 5 dp.
        int largeSpacing = (int) UiHelpers.dpToPx(10.0f);
        int smallSpacing = (int) UiHelpers.dpToPx(5.0f);
        ViewUtils.addSpacingDecoration(recyclerView, (int) UiHelpers.dpToPx(5.0f), largeSpacing, smallSpacing, 0, 0, 56);
    }
}
