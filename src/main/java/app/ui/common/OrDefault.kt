package app.ui.common

/** A missing number counts as zero. */
fun Float?.orDefault(): Float = this ?: 0f
