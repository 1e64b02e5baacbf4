/*
 * Links the platform's component callbacks to a loader held only through a weak reference. Trim
 * and low-memory events pass the level on to both members of the loader's c value. A network
 * observer is created once on demand and records the initial online state. Every entry point
 * checks the reference first and calls shutdown if the loader is gone. shutdown unregisters from
 * the context, stops the observer and clears the reference. All methods synchronize on this
 * instance.
 */
package app.image2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class ImageLoaderComponentCallbacks implements ComponentCallbacks2 {
  public final WeakReference loaderRef;
  /**
   * Never assigned in this class, so shutdown unregisters only if another caller has set it.
   */
  public Context appContext;
  public M2.e_2 networkObserver;
  /**
   * Starts true in the constructor and is replaced by the observer's g() result when the observer
   * is registered.
   */
  public boolean isOnline;
  public boolean isShutdown;

  @Override
  public final synchronized void onConfigurationChanged(Configuration configuration) {
    D2.k_2 loader = (D2.k_2) this.loaderRef.get();
    if (loader == null) {
      this.shutdown();
    }

  }

  @Override
  public final synchronized void onLowMemory() {
    // Handled as a trim request with level 80.
    this.onTrimMemory(80);
  }

  @Override
  public final synchronized void onTrimMemory(int level) {
    D2.k_2 loader = (D2.k_2) this.loaderRef.get();
    if (loader != null) {
      L2.c_2 caches = (L2.c_2) loader.c.getValue();
      if (caches != null) {
        caches.a.a(level);
        caches.b.o(level);
      }
    } else {
      this.shutdown();
    }

  }

  public final synchronized void registerNetworkObserver() {
    D2.k_2 loader = (D2.k_2) this.loaderRef.get();
    if (loader != null) {
      // Only the first call builds an observer; later calls keep the existing one.
      if (this.networkObserver == null) {
        M2.e_2 observer;
        // The A1.h_2 observer needs the loader's d.b flag, a ConnectivityManager and the
        // ACCESS_NETWORK_STATE permission; a cleared flag, missing manager, denied permission or
        // exception from its constructor all fall back to l8.c_2(3).
        if (loader.d.b) {
          create: {
            Context context = loader.a;
            ConnectivityManager connectivityManager = k1.j_2.getSystemService(context, ConnectivityManager.class);
            if (connectivityManager != null && k1.j_2.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
              try {
                observer = new A1.h_2(connectivityManager, this);
                break create;
              } catch (Exception e) {
              }
            }

            observer = new l8.c_2(3);
          }
        } else {
          observer = new l8.c_2(3);
        }

        this.networkObserver = observer;
        this.isOnline = observer.g();
      }
    } else {
      this.shutdown();
    }

  }

  public final synchronized void shutdown() {
    // The flag turns repeated calls into no-ops, since each event handler may call shutdown again.
    if (!this.isShutdown) {
      this.isShutdown = true;
      Context context = this.appContext;
      if (context != null) {
        context.unregisterComponentCallbacks(this);
      }

      M2.e_2 observer = this.networkObserver;
      if (observer != null) {
        observer.shutdown();
      }

      this.loaderRef.clear();
    }

  }

  public ImageLoaderComponentCallbacks(D2.k_2 loader) {
    this.loaderRef = new WeakReference(loader);
    this.isOnline = true;
  }
}
