package common;

/** How long ago something happened, in whole days, hours and minutes (each counted alone). */
public final class AddressInfo {

    /** Whole days: the unit the stale rule counts in. */
    public final long amount;
    public final long days;
    public final long hours;
    public final long minutes;

    public AddressInfo(long elapsedMillis) {
        this.days = elapsedMillis / 86_400_000L;
        this.hours = elapsedMillis / 3_600_000L;
        this.minutes = elapsedMillis / 60_000L;
        this.amount = days;
    }

    /** Equal when the three counts are (a Kotlin data class's equality), so a model parsed twice matches itself. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddressInfo)) return false;
        AddressInfo info = (AddressInfo) other;
        return days == info.days && hours == info.hours && minutes == info.minutes;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(days) * 961 + Long.hashCode(hours) * 31 + Long.hashCode(minutes);
    }
}
