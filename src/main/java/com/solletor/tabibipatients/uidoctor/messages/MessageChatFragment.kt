/*
 * Hosts a chat screen: it reads the chat type from its arguments, stores it in MessageChatVM and
 * embeds a ChatFragment that gets a copy of the same arguments. setupViews works out four
 * permission flags from the chat type, the auth manager and saved preferences. Those flags decide
 * whether the overflow icon shows and which popup entries onClick adds. The entries open other
 * container screens or a description dialog. The invite entry returns through onActivityResult,
 * which hands the chosen doctor to the embedded chat's view model. setupViews reads
 * viewModel.chatType, so the flags reflect whatever type initChatType has stored by then.
 */
package com.solletor.tabibipatients.uidoctor.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.uicomman.ChatFragment
import com.solletor.tabibipatients.uicomman.model.ChatType
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM
import com.solletor.tabibipatients.utils.getSavedUser
import com.solletor.tabibipatients.utils.isEmptyOrBlank
import com.solletor.tabibipatients.utils.logDebug
import com.google.gson.reflect.TypeToken
import com.tabiby.tabibyusers.R
import event.Event
import extensions.hasText
import extensions.hide
import extensions.isBlankText
import extensions.orEmptyText
import extensions.prefs
import extensions.show
import helpers.launchInScope
import helpers.updateValue
import json.JsonParser
import mc.i_2
import model.DoctorProfileUi
import session.AuthManager
import state.UiState

class MessageChatFragment : BaseFragment(), View.OnClickListener {

	/**
	 * These flags are set in setupViews and read when the popup menu is built; while they stay
	 * false no entry is added.
	 */
	private var canShowMembers = false
	private var canInvite = false
	private var canSetDescription = false
	private var canShowDescription = false
	/**
	 * This is lateinit, so it must be assigned before setupViews runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var auth: AuthManager
	private val viewModel by viewModels<MessageChatVM>()
	private val titleText by argument<String>("ch_ti")
	private val inviteDoctorFlag by argument<Boolean>("ca_inv")
	/**
	 * onActivityResult compares against this code to recognise the result of the doctor search
	 * screen.
	 */
	private val activityRequestCode = 22
	private val chatTypeArg by argument<String>("bun_ctype")

	companion object

	override fun initChatType() {
		val type = ChatType.from(chatTypeArg.orEmptyText())
		// The type is only set and loadChat only launched when the view model has no type yet, so
		// a view model that outlives the view does not reload the chat.
		if (viewModel.chatType == null) {
			val vm = viewModel
			vm.chatType = type
			vm.launchInScope { vm.loadChat() }
		}
	}


	override fun setupViews() {
		requireView().findViewById<AppTextView>(R.id.messageChatTitleTV).setText(titleText)
		requireView().findViewById<ImageView>(R.id.messageChatBackIV).setOnClickListener(this)
		val chatFragment = ChatFragment().apply {
			// The child gets a copy of this fragment's arguments, so it reads the same chat keys
			// without sharing one Bundle instance.
			arguments = Bundle(this@MessageChatFragment.requireArguments())
			onSwipeCB = {
				"--------------- frag.onSwipeCB: ".logDebug("mud")
			}
		}

		val chatType = viewModel.chatType
		// A description can be shown only for a group chat whose chat id has a non-empty stored
		// value; for chat id "7" the key read is "desc_7".
		canShowDescription =
			if (chatType is ChatType.GroupChat) {
				chatType.chatId?.let {
					prefs(requireContext()).getString("desc_" + it, "").hasText()
				} ?: false
			} else {
				false
			}
		// Comparing with true makes a missing invite argument count as false.
		canInvite = auth.isHospital() && (true == inviteDoctorFlag)
		canShowMembers =
			canInvite || viewModel.chatType is ChatType.GroupChat || viewModel.chatType is ChatType.ConsultationChat
		canSetDescription =
			if (viewModel.chatType is ChatType.GroupChat) {
				auth
					.isOwnHospital(
						getSavedUser(context)?.id
							.orEmptyText()
					)
			} else {
				false
			}
		// The icon is hidden when all four flags are false, because the popup would have no
		// entries.
		if (!canInvite && !canShowMembers && !canSetDescription && !canShowDescription) {
			requireView().findViewById<ImageView>(R.id.messageChatIV).hide()
		} else {
			requireView().findViewById<ImageView>(R.id.messageChatIV).setOnClickListener(this)
			requireView().findViewById<ImageView>(R.id.messageChatIV).show()
		}
		// After recreation the child manager may already hold the restored ChatFragment, so a
		// second one is added only if none is found.
		if (childFragmentManager.findFragmentById(R.id.messageChatFrag) == null) childFragmentManager.commit {
			add(
				R.id.messageChatFrag,
				chatFragment,
				null
			)
		}
	}


	override fun onClick(v: View) {
		when (v.id) {
			R.id.messageChatBackIV -> {
				activity?.onBackPressed()
			}

			R.id.messageChatIV -> {
				// Item ids 1 to 4 match the branches in the listener below, and each entry is
				// added only when its flag is set.
				val menu = PopupMenu(context, v)
				if (canShowMembers)
					menu.menu.add(1, 1, 1, getString(R.string.show_chat_members))
				if (canInvite)
					menu.menu.add(2, 2, 1, getString(R.string.invite_doctor))
				if (canSetDescription)
					menu.menu.add(3, 3, 1, getString(R.string.set_description))
				if (canShowDescription)
					menu.menu.add(4, 4, 1, getString(R.string.show_description))
				menu.setOnMenuItemClickListener { item ->
					when (item?.itemId) {
						1 -> {
							viewModel.chatType?.let {
								// For chat types other than a group chat this entry opens nothing
								// but still reports the click as handled.
								if (it is ChatType.GroupChat) {
									activity?.let { a ->
										ContainerActivity.startActivity(
											a,
											ContainerActivity.ContainerType.ALL_CHAT_MEMBERS,
											Bundle().apply {
												putString(
													"hs_i",
													it.requestId.orEmptyText()
												)
											},
										)
									}
								}
							}
							true
						}

						2 -> {
							activity?.let { a ->
								ContainerActivity.startActivityForResult(
									a,
									ContainerActivity.ContainerType.SEARCH_DOCTOR,
									Bundle().apply {
										putString("launch_fr", "mud")
									},
									activityRequestCode
								)
							}
							true
						}

						3 -> {
							activity?.let { a ->
								val chatId = (viewModel.chatType as? ChatType.GroupChat)?.chatId
								ContainerActivity.startActivity(
									a,
									ContainerActivity.ContainerType.SET_DESCRIPTION,
									Bundle().apply {
										putString(
											"hsId",
											getSavedUser(context)?.id
												.orEmptyText()
										)
										putString(
											"ch_de",
											prefs(requireContext()).getString(
												"desc_" + chatId, ""
											)
										)
										putString("ch_ti", titleText)
										putString("ch_id", chatId)
									}
								)
							}
							true
						}

						4 -> {
							val chatId = (viewModel.chatType as? ChatType.GroupChat)?.chatId
							ShowDescDialogFragment().apply {
								arguments = Bundle().apply {
									putString(
										"ch_de",
										prefs(this@MessageChatFragment.requireContext()).getString("desc_" + chatId, "")
									)
									putString("ch_ti", titleText)
								}
							}.show(childFragmentManager, "desc_d")
							true
						}

						else -> {
							// Returning false for unknown ids leaves the click unhandled.
							false
						}
					}
				}
				menu.show()
			}
		}
	}

	override val layoutResId: Int
		get() = R.layout.messages_chat_fragment

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Cancelled or failed results are ignored before the request code is checked.
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		if (requestCode == activityRequestCode && data != null) {
			val stringExtra = data.getStringExtra("ca_data")
			if (stringExtra != null) {
				// The result is the selected doctor, sent back as JSON
				val doctor = (
					if (stringExtra.isBlankText()) null
					else if (DoctorProfileUi::class.java.isAssignableFrom(List::class.java))
						i_2().c(stringExtra, object : TypeToken<DoctorProfileUi>() {}.b)
					else JsonParser.fromJson(DoctorProfileUi::class.java, stringExtra)
					) as DoctorProfileUi?
				if (doctor != null) {
					// The invite goes through the embedded ChatFragment's view model, which holds
					// the chat type that carries the chat id.
					val fragment = childFragmentManager.findFragmentById(R.id.messageChatFrag) as? ChatFragment
					if (fragment != null) {
						val vm = fragment.viewModel
						val chatId = vm.chatType?.getThisChatId().orEmptyText()
						// With no chat id yet, the user is asked to send a first message instead
						// of sending an invite.
						if (chatId.isEmptyOrBlank()) {
							val message = vm.getString(R.string.kindly_first_send_your_first_message)
							vm.messageEvent.updateValue(Event(UiState.Message("", message)))
						} else {
							vm.launchInScope { vm.inviteDoctor(chatId, doctor) }
						}
					}
				}
			}
		}
	}

}
