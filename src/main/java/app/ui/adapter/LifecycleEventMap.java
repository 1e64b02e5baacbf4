/*
 * Maps each Lifecycle.Event ordinal to a fixed case number from 1 to 7 in a static array sized to
 * the enum, so switches keep their meaning if the enum's order changes.
 */
package app.ui.adapter;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events.
public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] eventMap = new int[Lifecycle.Event.values().length];
      // Each entry is in its own try, so an event missing at run time throws NoSuchFieldError and
      // leaves 0 in its slot without stopping the others.
      try {
         eventMap[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventMap[Lifecycle.Event.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
   }
}
