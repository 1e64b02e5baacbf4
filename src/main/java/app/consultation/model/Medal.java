/*
 * Describes a medal tied to a month and year, with title, description, url, month, year and id,
 * all nullable. DoctorUi.findMedalForDate reads month and year to pick the medal for a date.
 * equals, hashCode and toString cover all six fields in constructor order.
 */
package app.consultation.model;

import app.ui.HashUtils;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Medal {
    public final String description;
    public final String medalId;
    /**
     * Nullable; DoctorUi.findMedalForDate treats null as 0 and compares it with a 1-based calendar
     * month.
     */
    public final Integer month;
    public final String title;
    public final String url;
    /**
     * Nullable; DoctorUi.findMedalForDate treats null as 0.
     */
    public final Integer year;

    /**
     * Makes no null checks, so any field may be null.
     */
    public Medal(String title, String description, String url, Integer month, Integer year, String medalId) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.month = month;
        this.year = year;
        this.medalId = medalId;
    }

    /**
     * All six fields are compared null-safely in constructor order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Medal)) {
            return false;
        }
        Medal medal = (Medal) obj;
        if (!Intrinsics.areEqual(this.title, medal.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, medal.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, medal.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, medal.month)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, medal.year)) {
            return false;
        }
        return Intrinsics.areEqual(this.medalId, medal.medalId);
    }

    /**
     * After the title seed, description and url are folded in through HashUtils.combineHash.
     * month, year and medalId then each follow with the usual multiply by 31.
     */
    @Override
    public int hashCode() {
        // title is hashed null-safely, as equals compares it null-safely; a null title contributes 0.
        // Null month, year and medalId contribute 0.
        int withMonth = (HashUtils.combineHash(HashUtils.combineHash((this.title == null ? 0 : this.title.hashCode()) * 31, 31, this.description), 31, this.url) + (this.month == null ? 0 : this.month.hashCode())) * 31;
        Integer medalYear = this.year;
        int withYear = (withMonth + (medalYear == null ? 0 : medalYear.hashCode())) * 31;
        String id = this.medalId;
        return withYear + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Medal(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", medalId=");
        return ToStringHelper.finishString(sb, this.medalId, ")");
    }
}
