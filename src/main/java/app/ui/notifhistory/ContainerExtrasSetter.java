/*
 * Fills the intent that opens ContainerActivity from a tapped notification: kind 0 routes to the
 * consultation, any other kind to the discussion.
 */
package app.ui.notifhistory;

import app.model2.NotificationHistory;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContainerExtrasSetter extends Lambda implements Function1 {
    public final int kind;

    public final NotificationHistory params;

    public ContainerExtrasSetter(NotificationHistory notificationHistory, int i) {
        super(1);
        this.kind = i;
        this.params = notificationHistory;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NotificationHistory notificationHistory = this.params;
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                // Kind 0 sends frag_c 6 with the consultation id under coc_id; onItemClick picks
                // this kind for types "5" and "6".
                intent.putExtra("frag_c", 6);
                intent.putExtra("coc_id", notificationHistory.consultationId);
                return unit;
            default:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                // Every nonzero kind lands here, pairing frag_c 20 with the discussion id under
                // id_bun.
                intent2.putExtra("frag_c", 20);
                intent2.putExtra("id_bun", notificationHistory.discussId);
                return unit;
        }
    }
}
