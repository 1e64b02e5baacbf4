/*
 * Lazily builds startup components. discoverComponents picks from a metadata Bundle the classes
 * whose value equals a string resource and that implement StartupComponent. initializeComponent
 * then instantiates each one, initializes its dependencies first, and memoizes the created result
 * per class. One instance per process, obtained through getInstance, holds the application
 * context, the discovered classes and the results. A set of classes in progress is passed through
 * the recursion to detect dependency cycles.
 */
package app.startup;

import app.read.options.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discoveredClasses;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = this.context.getString(2131886169);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet hashSet2 = this.discoveredClasses;
                    if (!hasNext) {
                        Iterator it2 = hashSet2.iterator();
                        while (it2.hasNext()) {
                            // All discovered classes share one in-progress set for cycle
                            // detection.
                            initializeComponent((Class) it2.next(), hashSet);
                        }
                        return;
                    }
                    String next = it.next();
                    // Keys whose value differs from the resource string, or is absent, are
                    // skipped.
                    if (string.equals(bundle.getString(next, null))) {
                        Class<?> componentClassName = Class.forName(next);
                        if (StartupComponent.class.isAssignableFrom(componentClassName)) {
                            hashSet2.add(componentClassName);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Synchronized and memoized, so on one instance no class is created twice. For a cycle A -> B
     * -> A, the call throws when A is met again, and each enclosing frame wraps that
     * IllegalStateException in a StartupException.
     */
    public final synchronized Object initializeComponent(Class cls, HashSet hashSet) {
        Object result;
        if (ViewUtils.isTracingEnabled()) {
            Trace.beginSection(cls.getSimpleName());
        }
        try {
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initializedComponents;
            if (hashMap.containsKey(cls)) {
                result = hashMap.get(cls);
            } else {
                hashSet.add(cls);
                try {
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class> dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : dependencies) {
                            // Dependencies already created are skipped, and the others are built
                            // before this component's create runs.
                            if (!hashMap.containsKey(cls2)) {
                                initializeComponent(cls2, hashSet);
                            }
                        }
                    }
                    result = component.create(this.context);
                    // Leaving the in-progress set after success lets other branches depend on this
                    // class without a false cycle report.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
