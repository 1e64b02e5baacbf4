/*
 * Holds three strings as one value object, with equals, hashCode and toString all built from the
 * same three fields; only physicalActivity may be null.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdultSection {
   public final String habits;
   public final String familyHistory;
   public final String physicalActivity;

   /**
    * habits and familyHistory are rejected when null, the second reported under the name
    * "family_history"; physicalActivity is stored as given, null included.
    */
   public AdultSection(String habits, String familyHistory, String physicalActivity) {
      Intrinsics.checkNotNullParameter(habits, "habits");
      Intrinsics.checkNotNullParameter(familyHistory, "family_history");
      this.habits = habits;
      this.familyHistory = familyHistory;
      this.physicalActivity = physicalActivity;
   }

   @Override
   public String toString() {
      return "AdultSection(habits="
         + this.habits
         + ", family_history="
         + this.familyHistory
         + ", physical_activity="
         + this.physicalActivity
         + ")";
   }

   @Override
   public int hashCode() {
      int habitsHash = this.habits.hashCode();
      int familyHistoryHash = this.familyHistory.hashCode();
      int activityHash;
      // physicalActivity is the only field that may be null, so it alone counts as 0 when missing;
      // with a habits hash of 1, a familyHistory hash of 2 and no activity, the result is
      // (1*31+2)*31 = 1023.
      if (this.physicalActivity == null) {
         activityHash = 0;
      } else {
         activityHash = this.physicalActivity.hashCode();
      }

      return (habitsHash * 31 + familyHistoryHash) * 31 + activityHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdultSection)) {
         return false;
      } else {
         AdultSection that = (AdultSection)other;
         if (!Intrinsics.areEqual(this.habits, that.habits)) {
            return false;
         } else if (!Intrinsics.areEqual(this.familyHistory, that.familyHistory)) {
            return false;
         } else {
            // Intrinsics.areEqual treats two nulls as equal, so two sections without an activity
            // match when the other two fields match.
            return Intrinsics.areEqual(this.physicalActivity, that.physicalActivity);
         }
      }
   }
}
