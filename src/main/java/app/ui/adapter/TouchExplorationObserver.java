/*
 * Re-reads the delegate's list of enabled accessibility services for every feedback type (-1) on
 * each touch-exploration change, whether exploration turned on or off.
 */
package app.ui.adapter;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationObserver implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final AccessibilityDelegate view;

   public TouchExplorationObserver(AccessibilityDelegate view) {
      this.view = view;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean it) {
      AccessibilityDelegate view = this.view;
      view.enabledServices = view.accessibilityManager.getEnabledAccessibilityServiceList(-1);
   }
}
