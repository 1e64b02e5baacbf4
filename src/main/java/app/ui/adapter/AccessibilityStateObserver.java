/*
 * Keeps the delegate's list of enabled accessibility services in step with the system's
 * accessibility on/off switch.
 */
package app.ui.adapter;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateObserver implements AccessibilityManager.AccessibilityStateChangeListener {
   public final AccessibilityDelegate view;

   public AccessibilityStateObserver(AccessibilityDelegate view) {
      this.view = view;
   }

   @Override
   public final void onAccessibilityStateChanged(boolean it) {
      AccessibilityDelegate view = this.view;
      // When on, -1 requests services of every feedback type. When off, an empty list replaces the
      // old one.
      view.enabledServices = it ? view.accessibilityManager.getEnabledAccessibilityServiceList(-1) : CollectionsKt.emptyList();
   }
}
