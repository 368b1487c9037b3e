package app.ui.common

import android.widget.TextView

/** UiComponents' TextView.setLinkifiedText as the top-level extension its importers name. */
fun TextView.setLinkifiedText(linkifyText: String, centerClickableText: Int?) =
    UiComponents.setLinkifiedText(this, linkifyText, centerClickableText)
