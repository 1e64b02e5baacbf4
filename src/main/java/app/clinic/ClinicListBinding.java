package app.clinic;

import android.content.Context;

import app.repository.AppRepository;

import java.lang.ref.WeakReference;

/**
 * The repository role of the name ClinicListBinding (ViewModelFactory cases 28 and 34): the
 * accounts repository the user fetch reads through, with a weak reference to the application.
 */
public final class ClinicListBinding {

    public final int kind;
    public final WeakReference<Context> contextRef;
    public final AppRepository dataSource;

    public ClinicListBinding(int kind, WeakReference contextRef, AppRepository dataSource) {
        this.kind = kind;
        this.contextRef = contextRef;
        this.dataSource = dataSource;
    }
}
