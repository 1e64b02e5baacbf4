/*
 * Base fragment that adds helpers for snackbars, intent launches, a consultation launcher that
 * packs typed pairs into a Bundle, and shared-element transition options. onViewCreated evaluates
 * the lazy isPostponeEnabled value and calls enablePostponedTransition only when it equals
 * Boolean.TRUE. Subclasses may override enablePostponedTransition. By default it registers a
 * one-shot pre-draw listener on the view's parent. Most helpers call requireView, requireActivity
 * or getContext, so they expect the fragment to be attached and, for snackbars, to have a view.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentActivity;

import app.read.options.ViewUtils;
import app.repository.AppRepository;
import app.listeners.RetryAction;
import app.ui.base.CoreFragment;
import lambdas.LazyInitializer;
import app.ui.transition.ResultDispatcher;
import app.ui.util.UiHelpers;

import com.google.android.material.snackbar.Snackbar;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Base class for fragments in app.
 */
public abstract class BaseFragment extends CoreFragment {

    /**
     * Compared with Boolean.TRUE in onViewCreated, so null and FALSE both leave the transition
     * alone.
     */
    public final Lazy isPostponeEnabled;

    public BaseFragment() {
        UiHelpers.lazyValue(new RetryAction(this, 3));

        int k = ContainerActivity.DEFAULT_FRAGMENT;

        String postPone = "post_p";
        // Created during construction, but the initializer runs only on the first getValue, which
        // happens in onViewCreated.
        this.isPostponeEnabled = UiHelpers.lazyValue(new LazyInitializer(25, this, postPone));
    }

    /**
     * Static, and takes the fragment explicitly. Nothing is shown when isNotEmptyValue rejects the
     * message. 3200 is a custom Snackbar duration in milliseconds.
     */
    public static void showSnackbar(final BaseFragment fragment, String str) {
        if (UiHelpers.isNotEmptyValue(str)) {
            Snackbar.make(fragment.requireView(), ViewUtils.orDefault(str, ""), 3200).show();
        }
    }


    /**
     * k is a string resource id. n is the Snackbar duration, either a LENGTH constant or a value
     * in milliseconds.
     */
    public final void showSnackbar(final int k, final int n) {
        Snackbar.make(requireView(), k, n).show();
    }


    /**
     * function1 receives the intent before launch, so callers can add extras or flags. bundle is
     * the launch options bundle passed to startActivityForResult, not the intent extras.
     */
    public final void startActivityForResultWith(final Class<?> cls, int requestCode, final Bundle bundle, final Function1 function1) {
        final Intent intent = new Intent(this.getContext(), cls);
        function1.invoke(intent);
        this.startActivityForResult(intent, requestCode, bundle);
    }


    /**
     * Works like startActivityForResultWith, without a request code; bundle again holds launch
     * options.
     */
    public final void startActivityWith(final Class<?> cls, final Bundle bundle, final Function1 function1) {
        final Intent intent = new Intent(this.getContext(), cls);
        function1.invoke(intent);
        this.startActivity(intent, bundle);
    }

    /**
     * this will be override in required fragment when we need to enablePostponedTransition.
     */
    public void enablePostponedTransition() {
        System.out.println("------isEnablePostPone: true");
        final View view = this.getView();
        ViewParent parent;
        if (view != null) {
            parent = view.getParent();
        } else {
            parent = null;
        }
        ViewGroup viewGroup;
        // A listener is registered only when the view exists and its parent is a ViewGroup.
        // Otherwise the method does nothing.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            final ViewGroup vg = viewGroup;
            // OneShotPreDrawListener removes itself after the first pre-draw, so the
            // ResultDispatcher runs once per call.
            OneShotPreDrawListener.add(vg, new ResultDispatcher(vg, this));
        }
    }

    /**
     * Each pair's first value must be a String key, and the runtime type of its second value picks
     * the Bundle method. For example, ("id", 5) goes to putInt, ("rate", 2.5) to putDouble and
     * ("name", "x") to putString.
     */
    public final void startConsultationActivity(final kotlin.Pair... array) {
        int i = 0;
        final Bundle bundle = new Bundle();
        for (int length = array.length; i < length; ++i) {
            final kotlin.Pair likeInfo = array[i];
            Object g;
            // A null pair leaves g null, which matches no branch and ends in the exception below.
            if (likeInfo != null) {
                g = likeInfo.getSecond();
            } else {
                g = null;
            }
            // Integer, String, Float and Double are all Serializable, so they must be checked
            // before the Serializable branch or they would be stored with putSerializable.
            if (g instanceof Integer) {
                final Bundle bundle2 = bundle;
                final String str = (String) likeInfo.getFirst();
                final Object g2 = likeInfo.getSecond();
                bundle2.putInt(str, ((Number) g2).intValue());
            } else if (g instanceof String) {
                final Bundle bundle3 = bundle;
                final String str2 = (String) likeInfo.getFirst();
                final Object g3 = likeInfo.getSecond();
                bundle3.putString(str2, (String) g3);
            } else if (g instanceof Float) {
                final Bundle bundle4 = bundle;
                final String str3 = (String) likeInfo.getFirst();
                final Object g4 = likeInfo.getSecond();
                bundle4.putFloat(str3, ((Number) g4).floatValue());
            } else if (g instanceof Double) {
                final Bundle bundle5 = bundle;
                final String str4 = (String) likeInfo.getFirst();
                final Object g5 = likeInfo.getSecond();
                bundle5.putDouble(str4, ((Number) g5).doubleValue());
            } else {
                if (!(g instanceof Serializable)) {
                    // The exception aborts the launch; no activity starts if any value is null or
                    // is not Serializable.
                    throw new IllegalArgumentException("---- error ----- " + String.valueOf((g != null) ? g.getClass() : null) + " is not handled type.instead use basic startActivity with Intent.");
                }
                final Bundle bundle6 = bundle;
                final String str5 = (String) likeInfo.getFirst();
                final Object g6 = likeInfo.getSecond();
                bundle6.putSerializable(str5, (Serializable) g6);
            }
        }
        // The bundle goes in as intent extras, and no options bundle is passed.
        final Intent intent = new Intent(this.getContext(), ConsultationActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * The built ActivityOptions are wrapped in an AppRepository, not returned directly.
     */
    public final AppRepository makeSharedElementTransition(final androidx.core.util.Pair... array) {
        androidx.core.util.Pair[] array2;
        // Tag each view with its transition name before building the scene transition.
        for (int length = array.length, i = 0; i < length; ++i) {
            final androidx.core.util.Pair sharedElement = array[i];
            final View view = (View) sharedElement.first;
            if (view != null) {
                // Null views are skipped here but still passed on in the pairs below.
                view.setTransitionName((String) sharedElement.second);
            }
        }
        final FragmentActivity requireActivity = this.requireActivity();
        array2 = Arrays.copyOf(array, array.length);

        Pair[] array3;
        if (array2 != null) {
            array3 = new Pair[array2.length];
            for (int k = 0; k < array2.length; k++) {
                final androidx.core.util.Pair sharedElement2 = array2[k];
                // Each androidx pair is converted to an android.util.Pair, the type
                // makeSceneTransitionAnimation accepts.
                array3[k] = Pair.create((View) sharedElement2.first, (String) sharedElement2.second);
            }
        } else {
            array3 = null;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return new AppRepository(ActivityOptions.makeSceneTransitionAnimation(requireActivity, array3), 27);
    }

    /**
     * @param view indicate current View instance
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        if (Intrinsics.areEqual((Object) this.isPostponeEnabled.getValue(), (Object) Boolean.TRUE)) {
            this.enablePostponedTransition();
        }
    }
}
