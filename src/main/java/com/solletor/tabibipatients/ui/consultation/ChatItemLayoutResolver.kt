/*
 * Chooses a row layout from the chat adapter's item at the given position; the returned layout id
 * is also the view type that ChatViewHolderFactory switches on.
 */
package com.solletor.tabibipatients.ui.consultation

import adapters.ChatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tabiby.tabibyusers.R

/** Picks the item layout for a chat row: symptoms, sent or received message. */
internal class ChatItemLayoutResolver(
    private val fragment: ConsultationDetailFragment,
) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        val adapter = ((fragment.findCachedViewById(R.id.conDetailRecycler) as RecyclerView).adapter as? ChatAdapter)
        val item = adapter?.items?.getOrNull(position)
        // Type 5 is checked first, so it wins over isSender; a missing adapter or out-of-range
        // position gives a null item and the received layout.
        return when {
            item?.type == 5 -> R.layout.consultation_detail_chat_symptoms_item_adapter
            item?.isSender == true -> R.layout.con_chat_sender_adapter_item
            else -> R.layout.con_chat_reciver_adapter_item
        }
    }
}
