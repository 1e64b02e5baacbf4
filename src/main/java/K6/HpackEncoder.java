/*
 * Writes prefix-coded integers and length-prefixed strings to a sink. It keeps the same end-filled
 * entry table as HpackDecoder, but its size limit is fixed at 4096 and insert does the eviction
 * inline.
 */
package K6;

import i8.g_2;

import java.util.Arrays;

public final class HpackEncoder {
    public b_2[] table;
    public int head;
    public int size;
    public int dynamicSize;

    public final g_2 sink;

    /**
     * An entry whose c exceeds 4096 clears the table and is not stored. Otherwise the oldest
     * entries, at the array's end, are evicted until the total fits; for example, dynamicSize 4050
     * plus c 100 needs 54 freed before the entry goes in at head.
     */
    public final void insert(b_2 entry) {
        int delta = entry.c - 4096;
        if (delta > 0) {
            // Entry is too large to hold.
            Arrays.fill(this.table, null);

            this.head = this.table.length - 1;
            this.size = 0;
            this.dynamicSize = 0;
            return;
        }


            int bytesToEvict = this.dynamicSize;
            bytesToEvict = bytesToEvict + entry.c - 4096;
            if (bytesToEvict > 0) {
                int index = this.table.length - 1;
                int evictCount = 0;

                while(index >= this.head && bytesToEvict > 0) {
                    b_2 evict = this.table[index];

                    bytesToEvict -= evict.c;
                    this.dynamicSize -= evict.c;
                    --this.size;
                    ++evictCount;
                    --index;
                }

                b_2[] entries = this.table;

                System.arraycopy(entries, this.head + 1, entries, this.head + 1 + evictCount, this.size);
                this.head += evictCount;
            }

            if (this.size + 1 > this.table.length) {
                b_2[] doubled = new b_2[this.table.length << 1];
                System.arraycopy(this.table, 0, doubled, this.table.length, this.table.length);
                this.head = this.table.length - 1;
                this.table = doubled;
            }

            this.table[this.head--] = entry;

            ++this.size;

            this.dynamicSize += entry.c;

    }


    /**
     * The length prefix goes out with a clear top bit, which HpackDecoder.readString reads as not
     * Huffman-coded, so no Huffman step is applied here.
     */
    public final void writeString(i8.j_2 string) {

        this.writeInt(string.d(), 127, 0);

            this.sink.R(string);

    }

    /**
     * bits supplies the flag bits above the prefix. Example with mask 127: 126 fits in one value,
     * while 300 passes 127, then 173 (45 with the continuation bit set), then 1 to sink.U.
     */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {

                int value1 = bits | value;

                this.sink.U(value1);

        } else {

                int prefixByte = bits | prefixMask;

                this.sink.U(prefixByte);
            int value1 = value;
            value = value1 - prefixMask;

            while(value >= 128) {
                int lowBits = value & 127;
                prefixByte = lowBits | 128;

                    this.sink.U(prefixByte);

                value = value >>> 7;
            }

                this.sink.U(value);

        }

    }

    public HpackEncoder(g_2 sink) {

        this.sink = sink;

        this.table = new b_2[8];
        this.head = this.table.length - 1;
    }
}
