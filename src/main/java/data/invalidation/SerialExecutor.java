/*
 * Executor that queues tasks and passes them one at a time to an underlying executor, keeping the
 * running one in active.
 */
package data.invalidation;

import dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final ArrayDeque tasks = new ArrayDeque();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void scheduleNext() {
        Runnable task = (Runnable) this.tasks.poll();
        this.active = task;
        if (task != null) {
            this.executor.execute(task);
        }
    }

    @Override
    public final synchronized void execute(Runnable task) {
        // Tasks are queued wrapped. A new task starts at once only when active is null; otherwise
        // it waits for the next scheduleNext call.
        DispatchRunnable wrappedTask = new DispatchRunnable(11, this, task);
        this.tasks.offer(wrappedTask);

        if (active == null) {
            scheduleNext();
        }
    }
}
