/*
 * Provides eight distinct shared WriteOperation instances, built once at class load, plus alias
 * names that point at them. Several names share one object, so add and insert are the same
 * instance, as are set and SET.
 */
package app.query;

import app.query.WriteOperation;

public final class DefaultOperation extends WriteOperation {
    public static final DefaultOperation kindB;
    public static final DefaultOperation kindC;
    public static final DefaultOperation kindD;
    public static final DefaultOperation kindE;
    public static final DefaultOperation kindF;
    public static final DefaultOperation kindG;
    public static final DefaultOperation kindH;
    public static final DefaultOperation kindI;

    static {
        kindB = new DefaultOperation();
        kindC = new DefaultOperation();
        kindD = new DefaultOperation();
        kindE = new DefaultOperation();
        kindF = new DefaultOperation();
        kindG = new DefaultOperation();
        kindH = new DefaultOperation();
        kindI = new DefaultOperation();
    }

    // The names the callers use.
    public static final DefaultOperation add = kindB, insert = kindB, delete = kindC, download = kindD, set = kindE,
            merge = kindF, update = kindG, patch = kindH, upload = kindI;

    /**
     * Request's defaults constructor falls back to kindG, the object also named update and UPDATE.
     */
    public static final DefaultOperation SET = kindE, UPDATE = kindG, UPLOAD = kindI;
}
