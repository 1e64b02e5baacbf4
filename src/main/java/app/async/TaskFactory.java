/*
 * Creates an ArrayPool from a TaskRequest wrapping the given priority, the given ValueSource, and
 * one static CoroutineScopeHolder that every created ArrayPool shares.
 */
package app.async;

import app.dispatch.CoroutineScopeHolder;
import app.pool.ArrayPool;
import app.request.TaskRequest;

public abstract class TaskFactory {

    public static final CoroutineScopeHolder dispatcher = new CoroutineScopeHolder();

    public static ArrayPool createTask(int priority, ValueSource registerDeviceForPush) {
        return new ArrayPool(new TaskRequest(priority), registerDeviceForPush, dispatcher);
    }
}
