/*
 * Hilt activity-retained component. It hands out one retained lifecycle and builds an activity
 * component on each request. objectProvider wraps ObjectProvider in DoubleCheck, so
 * getActivityRetainedLifecycle returns the same instance on every call. Each build creates a new
 * ViewModelFactoryComponent that shares the singleton component and this component.
 */
package app.injection;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {


    /**
     * The anonymous builder below uses self because inside that class "this" refers to the
     * builder.
     */
    public final ComponentImpl self = this;

    public final SingletonComponent singletonComponent;

    public final Provider objectProvider;

    public ComponentImpl(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.objectProvider = DoubleCheck.provider(new ObjectProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) objectProvider.get();
    }

    /** Each activity's component, with the view-model factory of its screens. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, and build does not depend on it.
                return this;
            }

            @Override
            public ViewModelFactoryComponent build() {
                return new ViewModelFactoryComponent(singletonComponent, self);
            }
        };
    }
}
