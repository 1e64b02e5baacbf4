package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.injection.BaseActivity;
import app.injection.BaseFragment;

import kotlin.jvm.functions.Function0;

/**
 * The layout-driven base under app.injection.BaseFragment (the same shape as
 * app/ui/base/BaseFragment.kt): the screen gives its layout id, the view is inflated once and
 * kept, and the hooks run in onCreate (onPreCreate, onPostCreate) and after the first inflation
 * (onViewReady).
 */
public abstract class CoreFragment extends Fragment {

    public View rootView;

    public boolean needsInit;

    /** Launches cls from the fragment, with no extras. */
    public static void launchActivity(BaseFragment parent, Class<?> cls) {
        parent.startActivity(new Intent(parent.getContext(), cls), null);
    }

    /** The layout resource id of the screen. */
    public abstract int getLayoutId();

    /** Called during onCreate, before onPostCreate. */
    public void onPreCreate() {
    }

    /** Called during onCreate. */
    public void onPostCreate() {
    }

    /** Called once after a newly inflated view has been created. */
    public void onViewReady() {
    }

    /** The activity's back press goes to super only when this answers false (BaseActivity). */
    public boolean isBackHandled() {
        return false;
    }

    /**
     * AppContext is attached before either hook runs; with no activity attached, null is passed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        AppContext.attach(activity != null ? activity.getApplication() : null);
        onPreCreate();
        onPostCreate();
    }

    /** Inflates the layout only once and reuses the kept view afterwards. */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            needsInit = true;
        }
        return rootView;
    }

    /** onViewReady runs once per inflation, not for a reused view. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needsInit) {
            onViewReady();
            needsInit = false;
        }
    }

    /** Runs action on the main thread's looper after delayMs. */
    public final void runDelayed(long delayMs, Function0 action) {
        new Handler().postDelayed(new DelayedCallback(action, 0), delayMs);
    }

    /** Makes this fragment the activity's back-press handler (BaseActivity.drawerHandler). */
    public final void registerListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).drawerHandler = (BaseFragment) this;
        }
    }

    /** The arguments; an empty Bundle is set first when there are none. */
    public final Bundle ensureArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    /** The colour of a colour resource, in this fragment's theme. */
    public final int resolveColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(requireContext(), colorRes);
    }

    public final boolean isActivityActive() {
        return getActivity() != null && !requireActivity().isFinishing();
    }
}
