/*
 * Provides two no-argument lambdas chosen by variant. CLOSE_LOGGER only prints a closing message
 * and returns Unit. OFFLINE_FIRESTORE returns the Firestore instance of the FirebaseApp named
 * offline_ins_db with its network disabled, so that instance works from the local cache.
 */
package app.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirestoreProvider extends Lambda implements Function0 {
    public static final FirestoreProvider CLOSE_LOGGER = new FirestoreProvider(0, 0);
    public static final FirestoreProvider OFFLINE_FIRESTORE = new FirestoreProvider(0, 1);
    public final int variant;

    public FirestoreProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                System.out.println((Object) "-----------------sendMobileOTP closing");
                return Unit.INSTANCE;
            }
            default: {
                String name = "offline_ins_db";
                // FirebaseApp.getInstance throws IllegalStateException unless an app with this
                // name was initialized first.
                FirebaseFirestore firestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance(name));
                firestore.disableNetwork();
                return firestore;
            }
        }
    }
}
