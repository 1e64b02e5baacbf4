/*
 * Value event holding a message and a tag, with equality and hashing over both fields; toString
 * labels it "InProgress". Both constructors pass through the checked one, so neither field can be
 * null.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends TaggedEvent {

    public final String message2;

    public final Object tagAny;

    public LoadingState(Object tagAny, int k) {
        // The message is always "". Bit 2 of k replaces the tag with "". For example,
        // LoadingState(5, 2) has tag "" and LoadingState(5, 0) has tag 5.
        this("", (k & 2) != 0 ? "" : tagAny);
    }

    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            matches: {
                if (o instanceof LoadingState) {
                    String message = ((LoadingState) o).message2;
                    if (Intrinsics.areEqual(message2, message)) {
                        if (Intrinsics.areEqual(tagAny, ((LoadingState) o).tagAny)) {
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
        // This is 31 times the message hash plus the tag hash, over the same two fields equals
        // compares.
        return message2.hashCode() * 31 + tagAny.hashCode();
    }

    public String toString() {
        return "InProgress(message=" + message2 + ", tagAny=" + tagAny + ")";
    }

    public LoadingState(String message, Object tagAny) {
        super(message, tagAny);
        Intrinsics.checkNotNullParameter(message, "message");
        // Null arguments throw here, so equals and hashCode can rely on both fields being
        // non-null.
        Intrinsics.checkNotNullParameter(tagAny, "tagAny");
        message2 = message;
        this.tagAny = tagAny;
    }
}
