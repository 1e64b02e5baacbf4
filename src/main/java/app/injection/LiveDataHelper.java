package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.result.ResultFactory;
import app.ui.base.BaseViewModel;
import app.ui.util.UiHelpers;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * LiveDataHelper
 * Helper class consisting of useful functions related to MutableLiveData
 */

public class LiveDataHelper extends BaseViewModel {

    /**
     * Replaced by getJob with a new job whenever it is no longer active.
     */
    public Job job = JobKt.Job((Job) null);
    public CoroutineScope scope;



    public LiveDataHelper(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Built through getJob(), so the scope is tied to the current job. getScope rebuilds it
        // when the scope is no longer active.
        scope = CoroutineScopeKt.CoroutineScope(UiHelpers.plusContext(Dispatchers.getMain(), getJob()));
    }




    @Override
    public void onCleared() {
        getJob().cancel((CancellationException) null);
    }

    public final Job getJob() {
        if (!job.isActive()) {
            job = JobKt.Job((Job) null);
        }

        return job;
    }

    public final CoroutineScope getScope() {
        if (!CoroutineScopeKt.isActive(scope)) {
            scope = CoroutineScopeKt.CoroutineScope(UiHelpers.plusContext(Dispatchers.getMain(), getJob()));
        }

        return scope;
    }

    /**
     * In n, bit 1 replaces the message with "" and bit 2 replaces the tag with "". For example, n
     * = 3 posts MessageEvent("", ""), while n = 2 keeps st and uses "" as the tag.
     */
    public static void postErrorMessage(final LiveDataHelper liveDataHelper, final LiveData liveData, final String st, final Integer integer, final int n) {
        String mes = st;
        Object tag = integer;
        if ((n & 0x1) != 0x0) {
            mes = "";
        }
        if ((n & 0x2) != 0x0) {
            tag = "";
        }
        liveDataHelper.getClass();
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(mes, "mes");
        Intrinsics.checkNotNullParameter(tag, "tag");
        android.support.v4.media.session.a_2.H(liveData, new MessageEvent(mes, tag));
    }

    public static void postLoading(final LiveDataHelper liveDataHelper, final LiveData liveData) {
        liveDataHelper.getClass();
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // Posts through the same helper as postErrorMessage, with the value from
        // ResultFactory.create(1, "").
        android.support.v4.media.session.a_2.H(liveData, ResultFactory.create(1, ""));
    }

    /**
     * Only bit 2 of n is read: it replaces the tag with "". The event always carries an empty
     * message and is set with setValue() rather than the helper used above.
     */
    public static void postSuccess(final LiveDataHelper liveDataHelper, final MutableLiveData mutableLiveData, final Integer integer, final int n) {
        Object tag = integer;
        if ((n & 0x2) != 0x0) {
            tag = "";
        }
        liveDataHelper.getClass();
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        mutableLiveData.setValue(new ErrorEvent("", tag));
    }
}
