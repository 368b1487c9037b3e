package app.image

/** A picture with its caption, as ImageTextBinding shows it: the drawable id and the label text. */
data class ImageInfo(val label: String?, val imageRes: Int)
