/*
 * Loader defaults: memory, disk and network caching all on, parallelism 4 and precision
 * RESPECT_PERFORMANCE. Every field is final, so other values need another constructor.
 */
package app.image2;

import F2.j_2;

public final class LoaderOptions {
  public final boolean memoryCacheEnabled;
  public final boolean diskCacheEnabled;
  public final boolean networkCacheEnabled;
  public final int parallelism;
  public final j_2 precision;

  public LoaderOptions() {
    this.precision = j_2.RESPECT_PERFORMANCE;
    this.memoryCacheEnabled = true;
    this.diskCacheEnabled = true;
    this.networkCacheEnabled = true;
    this.parallelism = 4;
  }

}
