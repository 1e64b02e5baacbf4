package time;

/** A time left, each field the whole span in its unit (2 h 5 min: 0 days, 2 hours, 125 minutes). */
public final class Dependency {
    public final long days;
    public final long hours;
    public final long minutes;

    public Dependency(long days, long hours, long minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
}
