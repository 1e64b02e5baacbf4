/*
 * Base fragment that, on attach, builds a context wrapper around its base context and then injects
 * the MoreFragment subclass once from the component. It sets a ClinicListBinding made from a new
 * SignInManager and the repository, plus the repository itself. The two onAttach overloads run the
 * same steps, and the injected flag keeps the second from repeating them. The component holder is
 * created lazily under componentLock, and both getContext and the layout inflater hand out the
 * wrapper instead of the plain context.
 */
package app.profile;

import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.injection.SingletonComponent;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import app.binding.ClinicListBinding;

import app.repository.AppRepository;
import app.auth.CloudDataSource;

import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

/**
 * Fragment whose members are injected from the generated component once it is attached; its
 * context and layout inflater are wrapped for the component.
 */
public abstract class InjectableFragment extends BaseFragment
    implements D6.b_2 {

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        B6.i contextWrapper = componentManager;
        // Allows a second attach only when no wrapper exists yet or B6.g_2.c on the existing
        // wrapper gives this same activity; otherwise the check fails with the message below.
        ViewUtils.checkState(
                contextWrapper == null || B6.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new B6.i(inflater, this));
    }

    /** Injects this fragment once. */
    public final void inject() {
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component and this fragment have
            // exactly these types.
            MoreFragmentInjector injector = (MoreFragmentInjector) a();
            MoreFragment fragment = (MoreFragment) this;
            MainComponent component = (MainComponent) injector;
            SingletonComponent singletonComponent = component.singletonComponent;
            fragment.clinicListBinding = new ClinicListBinding(
                    new SignInManager((CloudDataSource) singletonComponent.cloudDataSourceProvider.get()),
                    (AppRepository) singletonComponent.appRepositoryProvider.get());
            fragment.appRepository = (AppRepository) component.singletonComponent.appRepositoryProvider.get();
        }
    }

    public final Object componentLock = new Object();

    public B6.i componentManager;

    public boolean hasHiltContext;

    public volatile B6.g_2 componentHolder;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new B6.i(context, this);
            hasHiltContext = w7.a_2.d(super.getContext());
        }
    }

    /** Returns the component, creating its holder on first use. */
    @Override
    public final Object a() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new B6.g_2(this);
                }
            }
        }
        return componentHolder.a();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless hasHiltContext
        // was set earlier.
        if (super.getContext() == null && !hasHiltContext) return null;
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
