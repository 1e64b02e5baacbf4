/*
 * Table observer that passes invalidation of its tables to the owning LiveQueryData's refresh
 * task, always running that task on the main thread.
 */
package data.invalidation;

import java.util.Set;

import tasks.TaskExecutor;

public final class TableInvalidationObserver extends TableObserver {

    public final LiveQueryData liveData;

    public TableInvalidationObserver(LiveQueryData liveQueryData, String[] tables) {
        super(tables);
        this.liveData = liveQueryData;
    }

    @Override
    public final void onTablesInvalidated(Set set) {
        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        InvalidationTask refreshRunnable = this.liveData.refreshRunnable;

        // Runs the task inline when already on the main thread, so no post is needed.
        if (taskExecutor.isMainThread()) {
            refreshRunnable.run();
        } else {
            taskExecutor.postToMainThread(refreshRunnable);
        }
    }
}
