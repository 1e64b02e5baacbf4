/*
 * Keeps an ordered list of entries that pair a model class and a data class with a factory, and
 * builds loaders from them on request. An entry matches when its classes are supertypes of the
 * requested ones. Factories may call back into buildLoader while being built, so the shared
 * inProgress set marks entries under construction and nested calls skip them instead of recursing.
 */
package app.loader;

import app.image.model.StreamEncoder;
import app.pool.ArrayPool;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Holds the registered {@link ModelLoaderFactory} entries and builds {@link ModelLoader ModelLoaders}
 * that convert a model class into a data class.
 */
public final class ModelLoaderRegistry {

  /**
   * Returned by buildLoader when no loader was built and at least one entry was skipped for being
   * in progress.
   */
  public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader(2);
  public static final InputStreamEncoder EMPTY_BUILDER = new InputStreamEncoder(6);
  public final InputStreamEncoder emptyFactory;
  public final ArrayList entries = new ArrayList();
  public final HashSet inProgress = new HashSet();
  public final ArrayPool pool;

  public ModelLoaderRegistry(ArrayPool arrayPool) {
    pool = arrayPool;
    emptyFactory = EMPTY_BUILDER;
  }

  public final synchronized void append(
          Class modelClass, Class dataClass, ModelLoaderFactory factory) {
    LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
    entries.add(entries.size(), entry);
  }

  public final synchronized ArrayList getApplicableFactories(Class modelClass) {
    try {
      ArrayList matchingFactories = new ArrayList();
      for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries) {
        // Unlike buildLoader, this does not check the data class, so every entry for a supertype
        // of modelClass yields a built loader, in registration order; in-progress entries are
        // skipped and no marker is left.
        if (!inProgress.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
          inProgress.add(entry);
          matchingFactories.add(entry.factory.build(this));
          inProgress.remove(entry);
        }
      }
      return matchingFactories;
    } catch (Throwable t) {
      // Drop the partial in-progress state left by a failed build.
      inProgress.clear();
      throw t;
    }
  }

  public final synchronized ModelLoader buildLoader(Class modelClass, Class dataClass) {
    try {
      ArrayList loaders = new ArrayList();
      boolean ignoredAnyEmptyFactories = false;
      for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries) {
        if (inProgress.contains(entry)) {
          // Set for any in-progress entry, even one whose classes would not match.
          ignoredAnyEmptyFactories = true;
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClass)
                && entry.dataClass.isAssignableFrom(dataClass)) {
          // The entry is marked only while its own factory builds, so a factory that asks for its
          // own pair gets every other match but never itself.
          inProgress.add(entry);
          loaders.add(entry.factory.build(this));
          inProgress.remove(entry);
        }
      }

      ModelLoader ret=null;
      if (loaders.size() > 1) {
        ret = new MultiModelLoader(1,loaders,this.pool);
      } else if (loaders.size() == 1) {
        ret = (ModelLoader) loaders.get(0);
      } else {
        // Entries skipped while they were being built give an empty loader instead of an error.
        if (ignoredAnyEmptyFactories) {
          ret = EMPTY_LOADER;
        } else {
          throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: "
                  + modelClass + " and data: " + dataClass);
        }
      }
      return ret;
    } catch (Throwable throwable) {
      // Drop the partial in-progress state left by a failed build.
      inProgress.clear();
      throw throwable;
    }
  }

  public final synchronized ArrayList getDataClasses(Class modelClass) {
    ArrayList result = new ArrayList();
    for (LoaderEntry entry : (ArrayList<LoaderEntry>)entries) {
      // Gives each distinct data class once, in the order its first matching entry was registered.
      if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  public final synchronized ArrayList removeStreamLoaders() {
    ArrayList removed = new ArrayList();
    for (Iterator iterator =  entries.iterator(); iterator.hasNext(); ) {
      LoaderEntry entry = (LoaderEntry)iterator.next();
      // Matches entries registered with UrlModel or a supertype as the model and InputStream or a
      // supertype as the data.
      if ((entry.modelClass.isAssignableFrom(UrlModel.class)
              && entry.dataClass.isAssignableFrom(InputStream.class))) {
        iterator.remove();
        removed.add(entry.factory);
      }
    }

    return removed;
  }

  public final ArrayList replaceStreamLoader(StreamEncoder factory) {
    ArrayList removed;
    // One lock covers both the removal and the append, so other registry calls never see the old
    // stream loaders gone without the new one; the replacement goes last.
    synchronized (this) {
      removed=this.removeStreamLoaders();
      append(UrlModel.class, InputStream.class, factory);
    }
    return removed;
  }
}
