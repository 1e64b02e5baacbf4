package app.consultation.model

/** A picked image shown as a preview row (app/listeners ItemBinder): its title under the thumbnail. */
data class PreviewImage(val title: String)
