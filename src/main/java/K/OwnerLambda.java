package K;

import app.auth.PresenceManager;
import app.auth.SignInManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A lazy initializer; the kind tells which value it makes. */
public final class OwnerLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public OwnerLambda(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * 19: the signed-in user's presence node in the PresenceManager's database, doc_status/{uid}
     * for a doctor and user_status/{uid} for anyone else.
     */
    @Override
    public Object invoke() {
        if (this.kind == 23) {
            // 23: the highlight colour of the image viewer's selected item (ImageZoomActivity).
            return androidx.core.content.ContextCompat.getColor((android.content.Context) this.owner, com.solletor.tabibipatients.R.color.zoom_selected_bg);
        }
        PresenceManager manager = (PresenceManager) this.owner;
        String node = manager.repository.isDocUser() ? "doc_status" : "user_status";
        return manager.database.getReference(node).child(SignInManager.currentUserUid());
    }
}
