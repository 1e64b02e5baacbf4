/*
 * Supplies a Hilt fragment component and a component-aware context to its bottom-sheet subclass.
 * The component manager is created lazily under double-checked locking. The context wrapper is
 * built once on attach and returned by getContext, and layout inflaters are cloned into a wrapper.
 * On the first attach the component is cast to ItemLongClickListener and the fragment to
 * MessageChatFragment, so attaching any other subclass throws ClassCastException.
 */
package app.ui.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
/* Left out: hilt-android 2.38.1 (the served one) has no FragmentGetContextFix; contextReady below answers its default
import compat.ContextUtils;
*/
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.util.CoroutineUtils;
import app.read.options.ViewUtils;

public abstract class HiltBaseDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public boolean contextReady;
    /**
     * volatile so that the unlocked null check sees a fully built manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // ensureComponentContext sets contextReady to false, so this returns null whenever the
        // base context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once; later calls keep the first wrapper even if the base context
            // changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextReady = false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists when the wrapper is created from
        // it.
        super.onAttach(context);
        ensureComponentContext();
        // injected makes the type checks run once, although both onAttach overloads reach this
        // block.
        if (!this.injected) {
            this.injected = true;
            // Injection has nothing to set; only the type checks remain
            ((ItemLongClickListener) generatedComponent()).getClass();
            MessageChatFragment fragment = (MessageChatFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; attaching to a different activity fails with this message.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ItemLongClickListener) generatedComponent()).getClass();
            MessageChatFragment fragment = (MessageChatFragment) this;
        }
    }
}
