/*
 * Implements ExecutorService by forwarding every call, unchanged, to the single ThreadPoolExecutor
 * given to the constructor, and returns whatever that pool returns. Task queueing, worker threads,
 * shutdown and termination state all live in the pool, so the wrapper adds no behaviour of its
 * own. Calling the public delegate directly has the same effect as calling through the wrapper.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Passes every call on to the wrapped {@link ThreadPoolExecutor}. */
public final class DelegatingExecutorService implements ExecutorService {

    public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);

    public static volatile int activeCount;
    /**
     * Set once in the constructor and never replaced; a null passed in fails only at the first
     * forwarded call, with NullPointerException.
     */
    public final ThreadPoolExecutor delegate;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    /**
     * Blocks until every task has finished, so all returned futures are done; the raw List and
     * Collection types leave element types unchecked for callers.
     */
    @Override
    public final List invokeAll(Collection tasks)
            throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks,
                                         long timeout,
                                         TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    /**
     * Throws TimeoutException if no task completes successfully before the timeout, and
     * ExecutionException if all of them fail.
     */
    @Override
    public final Object invokeAny(Collection tasks, long timeout,
                           TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    /**
     * Returns the tasks that were still queued and never started, as the pool reports them.
     */
    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Callable task) {
        return delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    /**
     * Shows the pool's own description, which for ThreadPoolExecutor includes its run state and
     * its pool, active and queued counts.
     */
    @Override
    public final String toString() {
        return delegate.toString();
    }
}
