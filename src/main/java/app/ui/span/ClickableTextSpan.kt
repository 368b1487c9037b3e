package app.ui.span

import android.text.style.ClickableSpan
import android.view.View

/** A clickable stretch of text that runs [onClick] when tapped (the TextView needs LinkMovementMethod). */
class ClickableTextSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke()
}
