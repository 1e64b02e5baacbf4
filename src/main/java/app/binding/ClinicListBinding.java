package app.binding;

import androidx.lifecycle.SavedStateHandle;

import app.injection.ComponentImpl;
import app.injection.SingletonComponent;
import app.injection.ViewModelComponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the component that makes one screen's view model, with that screen's saved state. */
public final class ClinicListBinding implements ViewModelComponentBuilder {

    public final int kind;
    public final SingletonComponent singletonComponent;
    public final ComponentImpl activityComponent;
    private SavedStateHandle savedStateHandle;

    public ClinicListBinding(int kind, SingletonComponent singletonComponent, ComponentImpl activityComponent) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** Views of a two-view screen (kind 14: AboutFragment's back image and text). */
    public Object first;
    public Object second;
    /** The edit consultation page's recording form (kind 17: first is its indicator, second this form). */
    public Object form;

    public ClinicListBinding(int kind, Object first, Object second) {
        this.kind = kind;
        this.singletonComponent = null;
        this.activityComponent = null;
        this.first = first;
        this.second = second;
        this.form = second;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(singletonComponent, activityComponent, savedStateHandle);
    }
}
