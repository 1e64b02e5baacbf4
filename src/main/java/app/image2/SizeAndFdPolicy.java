/*
 * Singleton policy with two checks. The first asks whether a requested size is above 100 pixels in
 * both dimensions. The second asks whether the directory in BindFieldCallSite lists fewer than 800
 * entries; it caches that answer in shared static fields guarded by BindFieldCallSite.LOCK.
 */
package app.image2;

import android.os.SystemClock;

public final class SizeAndFdPolicy implements RealtimeDbSource {
  public static final SizeAndFdPolicy INSTANCE = new SizeAndFdPolicy();
  public static G2.j_2 logger;

  @Override
  public boolean shouldUseForSize(O2.h_2 size) {
    B7.a_2 width = size.a;
    // An undefined width or height counts as Integer.MAX_VALUE and passes. Example: 200 by 50
    // fails on height, while undefined by 150 passes.
    int pixels = 2147483647;
    if (width instanceof O2.a_2) {
      pixels = ((O2.a_2) width).a;
    }

    if (pixels > 100) {
      B7.a_2 height = size.b;
      pixels = 2147483647;
      if (height instanceof O2.a_2) {
        pixels = ((O2.a_2) height).a;
      }

      if (pixels > 100) {
        return true;
      }
    }

    return false;
  }

  // The directory is listed again only after 30 calls or 30 seconds.
  @Override
  public boolean hasEnoughFileDescriptors() {
    boolean hasEnough;
    synchronized (BindFieldCallSite.LOCK) {
      // checkCount rises on every call, cached answers included, and the time test runs only when
      // the count test fails; a null listing counts as zero entries, giving true.
      if (BindFieldCallSite.checkCount++ >= 30
              || SystemClock.uptimeMillis() > BindFieldCallSite.lastCheckMillis + 30L*1000L) {
        BindFieldCallSite.checkCount = 0;
        BindFieldCallSite.lastCheckMillis = SystemClock.uptimeMillis();
        String[] files = BindFieldCallSite.directory.list();
        if (files == null) {
          files = new String[0];
        }

        BindFieldCallSite.hasEnough = files.length < 800;
      }

      hasEnough = BindFieldCallSite.hasEnough;
    }

    return hasEnough;
  }

  public SizeAndFdPolicy() {
  }
}
