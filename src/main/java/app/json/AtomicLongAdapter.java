/*
 * Converts AtomicLong and AtomicLongArray values by passing each long through an element adapter;
 * kind is fixed at construction and picks which of the two types an instance handles.
 */
package app.json;

import f6.a_2;
import f6.b_2;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongAdapter extends TypeAdapter {

    /**
     * Both read paths cast its result to Number, so it must return a Number for each element it
     * reads.
     */
    public final TypeAdapter elementAdapter;

    // 0: AtomicLong, otherwise AtomicLongArray
    public final int kind;

    public AtomicLongAdapter(TypeAdapter elementAdapter_, int kind) {
        this.kind = kind;
        this.elementAdapter = elementAdapter_;
    }

    @Override
    public Object read(a_2 in_) {
        switch (kind) {
            case 0:
                return new AtomicLong(((Number) elementAdapter.read(in_)).longValue());
            default:
                // AtomicLongArray has a fixed length, so values are buffered until the loop ends;
                // three elements give a list of size 3 and then an array of length 3.
                ArrayList<Long> list = new ArrayList<>();

                in_.b();
                while (in_.v()) {
                    long value = ((Number) elementAdapter.read(in_)).longValue();
                    list.add(value);
                }
                in_.i();

                int size = list.size();

                AtomicLongArray array = new AtomicLongArray(size);

                for (int i = 0; i < size; i++) {
                    long value = list.get(i);
                    array.set(i, value);
                }
                return array;
        }
    }

    @Override
    public void write(b_2 out_, Object value) {
        switch (kind) {
            case 0:
                elementAdapter.write(out_, ((AtomicLong) value).get());
                return;
            default:
                AtomicLongArray array = (AtomicLongArray) value;
                // Writes each element in index order between out_.d() and out_.i(), mirroring the
                // in_.b() and in_.i() pair around the read loop.
                out_.d();
                for (int i = 0, length = array.length(); i < length; i++) {
                    elementAdapter.write(out_, array.get(i));
                }
                out_.i();
        }
    }
}
