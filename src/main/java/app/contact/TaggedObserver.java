/*
 * An Observer whose only state is the kind fixed at construction. onChanged casts the value to
 * TaggedEvent for kind 1 and to List for any kind other than 0 and 1, so a value of another type
 * throws ClassCastException there.
 */
package app.contact;

import androidx.lifecycle.Observer;

import app.injection.TaggedEvent;

import java.util.List;

public final class TaggedObserver implements Observer {
    public final int kind;

    public TaggedObserver(int i) {
        this.kind = i;
    }

    private final void dispatch(Object t) {
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                TaggedEvent value = (TaggedEvent) obj;
                break;
            }
            default: {
                List list = (List) obj;
                return;
            }
        }
    }
}
