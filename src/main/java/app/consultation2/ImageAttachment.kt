package app.consultation2

/**
 * One tile of a picked-images row (RowBinder kinds 0 and 1): a picked image, shown from its path
 * with a remove button, or the add tile (isAddButton) that shows the add icon.
 */
class ImageAttachment(val path: String?, val isAddButton: Boolean = false) {
    /** What the tile's image view loads. */
    fun imageUrl(): String? = path
}
