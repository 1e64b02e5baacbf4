package R

import collection.KeyView
import t.F_2

/**
 * Lazily yields the key of every occupied slot. Each metadata word packs one control byte per
 * slot; a byte below 0x80 marks an occupied slot.
 */
fun KeyView.emitMapKeys(): Sequence<Any?> = sequence {
    val map: F_2 = this@emitMapKeys.map
    val keys = map.b
    val metadata = map.a
    // Index of the last group scanned. Metadata shorter than two words yields nothing.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return@sequence
    var groupIndex = 0
    while (true) {
        var word = metadata[groupIndex]
        // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: skip groups with no occupied slot
        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // The last group holds only seven usable slots
            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
            for (slot in 0 until slotCount) {
                if ((word and 0xFFL) < 0x80L) {
                    // Keys are laid out eight per group, so slot 3 of group 2 is key index 19.
                    yield(keys[(groupIndex shl 3) + slot])
                }
                // Moves the next slot's control byte into the low eight bits.
                word = word shr 8
            }
            // The shorter group is the final one, so nothing remains.
            if (slotCount != 8) return@sequence
        }
        if (groupIndex == lastIndex) return@sequence
        groupIndex++
    }
}
