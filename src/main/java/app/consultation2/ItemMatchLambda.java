/*
 * A one-argument predicate; both kinds run the same test, so kind never changes the result.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

// Matches a list item whose offline document id equals the captured item's id.
public final class ItemMatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChatUi item;

    public ItemMatchLambda(ChatUi item, int kind) {
        // super(1) records an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    ChatUi newItem = (ChatUi) o;
                    // Throws if the list item passed in is null, before any id is read.
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    String id = item.id;
                    // areEqual is null-safe, so a null offlineDocId matches a captured item whose
                    // id is also null.
                    return Intrinsics.areEqual(newItem.offlineDocId, id);
                }
            default:
                {
                    ChatUi newItem = (ChatUi) o;
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    String id = item.id;
                    return Intrinsics.areEqual(newItem.offlineDocId, id);
                }
        }
    }
}
