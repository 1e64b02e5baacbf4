package app.executor;

import java.util.concurrent.ThreadFactory;

/**
 * Creates worker threads named "glide-" plus the name prefix and a running thread number.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public int threadNumber;
    public final String namePrefix;
    public final boolean daemon;

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public final synchronized Thread newThread(Runnable r) {
        // Synchronized, so no two threads get the same number; numbering starts at 0, e.g. prefix
        // "io" gives "glide-io-thread-0", then "glide-io-thread-1".
        String threadName = "glide-" + namePrefix + "-thread-" + threadNumber;
        threadNumber += 1;
        return new WorkerThread(this, r, threadName);
    }

}
