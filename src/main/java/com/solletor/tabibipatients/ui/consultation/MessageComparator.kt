/*
 * Orders chat messages by ascending sortKey; compareValues places a null key before any non-null
 * key.
 */
package com.solletor.tabibipatients.ui.consultation

import chat.ChatMessage

internal class MessageComparator : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage): Int {
        return compareValues(o1.sortKey, o2.sortKey)
    }
}
