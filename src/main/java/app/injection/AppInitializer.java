/*
 * Groups three application tasks behind one no-argument Kotlin function, so any of them can be
 * passed where a Function0 is expected. invoke switches on kind and works on the application's
 * realtimeManager, session and ioScope fields. Case 1 cancels any earlier ioScope job before
 * storing a new prefetch job. Case 0 builds a database path from the signed-in user's uid and
 * writes the manager's offlineStatus value there, attaching a completion listener.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.auth.ContainerComponent;
import app.auth.PresenceManager;
import app.auth.SignInManager;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.base.Application;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;

import dagger.hilt.android.EntryPointAccessors;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind selects the work: 0 writes the presence status, 1 sets online status and may start a
 * prefetch, and any other value returns the application's injector (Hilt's entry point).
 */
public final class AppInitializer extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke. Only 0 and 1 have their own cases; every other value falls to
     * default.
     */
    public final int kind;

    public final Application application;


    /**
     * The second argument is stored as kind.
     */
    public AppInitializer(final Application application, final int synchronizeWithDatabase) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.kind = synchronizeWithDatabase;
        this.application = application;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                // Returns the ApplicationInjector entry point from the application's Hilt
                // component as a plain Object, so callers cast the result.
                return EntryPointAccessors.fromApplication(this.application, ApplicationInjector.class);
            case 1: {
                final Application application = this.application;
                final PresenceManager realtimeManager = application.realtimeManager;
                if (realtimeManager != null) {
                    // Online status is set whenever a manager exists, even when the prefetch below
                    // is skipped.
                    realtimeManager.setOnlineStatus();
                }
                // currentUserUid is only called when a session exists; otherwise null is passed
                // with the "" default.
                final String s = UiHelpers.stringOrDefault((application.session != null) ? SignInManager.currentUserUid() : null, "");
                final SignInManager session = application.session;
                // The prefetch starts only when a session exists, isDocUser is true and the uid
                // passes isNotEmptyValue.
                if (session != null && session.isDocUser() && UiHelpers.isNotEmptyValue(s)) {
                    // The previous ioScope job is cancelled before the field is replaced with the
                    // new prefetch job.
                    final Job coroutineJob = application.ioScope;
                    if (coroutineJob != null) {
                        coroutineJob.cancel((CancellationException) null);
                    }
                    // The lambda captures s, so the prefetch uses the uid read during this call
                    // even if the signed-in user changes later.
                    application.ioScope = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> AppPrefetchRunnerKt.runAppPrefetch(application, s, (Continuation) cont));
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // Returns null only when realtimeManager is absent. Otherwise it returns Unit,
                // even when the write is skipped or throws.
                final PresenceManager realtimeManager2 = this.application.realtimeManager;
                Unit result;
                if (realtimeManager2 != null) {
                    // If repository is null, the isDocUser call below throws inside the try, and
                    // the exception is recorded like any other.
                    final SignInManager session = realtimeManager2.repository;
                    try {
                        // The write is skipped when isOnline matches Boolean.FALSE or the
                        // uid is blank.
                        if (!Intrinsics.areEqual(realtimeManager2.isOnline, Boolean.FALSE)) {
                            final String uid = SignInManager.currentUserUid();
                            if (ViewUtils.isNotBlank(uid)) {
                                final FirebaseDatabase database = realtimeManager2.database;
                                StringBuilder builder;
                                // Doctors and patients keep their status under separate nodes.
                                if (session.isDocUser()) {
                                    // For example, uid "abc" gives "/doc_status/abc" for a doctor
                                    // user and "/user_status/abc" otherwise.
                                    builder = new StringBuilder("/doc_status/");
                                    builder.append(uid);
                                } else {
                                    builder = new StringBuilder("/user_status/");
                                    builder.append(uid);
                                }
                                // setValue returns a Task, so a failure of the write itself
                                // reaches the ContainerComponent listener, not the catch below.
                                database.getReference(builder.toString()).setValue(realtimeManager2.offlineStatus)
                                        .addOnCompleteListener(new ContainerComponent(realtimeManager2, 0));
                            }
                        }
                    } catch (Exception e) {
                        // The exception is recorded rather than rethrown, so invoke still reaches
                        // the Unit result.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
