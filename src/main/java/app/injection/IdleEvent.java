/*
 * Event carrying only an Integer tag, with the message fixed to "". Because message3 is always the
 * same, equality and hashing come down to the tag. toString labels it "OnCustom".
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class IdleEvent extends TaggedEvent {


    public final String message3;

    public final Object tagAny;

    /**
     * A null tag is accepted here but makes hashCode throw NullPointerException.
     */
    public IdleEvent(Integer tag) {
        super("", tag);
        this.message3 = "";
        this.tagAny = tag;
    }

    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            matches: {
                if (o instanceof IdleEvent) {
                    IdleEvent other = (IdleEvent) o;
                    // Both messages are "", so this match depends only on the tags.
                    if (Intrinsics.areEqual(this.message3, other.message3) && Intrinsics.areEqual(this.tagAny, other.tagAny)) {
                        break matches;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    public int hashCode() {
        return this.message3.hashCode() * 31 + this.tagAny.hashCode();
    }

    public String toString() {
        return "OnCustom(message=" + this.message3 + ", tagAny=" + this.tagAny + ")";
    }


}
