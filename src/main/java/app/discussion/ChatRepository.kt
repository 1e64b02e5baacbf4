/*
 * Keeps chat documents in step for a user. Each chat lives under chats/{chatId} with a messages
 * subcollection, and each member has an index entry under users_chats/{userId}/chats/{chatId} that
 * holds titles, updated_at and pending_count. Write methods build Request objects and pass them
 * together to network.postBatch or network.postToCache, so one call touches the chat, its messages
 * and the index entries involved. Read methods query the index with getDocuments, and observe
 * methods wrap watchCollection or watchDocument. Failures come back as a Result wrapping
 * FailureResult, with an ErrorModel of code -1 or 107 when the data source reports no error of its
 * own.
 */
package app.discussion

import app.auth.CloudDataSource
import app.messages.MessageWithReceiver as ChatMessageDraft
import app.consultation2.ChatUi
import app.injection.FailureResult
import app.injection.Result
import app.consultation.DoctorItem as ChatThread
import app.firestore.toChatThread
import app.firestore.toMessageWithReceiver
import app.query.ConstantKind
import app.query.DocResult
import app.query.EqualQuery
import app.query.ErrorModel
import app.query.DefaultOperation
import app.query.OrderByQuery
import app.query.Request
import app.query.TextFilters
import com.google.firebase.firestore.Query
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The class holds no state of its own: every read and write goes through the injected network data
 * source.
 */
class ChatRepository(
    val network: CloudDataSource
) {
    /**
     * Adds the user to an existing chat and writes that user's index entry for it.
     * FieldValue.arrayUnion means adding a user who is already a member leaves members and
     * members_info unchanged.
     */
    suspend fun addMemberToChat(
        userId: String,
        chatId: String,
        titleAr: String?,
        titleEn: String?,
        userName: String
    ): Result<Unit> {
        // The index entry uses the chat id as its document id, and also as both clinic_id and id
        // inside the data.
        val userChatPath = "users_chats/$userId/chats/$chatId"
        val userChat = Request(
            remotePath = userChatPath,
            mode = ConstantKind.DOCUMENT,
            data = mapOf(
                "clinic_id" to chatId,
                "id" to chatId,
                "title_ar" to titleAr,
                "title_en" to titleEn,
                "updated_at" to FieldValue.serverTimestamp()
            ),
            operation = DefaultOperation.set
        )

        val chatPath = "chats/$chatId"
        val updateChat = Request(
            remotePath = chatPath,
            mode = ConstantKind.DOCUMENT,
            data = mapOf(
                "members" to FieldValue.arrayUnion(userId),
                "members_info" to FieldValue.arrayUnion(
                    mapOf("uid" to userId, "name" to userName)
                ),
                "updated_at" to FieldValue.serverTimestamp()
            ),
            operation = DefaultOperation.UPDATE
        )

        // Both requests go in one postBatch call, with the chat update placed before the index
        // entry.
        val result = network.postBatch(arrayOf(updateChat, userChat))
        return if (result.isSuccess) {
            Result(Unit)
        } else {
            // When the batch fails without reporting an error, the caller still gets a failure,
            // built as ErrorModel(-1, "", null).
            Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    /**
     * Builds one UPDATE per message, each adding a {uid, name} reader entry. An empty list yields
     * no requests, and the postToCache result is not returned to the caller.
     */
    suspend fun markMessagesAsRead(
        userId: String,
        userName: String,
        chatId: String,
        messages: ArrayList<ChatUi>
    ) {
        // Because the reader entry is added with arrayUnion, marking the same message twice by the
        // same user and name adds only one entry.
        val requests = messages.map {
            Request(
                remotePath = "chats/$chatId/messages/${it.id}",
                mode = ConstantKind.DOCUMENT,
                data = mapOf("readers" to FieldValue.arrayUnion(mapOf("uid" to userId, "name" to userName))),
                operation = DefaultOperation.UPDATE
            )
        }

        network.postToCache(true, *requests.toTypedArray())
    }

    /**
     * Joins the user to the chat and rewrites the user's index entry with the given title in both
     * languages. On success it returns the chat request's documentId, or "" when that is absent.
     */
    suspend fun updateChatInfo(
        chatId: String,
        userId: String,
        userName: String,
        title: String,
        consultId: String?
    ): Result<String> {
        // clinicId is a local null, so the check below returns "chat type info missing." whenever
        // consultId is missing.
        val clinicId: String? = null
        val data = hashMapOf<String, Any?>(
            "id" to chatId,
            "consult_id" to consultId,
            "title_ar" to title,
            "title_en" to title,
            "updated_at" to FieldValue.serverTimestamp()
        )

        // Both checks run before any request is built, so a rejected call writes nothing.
        if (chatId.isMissing())
            return Result(FailureResult(ErrorModel(-1, "chat id missing.", null)))

        if (clinicId.isMissing() && consultId.isMissing())
            return Result(FailureResult(ErrorModel(-1, "chat type info missing.", null)))

        when {
            consultId.isPresent() -> {
                data["consult_id"] = consultId
            }

            clinicId.isPresent() -> {
                data["clinic_id"] = null
            }
        }

        // The chat update has the same shape as in addMemberToChat; the title and consult data go
        // only into the user's index entry.
        val chatPath = "chats/$chatId"
        val updateChat = Request(
            remotePath = chatPath,
            mode = ConstantKind.DOCUMENT,
            data = mapOf(
                "members" to FieldValue.arrayUnion(userId),
                "members_info" to FieldValue.arrayUnion(
                    mapOf("uid" to userId, "name" to userName)
                ),
                "updated_at" to FieldValue.serverTimestamp()
            ),
            operation = DefaultOperation.UPDATE
        )

        val userChatPath = "users_chats/$userId/chats/$chatId"
        val userChat = Request(
            remotePath = userChatPath,
            mode = ConstantKind.DOCUMENT,
            data = data,
            operation = DefaultOperation.set
        )

        // The chat update comes first in the array, followed by the index entry, which is written
        // with a set operation.
        val result = network.postBatch(arrayOf(updateChat, userChat))
        return if (result.isSuccess) {
            Result(updateChat.documentId.or(""))
        } else {
            Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    /**
     * Sets the user's unread counter for the chat back to 0; sendMessageOnline and forwardMessages
     * raise it by 1 per message. No operation is passed, so Request's default applies, and the
     * postToCache result is not returned.
     */
    suspend fun resetPendingCount(userId: String, chatId: String) {
        val userChatPath = "users_chats/$userId/chats/$chatId"
        val userChat = Request(
            remotePath = userChatPath,
            mode = ConstantKind.DOCUMENT,
            data = mapOf("pending_count" to 0)
        )

        network.postToCache(true, userChat)
    }

    /**
     * Creates a consult chat whose only member is the creator and writes the creator's index entry
     * for it. Returns the new chat's documentId, or "" when it has none.
     */
    suspend fun createConsultChat(
        userId: String,
        userName: String,
        title: String,
        consultId: String?
    ): Result<String> {
        val members = listOf(userId)
        val data = mapOf(
            "created_by" to userId,
            "members" to members,
            "consult_id" to consultId,
            "members_info" to FieldValue.arrayUnion(
                mapOf("uid" to userId, "name" to userName)
            ),
            "type" to "consult_doctors",
            "title" to title,
            "updated_at" to FieldValue.serverTimestamp()
        )

        // The chat is posted to the chats collection itself, not to a fixed document path, so its
        // id comes from this request's documentId.
        val createChat = Request(
            remotePath = "chats",
            mode = ConstantKind.COLLECTION,
            data = data,
            operation = DefaultOperation.set
        )

        val updateUserChatData = mapOf(
            "title_ar" to title,
            "title_en" to title,
            "consult_id" to consultId,
            "updated_at" to FieldValue.serverTimestamp()
        )

        // The remotePath is empty; the entry's location comes from pathRef, which links it to
        // createChat and userId, and it is placed after createChat in the batch.
        val updateUserChat = Request(
            remotePath = "",
            mode = ConstantKind.DOCUMENT,
            data = updateUserChatData,
            operation = DefaultOperation.set,
            pathRef = ChatPath(userId, createChat, 0)
        )

        val result = network.postBatch(arrayOf(createChat, updateUserChat))
        return if (result.isSuccess) {
            Result(createChat.documentId.or(""))
        } else {
            Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    /**
     * Creates a two-member chat and one index entry for each side. Each side's entry shows the
     * other person's avatar, names and uid, so the user's own entry is titled with the peer's
     * names.
     */
    suspend fun createP2PChat(
        userId: String,
        userNameAr: String?,
        userNameEn: String?,
        peerId: String,
        peerNameAr: String,
        peerNameEn: String?
    ): Result<String> {
        val members = listOf(userId, peerId)
        val data = mapOf(
            "created_by" to userId,
            "members" to members,
            "type" to "P2P",
            "updated_at" to FieldValue.serverTimestamp()
        )

        val createChat = Request(
            remotePath = "chats",
            mode = ConstantKind.COLLECTION,
            data = data,
            operation = DefaultOperation.set
        )

        // The user's own entry shows the peer: for example, with peerId "p1", with_uid is "p1" and
        // the icon is "p1".defaultAvatar().
        val createSelfChatData = mapOf(
            "icon" to peerId.defaultAvatar(),
            "title_ar" to peerNameAr,
            "title_en" to peerNameEn,
            "with_uid" to peerId,
            "updated_at" to FieldValue.serverTimestamp()
        )

        val createSelfChat = Request(
            remotePath = "",
            mode = ConstantKind.DOCUMENT,
            data = createSelfChatData,
            operation = DefaultOperation.set,
            pathRef = ChatPath(userId, createChat, 2)
        )

        val createPeerChatData = mapOf(
            "icon" to userId.defaultAvatar(),
            "title_ar" to userNameAr,
            "title_en" to userNameEn,
            "with_uid" to userId,
            "updated_at" to FieldValue.serverTimestamp()
        )

        // The peer's entry mirrors the user's entry, pointing back to userId through its own
        // pathRef.
        val createPeerChat = Request(
            remotePath = "",
            mode = ConstantKind.DOCUMENT,
            data = createPeerChatData,
            operation = DefaultOperation.set,
            pathRef = ChatPath(peerId, createChat, 1)
        )

        // The chat creation comes first, then the user's entry, then the peer's entry.
        val result = network.postBatch(arrayOf(createChat, createSelfChat, createPeerChat))
        return if (result.isSuccess) {
            Result(createChat.documentId.or(""))
        } else {
            Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    /**
     * Re-posts each draft as a new message in the target chat, stamps the sender's index entry,
     * and raises the receiver's pending_count when a receiver id is present.
     */
    suspend fun forwardMessages(
        chatId: String,
        userId: String,
        messages: ArrayList<ChatMessageDraft>,
        scope: CoroutineScope
    ): Result<Unit> {
        val results = ArrayList<Result<*>>()
        messages.forEach {
            // The sender name uses the Arabic name first, then the English name, then ""; if the
            // result counts as missing, the key is dropped so no sender_name field is written.
            val data = hashMapOf<String, Any?>(
                "sender_id" to userId,
                "created_at" to FieldValue.serverTimestamp(),
                "sender_name" to it.message.senderArabicName.or(it.message.senderEnglishName.or("")),
                "is_forwarded" to it.message.isForwarded
            )

            if (data["sender_name"]?.toString().isMissing()) {
                data.remove("sender_name")
            }

            val model = it.message
            val attachment = model.attachment
            if (attachment == null) {
                data["text"] = it.message.text.or("")
            } else {
                // A media message without a local file stops the whole forward
                if (attachment.path.isMissing()) {
                    // This return is non-local from the inline forEach. Messages already posted in
                    // earlier passes stay written, and later messages are not attempted.
                    return Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
                }

                data["path"] = attachment.path.or("")
                data["mime_type"] = attachment.mimeType.or("")
            }

            val sendMessage = Request(
                remotePath = "chats/$chatId/messages",
                mode = ConstantKind.COLLECTION,
                data = data,
                operation = DefaultOperation.set
            )

            val updateCurrentChatRef = Request(
                remotePath = "users_chats/$userId/chats/$chatId",
                mode = ConstantKind.DOCUMENT,
                data = mapOf("updated_at" to FieldValue.serverTimestamp()),
                operation = DefaultOperation.UPDATE
            )

            // The peer request is built only when receiverId is present. It passes no operation,
            // so Request's default applies; listOfNotNull then leaves it out when absent.
            var updatePeerChannelRef: Request? = null
            val peerUid = it.receiverId
            if (peerUid.isPresent()) {
                updatePeerChannelRef = Request(
                    remotePath = "users_chats/$peerUid/chats/$chatId",
                    mode = ConstantKind.DOCUMENT,
                    data = mapOf(
                        "pending_count" to FieldValue.increment(1L),
                        "updated_at" to FieldValue.serverTimestamp()
                    )
                )
            }

            val requests = listOfNotNull(sendMessage, updateCurrentChatRef, updatePeerChannelRef)
            // Each message is posted in its own postBatch call, one after the other, so every
            // write has finished when this returns.
            results.add(network.postBatch(requests.toTypedArray()))
        }

        // Returns the first failed result, otherwise the first result, with its value dropped. For
        // example, with three messages where only the second fails, all three are posted and the
        // second's failure is returned. An empty list gives the 107 failure.
        return (results.firstOrNull { !it.isSuccess } ?: results.firstOrNull())?.ignoreValue() ?: Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
    }

    /**
     * Streams the user's whole chat index with the default filters, wrapped in ThrottledFlow.
     */
    fun observeUserChats(userId: String): ThrottledFlow {
        return ThrottledFlow(
            network.watchCollection("users_chats/$userId/chats", TextFilters.DEFAULT),
            2
        )
    }

    /**
     * Messages are ordered by created_at, oldest first; the next method gives the same stream
     * newest first.
     */
    fun observeChatMessages(chatId: String): ThrottledFlow {
        return ThrottledFlow(
            network.watchCollection("chats/$chatId/messages", TextFilters.DEFAULT, OrderByQuery("created_at", Query.Direction.ASCENDING)),
            3
        )
    }

    fun observeChatMessagesDescending(chatId: String): ThrottledFlow {
        return ThrottledFlow(
            network.watchCollection("chats/$chatId/messages", TextFilters.DEFAULT, OrderByQuery("created_at", Query.Direction.DESCENDING)),
            4
        )
    }

    /**
     * Reads the user's index entries from the given source. When consultDoctorId is missing, the
     * EqualQuery field is null; otherwise entries are matched on with_uid equal to
     * consultDoctorId.
     */
    suspend fun getUserChats(
        userId: String,
        consultDoctorId: String?,
        source: android.support.v4.media.session.a_2
    ): Result<List<ChatThread>> {
        val result = network.getDocuments(
            "users_chats/$userId/chats",
            ConstantKind.COLLECTION,
            source,
            EqualQuery(if (consultDoctorId.isMissing()) null else "with_uid", consultDoctorId)
        )

        return if (result.isSuccess) {
            // A success without a DocResult gives an empty list; null documents are skipped before
            // each is mapped with toChatThread.
            Result((result.getOrNull() as DocResult?)?.documents?.filterNotNull()?.map { it.toChatThread() }.orEmpty())
        } else {
            // On failure, the raw value is wrapped again unchanged, so the caller receives the
            // same failure.
            Result(result.value)
        }
    }

    /**
     * The signed-in user's chats with the other user, looked up in the sender's users_chats index
     * (SENDER: the user's own entries with with_uid the other user; RECEIVER: the other user's
     * entries with with_uid the user).
     */
    /** The user's chats with the other user (all the user's chats when otherId is empty), from the source given or the default one. */
    suspend fun getChats(userId: String, otherId: String, source: android.support.v4.media.session.a_2?): Result<List<ChatThread>> =
        getUserChats(userId, otherId, source ?: TextFilters.DEFAULT)

    /**
     * Any side other than SENDER swaps the two ids, so the other user's index is queried for
     * entries pointing at userId.
     */
    suspend fun getChatsBySide(userId: String, otherId: String, side: enums.ChatSide): Result<List<ChatThread>> =
        if (side == enums.ChatSide.SENDER) getUserChats(userId, otherId, TextFilters.DEFAULT)
        else getUserChats(otherId, userId, TextFilters.DEFAULT)

    /**
     * The chat's messages as a LiveData, keyed as the chat's work tags are ("<chat id>_chat"); a
     * key without a chat id gives a LiveData that never changes.
     */
    fun observeMessages(key: String): androidx.lifecycle.LiveData<Any?> {
        // For example, "abc_chat" gives "abc". A key without the suffix is used as it is, and
        // "null_chat" gives "null", which returns the empty LiveData.
        val chatId = key.removeSuffix("_chat")
        if (chatId.isEmpty() || chatId == "null") return androidx.lifecycle.MutableLiveData()
        @Suppress("UNCHECKED_CAST")
        return (observeChatMessages(chatId) as kotlinx.coroutines.flow.Flow<Any?>).asLiveData()
    }

    /**
     * Same read as getUserChats, but matching index entries on consult_id; a missing consultId
     * passes a null field to EqualQuery.
     */
    suspend fun getConsultChats(
        userId: String,
        consultId: String?,
        source: android.support.v4.media.session.a_2
    ): Result<List<ChatThread>> {
        val result = network.getDocuments(
            "users_chats/$userId/chats",
            ConstantKind.COLLECTION,
            source,
            EqualQuery(if (consultId.isMissing()) null else "consult_id", consultId)
        )

        return if (result.isSuccess) {
            Result((result.getOrNull() as DocResult?)?.documents?.filterNotNull()?.map { it.toChatThread() }.orEmpty())
        } else {
            Result(result.value)
        }
    }

    /**
     * Moves one cached message online. It reads the message, re-sends it through sendMessageOnline
     * with the offline document's id, then marks the old copy as deleted.
     */
    suspend fun moveChatFromOfflineToOnline(
        chatId: String,
        messageId: String,
        userId: String
    ): Result<Unit> {
        logDebug("moveChatFromOfflineToOnline start", "mud")
        val result = network.getCollection(
            buildString {
                append("chats/")
                append(chatId)
                append("/messages/")
                append(messageId)
            },
            ConstantKind.DOCUMENT,
            true, arrayOf()
        )

        // A failed read returns before anything is sent, and a read with no document returns
        // ErrorModel(-1, "", null).
        if (!result.isSuccess) return Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))

        val message = (result.getOrNull() as DocResult?)
            ?.document
            ?.toMessageWithReceiver()
            ?: return Result(FailureResult(ErrorModel(-1, "", null)))

        // Re-send the cached message online, then flag the offline copy as deleted
        val sendResult = sendMessageOnline(
            chatId,
            userId,
            message,
            offlineDocId = (result.getOrNull() as DocResult?)?.document?.id,
        )
        // When the online send fails, the method returns at this point, so the offline copy is
        // neither flagged nor removed from the cache.
        if (!sendResult.isSuccess) return sendResult

        // The old copy is updated with deleted = true, and shouldDeleteFromCache is set on this
        // request.
        val deleteOldMsg = Request(
            remotePath = "chats/$chatId/messages/$messageId",
            mode = ConstantKind.DOCUMENT,
            data = mapOf("deleted" to true),
            operation = DefaultOperation.UPDATE,
            shouldDeleteFromCache = true
        )

        // This single update goes through updateDocument, not a batch, and runs only after the
        // online send has succeeded.
        val deleteOldMsgResult = network.updateDocument(deleteOldMsg)
        logDebug("-------------------------------delete done", "mud")
        return if (deleteOldMsgResult.isSuccess) Result(Unit)
        else Result(FailureResult(deleteOldMsgResult.getError() ?: ErrorModel(-1, "", null)))
    }

    /**
     * Deletes one message document through postToCache with an empty data map.
     */
    suspend fun deleteMessage(chatId: String, messageId: String): Result<Unit> {
        val remoteReq = Request(
            remotePath = "chats/$chatId/messages/$messageId",
            mode = ConstantKind.DOCUMENT,
            data = emptyMap(),
            operation = DefaultOperation.delete
        )

        val result = network.postToCache(true, remoteReq)
        // Only the first result is used, with its value dropped; an empty result list gives the
        // 107 failure.
        return result
            .firstOrNull()
            ?.ignoreValue()
            ?: Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
    }

    /**
     * Stores a draft message through postToCache before it is sent online. It always returns
     * success, whatever postToCache reports.
     */
    suspend fun saveOfflineMessage(
        chatId: String,
        userId: String,
        message: ChatMessageDraft
    ): Result<Unit> {
        // Both times come from the device clock rather than a server timestamp, and deleted starts
        // as false so moveChatFromOfflineToOnline can later set it.
        val data = hashMapOf<String, Any?>(
            "sender_id" to userId,
            "created_at" to Timestamp(Date()),
            "locale_created_at" to Date(),
            "deleted" to false,
            "receiver_id" to message.receiverId
        )

        val model = message.message
        val attachment = model.attachment
        when {
            attachment == null -> {
                // Unlike the online send, the text is stored as it is, with no "" fallback.
                data["text"] = model.text
            }

            else -> {
                data["path"] = attachment.path
                // For example, userId "u1", chatId "c9", path "/d/photo.jpg" and extension "jpg"
                // give "messages/u1/chats/c9/photo.jpg".
                data["server_url"] = buildString {
                    append("messages/")
                    append(userId)
                    append("/chats/")
                    append(chatId)
                    append("/")
                    append(java.io.File(attachment.path).nameWithoutExtension)
                    append(".")
                    append(attachment.extension)
                }

                data["mime_type"] = attachment.mimeType.or("")
            }
        }

        val request = Request(
            remotePath = "chats/$chatId/messages",
            mode = ConstantKind.COLLECTION,
            data = data,
            operation = DefaultOperation.set,
            shouldDeleteFromCache = true
        )

        network.postToCache(true, request)
        return Result(Unit)
    }

    /**
     * Posts a message to the chat, stamps the sender's index entry, and raises the receiver's
     * pending_count by 1 when a receiver id is present. The result reflects only the first outcome
     * from postToCache.
     */
    suspend fun sendMessageOnline(
        chatId: String,
        userId: String,
        message: ChatMessageDraft,
        offlineDocId: String?
    ): Result<Unit> {
        // created_at uses the server timestamp here, while the offline copy written by
        // saveOfflineMessage uses the device time.
        val data = hashMapOf<String, Any?>(
            "sender_id" to userId,
            "created_at" to FieldValue.serverTimestamp(),
            "sender_name" to message.message.senderArabicName
                .or(message.message.senderEnglishName.or(""))
        )

        val model = message.message
        val attachment = model.attachment
        if (attachment == null) {
            data["text"] = model.text.or("")
        } else {
            // An attachment without a path fails with code 107 before any request is built.
            if (attachment.path.isMissing()) {
                return Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
            }

            // A message moved online (UploadWork type 3) keeps its storage ref (url) as path, for the other side to fetch,
            // and as server_url, which both sides' rows show (toTextMessage), as in the offline copy.
            data["path"] = attachment.url.or(attachment.path.or(""))
            data["server_url"] = attachment.url.or("")
            data["mime_type"] = attachment.mimeType.or("")
        }

        // The link back to the offline copy is written only when an id is given and is not empty.
        if (!offlineDocId.isNullOrEmpty()) {
            data["offline_doc_id"] = offlineDocId
        }

        val sendMessage = Request(
            remotePath = "chats/$chatId/messages",
            mode = ConstantKind.COLLECTION,
            data = data,
            operation = DefaultOperation.set
        )

        val updateCurrentChatRef = Request(
            remotePath = "users_chats/$userId/chats/$chatId",
            mode = ConstantKind.DOCUMENT,
            data = mapOf("updated_at" to FieldValue.serverTimestamp()),
            operation = DefaultOperation.UPDATE
        )

        // The receiver's update is the only write that raises pending_count; resetPendingCount
        // sets it back to 0.
        var updatePeerChannelRef: Request? = null
        val peerUid = message.receiverId
        if (peerUid.isPresent()) {
            updatePeerChannelRef = Request(
                remotePath = "users_chats/$peerUid/chats/$chatId",
                mode = ConstantKind.DOCUMENT,
                data = mapOf(
                    "pending_count" to FieldValue.increment(1L),
                    "updated_at" to FieldValue.serverTimestamp()
                ),
                operation = DefaultOperation.UPDATE
            )
        }

        // updatePeerChannelRef may be null and is passed to postToCache as it is.
        val result = network.postToCache(
            true, sendMessage,
            updateCurrentChatRef, updatePeerChannelRef
        )

        return result
            .firstOrNull()
            ?.ignoreValue()
            ?: Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
    }

    /** The chat's description (chats/{chatId}.description), or the failure, from the chat's document. */
    fun observeChatDescription(chatId: String): kotlinx.coroutines.flow.Flow<Result<String?>> = kotlinx.coroutines.flow.flow {
        // Each emission is mapped on its own: a success gives the description string, or null when
        // the document or field is absent, and a failure passes its value through.
        network.watchDocument("chats/$chatId", ConstantKind.DOCUMENT, TextFilters.DEFAULT).collect { result ->
            emit(if (result.isSuccess) Result<String?>(result.getOrNull()?.document?.getString("description")) else Result<String?>(result.value))
        }
    }

    /**
     * Writes the new description, the uid that set it and a server timestamp onto the chat
     * document.
     */
    suspend fun updateChatDescription(
        chatId: String,
        userId: String,
        description: String
    ): Result<String> {
        val updateData = hashMapOf<String, Any?>(
            "desc_update_by_uid" to userId,
            "desc_updated_at" to FieldValue.serverTimestamp(),
            "description" to description
        )

        val updateChat = Request(
            remotePath = "chats/$chatId",
            mode = ConstantKind.DOCUMENT,
            data = updateData,
            operation = DefaultOperation.UPDATE
        )

        val result = network.postToCache(true, updateChat)
        // On success, returns the description that was passed in, not one read back from the
        // store. Otherwise it returns the first result's error, and when postToCache returns no
        // results, the 107 failure.
        return result
            .firstOrNull()
            ?.takeIf { it.isSuccess }
            ?.let { Result<String>(description) }
            ?: result.firstOrNull()
                ?.getError()
                ?.let { Result<String>(FailureResult(it)) }
            ?: Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
    }
}
