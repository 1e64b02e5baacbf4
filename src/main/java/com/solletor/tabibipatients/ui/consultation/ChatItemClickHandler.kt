/*
 * Handles a tap on any view inside a chat row and routes it one of two ways, depending on the
 * fragment's chatUiList. While that list holds messages, a tap toggles the message's selection,
 * redraws its row and hands the new selection to the fragment. Otherwise the tapped child view's
 * id picks the action: confirm a removal, play a video, send a reaction, or open or fetch an image
 * attachment. All the state it touches lives in the fragment reached through the adapter.
 */
package com.solletor.tabibipatients.ui.consultation

import adapters.ChatAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import chat.ChatMessage
import chat.RemoveReceiverAction
import chat.RemoveSenderAction
import com.solletor.tabibipatients.utils.openImageZoomWithTransition
import com.tabiby.tabibyusers.R
import dialogs.ConfirmConfig
import dialogs.ConfirmDialog
import extensions.toIdValue
import kotlinx.coroutines.launch
import texts.TextConfig

/**
 * Handles clicks on chat items: toggles selection while a selection is active,
 * otherwise reacts to the clicked child view.
 */
internal class ChatItemClickHandler(
    private val adapter: ConsultationDetailFragment.ChatListAdapter,
) : (View, Int, ChatMessage, String?) -> Unit {
    override fun invoke(view: View, position: Int, item: ChatMessage, type: String?) {
        val fragment = adapter.fragment
        // A non-empty chatUiList means selection mode is active, so taps only change the selection
        // and child view ids are ignored.
        if (fragment.chatUiList.isNotEmpty()) {
            item.selected = !(item.selected)
            // The flag is flipped on the item in place, so its row must be redrawn to show the new
            // state.
            adapter.notifyItemChanged(position)
            // The new selection is built from the old list instead of mutating it: selecting adds
            // the item and deselecting removes it, so deselecting the only selected item passes an
            // empty list.
            if (item.selected) {
                fragment.updateChatActions(fragment.chatUiList.plus(item))
            } else {
                fragment.updateChatActions(fragment.chatUiList.minus(item))
            }
        } else {
            val messageId = item.messageId
            val attachment = item.attachment
            // Ids not listed here do nothing; sender and receiver views are handled alike except
            // for the removal action and the attachment fetch call.
            when (view.id) {
                R.id.senderRemoveIV -> {
                    val fm = fragment.childFragmentManager
                    val config = ConfirmConfig(
                        cancelable = false,
                        cancelBtnPosition = 27
                    )
                    val dialog = ConfirmDialog(R.layout.confirm_layout)
                    dialog.config = config
                    dialog.setMessage(
                        TextConfig(
                            R.string.sure_to_remove_message,
                            R.string.empty_str,
                            null
                        )
                    )
                    // The removal runs only when the user confirms in the dialog, never directly
                    // on the tap; the dialog is shown through the fragment's child fragment
                    // manager.
                    dialog.onConfirm = RemoveSenderAction(fragment, item)
                    dialog.show(fm, "logo")
                }

                R.id.receiverRemoveIV -> {
                    val fm = fragment.childFragmentManager
                    val config = ConfirmConfig(
                        cancelable = false,
                        cancelBtnPosition = 27
                    )
                    val dialog = ConfirmDialog(R.layout.confirm_layout)
                    dialog.config = config
                    dialog.setMessage(
                        TextConfig(
                            R.string.sure_to_remove_message,
                            R.string.empty_str,
                            null
                        )
                    )
                    // Same confirm flow as the sender side, but confirming runs the receiver
                    // removal action for this message.
                    dialog.onConfirm = RemoveReceiverAction(fragment, item)
                    dialog.show(fm, "logo")
                }

                R.id.senderVideoPlayIV -> {
                    // Messages without an attachment ignore taps on the play icon.
                    if (attachment != null) {
                        fragment.openVideo(attachment)
                    }
                }

                R.id.receiverVideoPlayIV -> {
                    if (attachment != null) {
                        fragment.openVideo(attachment)
                    }
                }

                R.id.senderLottie -> {
                    if (attachment != null) {
                        // Sends the reaction for this message in the current consultation, with
                        // both ids passed through toIdValue; nothing happens when the message has
                        // no attachment.
                        fragment.viewModel.updateReaction(
                            fragment.consId.toIdValue(),
                            messageId.toIdValue(),
                            attachment
                        )
                    }
                }

                R.id.receiverLottie -> {
                    if (attachment != null) {
                        fragment.viewModel.updateReaction(
                            fragment.consId.toIdValue(),
                            messageId.toIdValue(),
                            attachment
                        )
                    }
                }

                R.id.senderIV -> {
                    if (attachment != null) {
                        // A null downloaded flag counts as not downloaded, so the tap falls
                        // through to fetching the attachment.
                        if (attachment.downloaded == true) {
                            // The second half of the url identifies the downloaded file
                            val urlPart = attachment.url.substring(attachment.url.length / 2)
                            // Gallery list: local paths of every downloaded attachment now in the
                            // chat adapter, in adapter order; downloaded entries with no localPath
                            // are dropped, and a missing adapter gives an empty list.
                            val currentList =
                                ((fragment.findCachedViewById(R.id.conDetailRecycler) as RecyclerView).adapter as ChatAdapter?)
                                    ?.items
                                    ?.filter { it.attachment?.downloaded == true }
                                    ?.mapNotNull {
                                        it.attachment?.localPath
                                    } ?: listOf()
                            // The start index is that of the first path containing the url's
                            // second half; for a 40-character url the last 20 characters are
                            // matched, and if no path matches, indexOfFirst passes -1.
                            openImageZoomWithTransition(
                                fragment.activity,
                                currentList,
                                view,
                                currentList.indexOfFirst { s ->
                                    s.contains(urlPart)
                                }
                            )
                        } else {
                            // The fetch runs in the fragment's lifecycleScope, so it is cancelled
                            // when the fragment's lifecycle is destroyed; with no attached
                            // activity the tap does nothing.
                            fragment.activity?.let { activity ->
                                fragment.lifecycleScope.launch {
                                    uploadSenderAttachment(activity, attachment, fragment)
                                }
                            }
                        }
                    }
                }

                R.id.receiverIV -> {
                    if (attachment != null) {
                        // Same zoom flow as the sender image; only the call made for a not yet
                        // downloaded attachment differs.
                        if (attachment.downloaded == true) {
                            // The second half of the url identifies the downloaded file
                            val urlPart = attachment.url.substring(attachment.url.length / 2)
                            val currentList =
                                ((fragment.findCachedViewById(R.id.conDetailRecycler) as RecyclerView).adapter as ChatAdapter?)
                                    ?.items
                                    ?.filter { it.attachment?.downloaded == true }
                                    ?.mapNotNull {
                                        it.attachment?.localPath
                                    } ?: listOf()
                            openImageZoomWithTransition(
                                fragment.activity,
                                currentList,
                                view,
                                currentList.indexOfFirst { s ->
                                    s.contains(urlPart)
                                }
                            )
                        } else {
                            fragment.activity?.let { activity ->
                                fragment.lifecycleScope.launch {
                                    downloadReceiverAttachment(
                                        activity,
                                        attachment,
                                        fragment
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
