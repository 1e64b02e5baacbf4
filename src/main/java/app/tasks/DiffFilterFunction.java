package app.tasks;

import app.consultation.ConsultationUi;
import app.consultation2.ChatUi;
import app.consultation2.ItemMatchLambda;
import app.listeners.ReservedFormsModelHolder;
import app.read.options.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Function1 lambda used to match, look up and place list items
public final class DiffFilterFunction extends Lambda implements Function1 {
    /**
     * Every kind reads items and none changes it.
     */
    public final ArrayList items;
    public final int kind;

    // Constructor
    public DiffFilterFunction(int kind, ArrayList items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    // invoke function
    @Override
    public final Object invoke(Object object) {
        // Kind 0 tests membership. Kinds 1, 3 and 5 report whether a match exists. Kinds 2, 4, 6
        // and 7 return the match or the argument itself. Kind 8 and higher apply d or g to each
        // item.
        switch (kind) {
            case 0:
                ReservedFormsModelHolder holder = (ReservedFormsModelHolder) object;
                Intrinsics.checkNotNullParameter(holder, "it");
                // Membership uses contains, so it depends on the model's equals.
                return items.contains(holder.model);
            case 1:{
                ConsultationUi newItem = (ConsultationUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;
                Object object3 = null;
                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ConsultationUi newItem2 = (ConsultationUi) object2;
                    // Every item's id must be non-null, or equals throws.
                    if (newItem2.id.equals(newItem.id)) {
                        object3 = object2;
                        break;
                    }
                }
                return object3 != null;
            }

            case 2:{
                ConsultationUi newItem = (ConsultationUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;
                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ConsultationUi it = (ConsultationUi) object2;
                    if (it.id.equals(newItem.id)) {
                        break;
                    }
                    // Clearing the candidate means an unmatched search ends with null, not the
                    // last item visited.
                    object2 = null;
                }
                ConsultationUi newItem2 = (ConsultationUi) object2;
                // Falls back to the argument, so a missing match keeps the incoming item.
                return newItem2 != null ? newItem2 : newItem;
            }

            case 3: {
                ConsultationUi newItem = (ConsultationUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;
                Object object3 = null;
                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ConsultationUi b = (ConsultationUi) object2;
                    if (b.id.equals(newItem.id)) {
                        object3 = object2;
                        break;
                    }
                }
                return object3 != null;
            }

            case 4: {
                ConsultationUi newItem = (ConsultationUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;
                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ConsultationUi b = (ConsultationUi) object2;
                    if (b.id.equals(newItem.id)) {
                        break;
                    }
                    object2 = null;
                }
                ConsultationUi newItem2 = (ConsultationUi) object2;
                return newItem2 != null ? newItem2 : newItem;
            }

            case 5: {

                ChatUi newItem = (ChatUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;

                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ChatUi chatUi = (ChatUi) object2;
                    // A match needs equal ids and the item's id must differ from the argument's
                    // offlineDocId. With id "a" and offlineDocId "a", an item with id "a" does not
                    // count.
                    if (Intrinsics.areEqual(chatUi.id, newItem.id) && !Intrinsics.areEqual(chatUi.id, newItem.offlineDocId)) {
                        break;  // exit loop when both conditions are satisfied
                    }
                    object2 = null;  // reset object2 to null if conditions not satisfied
                }

                ChatUi newItem2 = (ChatUi) object2;
                return newItem2 != null;
            }

            case 6: {
                ChatUi newItem = (ChatUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");
                Iterator iterator = items.iterator();
                Object object2 = null;

                while (iterator.hasNext()) {
                    object2 = iterator.next();
                    ChatUi chatUi = (ChatUi) object2;
                    if (Intrinsics.areEqual(chatUi.id, newItem.id)) {
                        break;  // exit loop if a match is found
                    }
                    object2 = null;  // reset object2 to null if no match is found
                }

                ChatUi newItem2 = (ChatUi) object2;
                return newItem2 != null ? newItem2 : newItem;
            }

            case 7: {
                ChatUi newItem = (ChatUi) object;
                Intrinsics.checkNotNullParameter(newItem, "oldItem");

                // The match test comes from ItemMatchLambda in mode 1.
                ChatUi newItem2 = (ChatUi) ViewUtils.findFirst(items, new ItemMatchLambda(newItem, 1));
                return newItem2 != null ? newItem2 : newItem;
            }
            /* Left out: compiled Compose (kinds 8 and up place a Compose layout's items through its placement scope; only the left-out compiled Compose makes them)
            case 8: {

                z0.L_2 scope = (z0.L_2) object;
                ArrayList arrayList = items;
                // The size is read once, so items must not grow or shrink while d runs.
                for (int i = 0, size2 = arrayList.size(); i < size2; i++) {
                    z0.L_2.d(scope, (z0.M) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                z0.L_2 scope2 = (z0.L_2) object;
                ArrayList arrayList = items;
                for (int i = 0, size3 = arrayList.size(); i < size3; i++) {
                    // Same indexed pass as kind 8, but calls g.
                    z0.L_2.g(scope2, (z0.M) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            */
        }
        // Kinds 8 and up place Compose items (left out); they return Unit as before.
        return Unit.INSTANCE;
    }
}
