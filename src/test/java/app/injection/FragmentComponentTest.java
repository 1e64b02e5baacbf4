package app.injection;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.contact.HiltComponentFragmentBase;
import app.ui.account.LoginFragmentInjector;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.SplashVM;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fragment on the screens' Hilt base gets the fragment component and the app's view models. */
@RunWith(RobolectricTestRunner.class)
public class FragmentComponentTest {

    /** A screen on LoginFragment's base. Nothing is injected, so it skips the base's cast to LoginFragment. */
    public static final class TestScreen extends HiltComponentFragmentBase {
        public TestScreen() {
            injected = true;
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void aScreenOnTheHiltBaseGetsItsComponentAndItsViewModelsThroughHilt() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TestScreen screen = new TestScreen();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, screen, "t").commitNow();

        MainComponent component = (MainComponent) screen.generatedComponent();
        assertSame(component, screen.generatedComponent());
        assertSame(activity.generatedComponent(), component.parentComponent);
        assertTrue(component instanceof LoginFragmentInjector);

        // SplashVM has no constructor the default factories could call: only the app's
        // ViewModelComponent (ViewModelFactory 40) builds it, with the singleton's SignInManager.
        SplashVM vm = new ViewModelProvider(screen).get(SplashVM.class);
        assertSame(component.singletonComponent.clientProvider.get(), vm.auth);
        assertSame(vm, new ViewModelProvider(screen).get(SplashVM.class));

        // LoginFragment's lazy: the activity's store, extras and factory.
        SplashVM shared = (SplashVM) UiHelpers.createViewModelLazy(screen, Reflection.getOrCreateKotlinClass(SplashVM.class),
                () -> screen.requireActivity().getViewModelStore(),
                () -> screen.requireActivity().getDefaultViewModelCreationExtras(),
                () -> screen.requireActivity().getDefaultViewModelProviderFactory()).getValue();
        assertSame(shared, new ViewModelProvider(activity).get(SplashVM.class));
        assertNotSame(vm, shared);
    }
}
