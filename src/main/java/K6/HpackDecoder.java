/*
 * Reads prefix-coded integers and length-prefixed strings from a wrapped source, Huffman-decoding
 * a string when the top bit of its first byte is set. It also keeps a table of entries, bounded by
 * capacity, for lookup by index. The entries array fills from its end toward slot 0: headIndex is
 * the next free slot, so the newest entry sits at headIndex + 1 and the oldest in the last slot.
 */
package K6;

import i8.j_2;
import i8.z_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackDecoder {
    public final z_2 source;
    public final ArrayList dynamicTable;
    public b_2[] entries;
    public int headIndex;
    public int entryCount;
    public int dynamicSize;
    public int maxHeaderTableSize;
    public int capacity;


    /**
     * Drops entries from the last slot toward headIndex until at least bytesToEvict of their c has
     * been freed, then shifts the survivors up by the evicted count so they again end at the last
     * slot. Example: 8 slots, headIndex 4, c of 50, 40 and 30 in slots 5 to 7, bytesToEvict 60:
     * slots 7 and 6 go, slot 5 moves to 7, and headIndex becomes 6.
     */
    public final int evict(int bytesToEvict) {
        int evictedCount = 0;
        if (bytesToEvict > 0) {


            int iterator;
            for(iterator = this.entries.length - 1; iterator >= this.headIndex && bytesToEvict > 0; --iterator) {
                b_2 iterator1 = this.entries[iterator];

                bytesToEvict -= iterator1.c;
                this.dynamicSize -= iterator1.c;

                --this.entryCount;
                ++evictedCount;
            }

            b_2[] table = this.entries;

            System.arraycopy(table, this.headIndex + 1, table, this.headIndex + 1 + evictedCount, this.entryCount);
            this.headIndex += evictedCount;

        }

        return evictedCount;
    }




    /**
     * Indices past e_2.b count from the newest stored entry, so index e_2.b.length reads
     * entries[headIndex + 1]; the IOException message reports the index plus one.
     */
    public final j_2 getNameAt(int index) throws IOException {
        j_2 name;

        int index1;

        if (0 <= index && index <= e_2.b.length - 1) {

                name = (e_2.b[index]).a;

        } else {
            index1 = index - e_2.b.length;

            int index2 = this.headIndex + 1 + index1;

            if (0 <= index2 && index2 < this.entries.length) {

                    b_2 entry = this.entries[index2];

                    name = entry.a;

            } else {
                throw new IOException("Header index too large " + (index + 1));
            }
        }

        return name;
    }


    /**
     * The entry joins dynamicTable even when it is not stored. An entry whose c alone exceeds
     * capacity empties the table; otherwise, with capacity 4096, dynamicSize 4000 and c 200, evict
     * frees at least 104.
     */
    public final void insertEntry(b_2 entry) {
        this.dynamicTable.add(entry);

        int delta = entry.c - this.capacity;
        if (delta > 0) {

            Arrays.fill(this.entries, null);
            this.headIndex = this.entries.length - 1;
            this.entryCount = 0;
            this.dynamicSize = 0;

            return;
        }


            int bytesToEvict = this.dynamicSize;
            bytesToEvict = bytesToEvict + entry.c - this.capacity;
            this.evict(bytesToEvict);

            // With all 8 slots full and headIndex at -1, the old entries move to slots 8 to 15 of
            // a 16-slot array and the new entry lands in slot 7.
            if (this.entryCount + 1 > this.entries.length) {
                b_2[] newEntries = new b_2[this.entries.length << 1];
                System.arraycopy(this.entries, 0, newEntries, this.entries.length, this.entries.length);
                this.headIndex = this.entries.length - 1;

                this.entries = newEntries;
            }

            this.entries[this.headIndex--] = entry;

            ++this.entryCount;

            this.dynamicSize += entry.c;

    }

    public final j_2 readString() {
        byte b = this.source.g();

        int huffmanDecoded = (b & 0x80) == 128 ? 1 : 0;

        int length = this.readVarint(b & 0xff, 127);

        if (huffmanDecoded != 0) {

                k_2 decoder = k_2.d;

                long byteCount = (long)length;
                this.source.y(byteCount);
                byte[] bytes = this.source.g.E(byteCount);

                ByteArrayOutputStream out = new ByteArrayOutputStream();

                // walk the Huffman tree one byte at a time, emitting a symbol at each leaf
                F3.a_2 node = decoder.a;
                int data = 0;
                int bitCount = 0;
                int i = 0;

                for(int end = bytes.length; i < end; ++i) {
                    byte current = bytes[i];

                    // bitCount is below 16 here and every lookup masks with 255, so the bits
                    // shifted off the top of the int are never needed.
                    data = data << 8 | current & 255;
                    bitCount += 8;

                    while(bitCount >= 8) {

                            // The lookup uses the top 8 unread bits. A node whose h is null is a
                            // leaf: it writes f and consumes only its g bits, leaving the rest for
                            // the next lookup. An inner node consumes all 8 bits.
                            node = ((F3.a_2[])node.h )[255 & data >>> bitCount - 8];
                            F3.a_2[] child = (F3.a_2[])node.h;
                            if (child == null) {

                                    out.write(node.f);
                                    bitCount -= node.g;

                                    node = decoder.a;

                            } else {
                                bitCount += -8;
                            }

                    }
                }

                // the remaining bits may still complete a final symbol
                while(bitCount > 0) {

                        // Leftover bits are left-aligned and zero-padded, so 3 remaining bits
                        // shift by 5; stopping at an inner node, or at a leaf longer than the bits
                        // left, keeps the padding from being written.
                        node = ((F3.a_2[])node.h)[255 & data << 8 - bitCount];
                        F3.a_2[] child = (F3.a_2[])node.h;
                        if (child != null) {
                                break;
                        } else {

                                if (node.g > bitCount) {
                                    break;
                                }

                                out.write(node.f);
                                bitCount -= node.g;

                                node = decoder.a;

                        }
                }
            j_2 value = j_2.l(out.toByteArray());

            return value;

        }
        else {
            return this.source.i((long)length);
        }

    }


    /**
     * Example with mask 127: bytes 127, 173 and 1 give 127 + 45 + (1 << 7) = 300, while a prefix
     * below 127 is returned as it is.
     */
    public final int readVarint(int firstByte, int prefixMask) {
        int result = firstByte & prefixMask;
        if (result < prefixMask) {
            return result;
        }

        int shift = 0;

        // each continuation byte adds 7 more bits, least significant first
        while (true) {
            byte next = this.source.g();
            int value = next & 0xff;
            if ((next & 0x80) == 0) {
                return prefixMask + (value << shift);
            }
            prefixMask += (next & 0x7f) << shift;
            shift += 7;
        }


    }

    public HpackDecoder(f_2 source) {

        this.source = c8.l_2.p(source);
        this.dynamicTable = new ArrayList();
        this.entries = new b_2[8];
        this.headIndex = this.entries.length - 1;
        this.maxHeaderTableSize = 4096;
        this.capacity = 4096;
    }
}
