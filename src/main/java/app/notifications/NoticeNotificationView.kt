package app.notifications

import android.content.Context
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import notification.Notice
import notification.NotificationUiState

/**
 * One notice of the overview's notification list: its title, its description while the notice is
 * expanded, the link button that urlBtn names and, for a dismissable notice, a dismiss button.
 * Taps report the notice's id (and for the link its URL); a tap on the title of an expandable
 * notice asks to collapse or expand it.
 */
open class NoticeNotificationView(context: Context) : LinearLayout(context) {
    protected val titleView = TextView(context)
    protected val descriptionView = TextView(context)
    protected val linkButton = Button(context)
    protected val dismissButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = context.getString(android.R.string.cancel)
    }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(descriptionView)
        addView(linkButton)
        addView(dismissButton)
    }

    fun bind(
        notification: Notice,
        onNotificationClicked: (String, String) -> Unit,
        uiState: NotificationUiState,
        onDismissClicked: (String) -> Unit,
        onCollapseClicked: (String) -> Unit,
        onExpandClicked: (String) -> Unit
    ) {
        bindExpandable(notification, onCollapseClicked, onExpandClicked)
        val urlButton = notification.urlBtn
        linkButton.text = urlButton?.name
        linkButton.isVisible = urlButton != null
        linkButton.setOnClickListener { urlButton?.let { onNotificationClicked(notification.getId(), it.url) } }
        dismissButton.isVisible = notification.dismissable
        dismissButton.setOnClickListener { onDismissClicked(notification.getId()) }
    }

    protected fun bindExpandable(notification: Notice, onCollapseClicked: (String) -> Unit, onExpandClicked: (String) -> Unit) {
        titleView.text = notification.title
        descriptionView.text = notification.description
        descriptionView.isVisible = notification.expanded || !notification.expandable
        titleView.setOnClickListener {
            if (notification.expandable) {
                if (notification.expanded) onCollapseClicked(notification.getId()) else onExpandClicked(notification.getId())
            }
        }
    }
}

/** An AML notice of the list: shown and handled like any notice, listed before the others. */
class AmlNotificationView(context: Context) : NoticeNotificationView(context)

/**
 * The notice asking the user to verify their email: title and description, collapsible; it has
 * no link or dismiss button of its own.
 */
class EmailVerificationNotificationView(context: Context) : NoticeNotificationView(context) {
    fun bind(notification: Notice, onCollapseClicked: (String) -> Unit, onExpandClicked: (String) -> Unit) {
        bindExpandable(notification, onCollapseClicked, onExpandClicked)
        linkButton.isVisible = false
        dismissButton.isVisible = false
    }
}
