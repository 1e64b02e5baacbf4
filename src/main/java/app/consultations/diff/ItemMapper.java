package app.consultations.diff;

import app.consultation.model.DoctorUi;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt;
import functions.Function1;
import internal.Base;
import internal.Intrinsics;
import selection.SelectableItem;

/**
 * Maps a DoctorUi list to a new list with one SelectableItem per doctor, keeping size and order.
 * An empty list gives an empty list.
 */
public final class ItemMapper extends Base implements Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper(1);

    @Override
    public final Object invoke(Object obj) {
        List<DoctorUi> list = (List) obj;
        // A null argument fails this check before any mapping.
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(list));
        for (DoctorUi doctorUi : list) {
            arrayList.add(new SelectableItem(doctorUi));
        }
        return arrayList;
    }

    public ItemMapper(int i7) {
        super(i7);
    }
}
