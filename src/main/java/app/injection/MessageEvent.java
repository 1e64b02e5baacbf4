/*
 * Value event with a message and a tag; toString labels it "OnError".
 * LiveDataHelper.postErrorMessage posts it. The Integer-only constructor gives an empty message.
 * Both constructors null-check through the main one.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEvent extends TaggedEvent {

    public final String message4;

    public final Object tagAny;

    /**
     * A null tag is rejected by the null check in the two-argument constructor.
     */
    public MessageEvent(Integer tag) {
        this("", tag);
    }

    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            matches: {
                if (o instanceof MessageEvent) {
                    String message = ((MessageEvent) o).message4;
                    if (Intrinsics.areEqual(message4, message)) {
                        if (Intrinsics.areEqual(tagAny, ((MessageEvent) o).tagAny)) {
                            break matches;
                        }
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
        // Combined as 31 times the message hash plus the tag hash, matching the fields equals
        // compares.
        int messageHash = this.message4.hashCode();
        return messageHash * 31 + this.tagAny.hashCode();
    }

    public String toString() {
        return "OnError(message=" + this.message4 + ", tagAny=" + this.tagAny + ")";
    }


    public MessageEvent(String message, Object tagAny) {
        super(message, tagAny);
        Intrinsics.checkNotNullParameter(message, "message");
        // After these checks neither field is null, so hashCode cannot throw.
        Intrinsics.checkNotNullParameter(tagAny, "tagAny");
        this.message4 = message;
        this.tagAny = tagAny;
    }


}
