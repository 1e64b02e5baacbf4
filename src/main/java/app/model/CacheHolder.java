/*
 * One shared instance, reached through INSTANCE, holds a p_2 created with 20.
 */
package app.model;

import t.p_2;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public final p_2 cache = new p_2(20);
}
