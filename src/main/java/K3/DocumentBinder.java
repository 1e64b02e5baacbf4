package K3;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DocumentBinder extends C0.b_2 {
    public DocumentSnapshot lastSnapshot;
    public DocumentSnapshot currentSnapshot;
    public final Object lock = new Object();
    abstract public void onInserted(L2.g_2 doc, U1.g_2 s);
    abstract public void onModified(L2.g_2 doc, U1.g_2 s);
    abstract public void onRemoved(p2.q_2 doc, U1.g_2 s);

    public DocumentBinder() {
        super(0);
        a_3 = new AtomicBoolean(false);
        b = new CopyOnWriteArrayList<>();
    }

    public final void setLastSnapshot(DocumentSnapshot value) {
        synchronized (this.lock) {
            this.lastSnapshot = value;
        }

    }
}
