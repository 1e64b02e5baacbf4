/*
 * Runs a Callable once, on the calling thread or on a thread pool shared by all tasks, and keeps
 * its single result in a volatile field. Setting the result posts a ResultDispatcher to the main
 * looper instead of notifying inline. A listener added after the result exists is called at once
 * on the adding thread when the matching field of the result is non-null, and is kept either way.
 */
package app.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import R2.d_2;
import R2.v_2;
import R2.x_2;
import R2.y_2;

import dispatch.ResultDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ListenableTask {
    /**
     * One cached pool serves every task: it starts threads on demand and reuses idle ones, so
     * asynchronous tasks do not wait behind each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final LinkedHashSet<v_2> successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet<v_2> failureListeners = new LinkedHashSet<>(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile x_2 result = null;

    public ListenableTask(Callable callable, boolean runSync) {
        if (runSync) {
            try {
                setResult((x_2) callable.call());
            } catch (Throwable t) {
                setResult(new x_2(t));
            }
        } else {
            executor.execute(new y_2(this, callable, 0));
        }
    }

    public final synchronized void addSuccessListener(v_2 failureListener) {
        if (result != null && result.a != null) {
            failureListener.a(result.a);
        }
        successListeners.add(failureListener);
    }

    public final synchronized void addFailureListener(v_2 failureListener) {
        if (result != null && result.b != null) {
            failureListener.a(result.b);
        }
        failureListeners.add(failureListener);
    }

    public final synchronized void removeListener(d_2 successListener) {
        successListeners.remove(successListener);
    }

    public final void setResult(x_2 result) {
        // A second call throws, so the result is stored and the main-thread post happens at most
        // once per task.
        if(this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;

        // listeners are notified on the main thread
        ResultDispatcher resultDispatcher = new ResultDispatcher(this, 19);
        mainHandler.post(resultDispatcher);
    }

    public static void notifyFailure(ListenableTask listenableTask, Throwable error) {
        synchronized (listenableTask) {
            // Iterating a copy lets a listener add or remove listeners on this thread without a
            // ConcurrentModificationException, since the lock is reentrant.
            ArrayList<v_2> undois = new ArrayList<>(
                    listenableTask.failureListeners
            );
            if (undois.isEmpty()) {
                d3.b_2.a.getClass();
                // each warning is logged only once
                HashSet warned = d3.a_2.a;
                // The set keeps the message once it has been logged, so later errors with no
                // failure listener stay silent.
                if (!warned.contains("Lottie encountered an error but no failure listener was added:")) {
                    Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
                    warned.add("Lottie encountered an error but no failure listener was added:");
                }
            } else {
                Iterator<v_2> obj = undois.iterator();
                while (obj.hasNext()) {
                    obj.next().a(error);
                }
            }
        }
    }
}
