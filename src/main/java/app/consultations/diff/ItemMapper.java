/*
 * Maps a list of DoctorUi to a new list of SelectableItem, one wrapper per doctor in the same
 * order, as a Kotlin one-argument function shared through INSTANCE.
 */
package app.consultations.diff;

import app.consultation.model.DoctorUi;

import java.util.ArrayList;
import java.util.List;

import app.selection.SelectableItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda implements Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper(1);

    @Override
    public final Object invoke(Object obj) {
        List<DoctorUi> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Presizes to the input size when it is a Collection, else to 10; an empty input gives an
        // empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DoctorUi doctorUi : list) {
            arrayList.add(new SelectableItem(doctorUi));
        }
        return arrayList;
    }

    public ItemMapper(int i7) {
        super(i7);
    }
}
