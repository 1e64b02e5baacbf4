package app.consultation2

import app.consultation.Attachment

/**
 * ChatUi under the argument names its Kotlin callers use (ConsultFragment's video sends), with
 * the defaults of ChatUi's defaulting constructor: still sending, no attachment or time, view
 * type -1, no sender or state fields.
 */
fun ChatUi(
    id: String,
    text: String,
    isMine: Boolean,
    isSending: Boolean = true,
    attachment: Attachment? = null,
    time: String? = null,
    viewType: Int = -1,
): ChatUi = ChatUi(id, text, isMine, isSending, attachment, time, viewType, null, null, null, null, null, null, 0)
