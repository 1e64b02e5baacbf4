/*
 * Turns a view type, which is a layout resource id, into a view holder by inflating that layout
 * into the parent without attaching it; sent and received rows use the fragment's inner holder
 * classes.
 */
package com.solletor.tabibipatients.ui.consultation

import adapters.ChatViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tabiby.tabibyusers.R

/** Creates the view holder matching the layout chosen by [ChatItemLayoutResolver]. */
internal class ChatViewHolderFactory(
    private val fragment: ConsultationDetailFragment,
) : (ViewGroup, Int) -> ChatViewHolder {
    /**
     * Any unrecognised view type is still inflated as given and wrapped in a ReceiverViewHolder.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): ChatViewHolder = when (viewType) {
        R.layout.con_chat_reciver_adapter_item -> fragment.ReceiverViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )

        R.layout.con_chat_sender_adapter_item -> fragment.SenderViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )

        R.layout.consultation_detail_chat_symptoms_item_adapter -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            SymptomsViewHolder(view)
        }

        else -> fragment.ReceiverViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }
}
