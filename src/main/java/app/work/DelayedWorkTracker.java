/*
 * Holds a scheduler and a runner given to the constructor, plus a HashMap that starts empty, and a
 * static string built once by q_2.g.
 */
package app.work;

import java.util.HashMap;

import k8.i;

import app.worker.q_2;

public final class DelayedWorkTracker {
    public static final String d = q_2.g("DelayedWorkTracker");
    public final b_2 a;
    public final i b;
    public final HashMap c;

    public DelayedWorkTracker(b_2 scheduler, i runner) {
        this.a = scheduler;
        this.b = runner;
        this.c = new HashMap();
    }

}
