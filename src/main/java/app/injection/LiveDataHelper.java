package app.injection;

import L7.k0_2;
import L7.t0_2;

import android.app.Application;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import app.result.ResultFactory;
import app.ui.base.BaseViewModel;
import app.ui.util.UiHelpers;

/**
 * LiveDataHelper
 * Helper class consisting of useful functions related to MutableLiveData
 */

public class LiveDataHelper extends BaseViewModel {

    /**
     * Replaced by getJob with a new job whenever job.b() is false.
     */
    public t0_2 job = L7.A_2.c();
    public Q7.d_2 scope;



    public LiveDataHelper(Application application) {
        super(application);
        z7.k_2.f(application, "application");
        // Built through getJob(), so the scope is tied to the current job. getScope rebuilds it
        // when L7.A_2.s(scope) is false.
        scope = L7.A_2.a(UiHelpers.plusContext(Q7.l_2.a, getJob()));
    }




    @Override
    public void d() {
        ((k0_2) getJob()).d(null);
    }

    public final L7.m_2 getJob() {
        if (!job.b()) {
            job = L7.A_2.c();
        }

        return job;
    }

    public final L7.x_2 getScope() {
        if (!L7.A_2.s(scope)) {
            scope = L7.A_2.a(UiHelpers.plusContext(Q7.l_2.a, getJob()));
        }

        return scope;
    }

    /**
     * In n, bit 1 replaces the message with "" and bit 2 replaces the tag with "". For example, n
     * = 3 posts MessageEvent("", ""), while n = 2 keeps st and uses "" as the tag.
     */
    public static void postErrorMessage(final LiveDataHelper liveDataHelper, final O_2 liveData, final String st, final Integer integer, final int n) {
        String mes = st;
        Object tag = integer;
        if ((n & 0x1) != 0x0) {
            mes = "";
        }
        if ((n & 0x2) != 0x0) {
            tag = "";
        }
        liveDataHelper.getClass();
        z7.k_2.f(liveData, "<this>");
        z7.k_2.f(mes, "mes");
        z7.k_2.f(tag, "tag");
        android.support.v4.media.session.a_2.H(liveData, new MessageEvent(mes, tag));
    }

    public static void postLoading(final LiveDataHelper liveDataHelper, final O_2 liveData) {
        liveDataHelper.getClass();
        z7.k_2.f(liveData, "<this>");
        // Posts through the same helper as postErrorMessage, with the value from
        // ResultFactory.create(1, "").
        android.support.v4.media.session.a_2.H(liveData, ResultFactory.create(1, ""));
    }

    /**
     * Only bit 2 of n is read: it replaces the tag with "". The event always carries an empty
     * message and is set with k() rather than the helper used above.
     */
    public static void postSuccess(final LiveDataHelper liveDataHelper, final U_2 mutableLiveData, final Integer integer, final int n) {
        Object tag = integer;
        if ((n & 0x2) != 0x0) {
            tag = "";
        }
        liveDataHelper.getClass();
        z7.k_2.f(mutableLiveData, "<this>");
        z7.k_2.f(tag, "tag");
        mutableLiveData.k(new ErrorEvent("", tag));
    }
}
