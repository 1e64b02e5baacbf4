package upload

import app.consultation.Attachment

/** A chat message's upload, as ChatFragment.updateMessageStatus reads it: the message and the uploaded file (its url). */
class UploadStatus(val messageId: String, val result: Attachment)
