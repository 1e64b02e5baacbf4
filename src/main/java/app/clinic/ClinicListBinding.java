package app.clinic;

import android.content.Context;
import android.view.View;

import app.repository.AppRepository;

import java.lang.ref.WeakReference;

/**
 * The repository role of the name ClinicListBinding (ViewModelFactory cases 28 and 34): the
 * accounts repository the user fetch reads through, with a weak reference to the application.
 * Kind 15 is the view binding of ClinicListFragment's layout: the indicator and the list.
 */
public final class ClinicListBinding {

    public final int kind;
    public final WeakReference<Context> contextRef;
    public final AppRepository dataSource;
    public final View indicatorView;
    public final View recyclerView;

    public ClinicListBinding(int kind, WeakReference contextRef, AppRepository dataSource) {
        this.kind = kind;
        this.contextRef = contextRef;
        this.dataSource = dataSource;
        this.indicatorView = null;
        this.recyclerView = null;
    }

    public ClinicListBinding(int kind, View indicatorView, View recyclerView) {
        this.kind = kind;
        this.contextRef = null;
        this.dataSource = null;
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
    }
}
