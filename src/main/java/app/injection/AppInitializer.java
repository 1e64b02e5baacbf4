package app.injection;

import L7.U_2;
import L7.k0_2;

import app.auth.PresenceCompleteListener;
import app.auth.PresenceManager;
import app.auth.SignInManager;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.base.Application;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;

/**
 * kind selects the work: 0 writes the presence status, 1 sets online status and may start a
 * prefetch, and any other value returns ViewUtils.fromApplication.
 */
public final class AppInitializer extends z7.l_2 implements y7.a_2 {

    public final int kind;

    public final Application application;


    public AppInitializer(final Application application, final int synchronizeWithDatabase) {
        super(0);
        this.kind = synchronizeWithDatabase;
        this.application = application;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return ViewUtils.fromApplication(this.application);
            case 1: {
                final Application application = this.application;
                final PresenceManager realtimeManager = application.realtimeManager;
                if (realtimeManager != null) {
                    realtimeManager.setOnlineStatus();
                }
                // uid becomes "" when there is no session, so the prefetch below needs a session,
                // a doctor user and a non-empty uid.
                final String s = UiHelpers.stringOrDefault((application.session != null) ? SignInManager.currentUserUid() : null, "");
                final SignInManager session = application.session;
                if (session != null && session.isDocUser() && UiHelpers.isNotEmptyValue(s)) {
                    // The previous ioScope job gets d(null) before the field is replaced with the
                    // new prefetch job.
                    final k0_2 coroutineJob = application.ioScope;
                    if (coroutineJob != null) {
                        coroutineJob.d(null);
                    }
                    application.ioScope = L7.A_2.v(U_2.f, null, null, new AppPrefetchRunner(application, s, null), 3);
                }
                return m7.n_2.a;
            }
            case 0: {
                // Returns null only when realtimeManager is absent. Otherwise it returns m7.n_2.a,
                // even when the write is skipped or throws.
                final PresenceManager realtimeManager2 = this.application.realtimeManager;
                m7.n_2 result;
                if (realtimeManager2 != null) {
                    final SignInManager session = realtimeManager2.session;
                    try {
                        // The write is skipped when presenceEnabled matches Boolean.FALSE or the
                        // uid is blank.
                        if (!z7.k_2.a(realtimeManager2.presenceEnabled, Boolean.FALSE)) {
                            final String uid = SignInManager.currentUserUid();
                            if (!ViewUtils.isBlank(uid)) {
                                final FirebaseDatabase database = realtimeManager2.database;
                                StringBuilder builder;
                                // Doctors and patients keep their status under separate nodes.
                                if (session.isDocUser()) {
                                    // For example, uid "abc" gives "/doc_status/abc", and
                                    // "/user_status/abc" for other users.
                                    builder = new StringBuilder("/doc_status/");
                                    builder.append(uid);
                                } else {
                                    builder = new StringBuilder("/user_status/");
                                    builder.append(uid);
                                }
                                database.getReference(builder.toString()).setValue(realtimeManager2.statusValue)
                                        .addOnCompleteListener(new PresenceCompleteListener(realtimeManager2, 0));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including one from a null session, is recorded and
                        // swallowed. The caller never sees it.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    result = m7.n_2.a;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
