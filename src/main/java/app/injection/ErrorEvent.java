/*
 * Value event holding a message and a tag, with equality and hashing over both fields; toString
 * labels it "OnSuccess". LiveDataHelper.postSuccess sets it on a MutableLiveData with an empty
 * message.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends TaggedEvent {


    public final String message5;

    public final Object tagAny;


    /**
     * Both values also go to TaggedEvent, so they are held twice, in message_/tag and in
     * message5/tagAny.
     */
    public ErrorEvent(String message, Object tagAny) {
        super(message, tagAny);
        this.message5 = message;
        this.tagAny = tagAny;
    }

    public boolean equals(Object o) {
        boolean result;
        // The same instance is equal at once. Otherwise the labelled block returns false unless
        // both fields match.
        if (this != o) {
            matches: {
                if (o instanceof ErrorEvent) {
                    String message = ((ErrorEvent) o).message5;
                    if (Intrinsics.areEqual(message5, message)) {
                        if (Intrinsics.areEqual(tagAny, ((ErrorEvent) o).tagAny)) {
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
        // With a null message or tag, hashCode throws NullPointerException, since this constructor
        // does not check its arguments.
        return message5.hashCode() * 31 + tagAny.hashCode();
    }

    public String toString() {
        return "OnSuccess(message=" + message5 + ", tagAny=" + tagAny + ")";
    }

}
