/*
 * Shows one notice as an expandable card with two alternative action buttons, a dismiss control
 * and an expand icon, each wired to a callback from the caller. Each bind writes the texts and
 * visibilities from the notice and stores the notice in the binding. It then sets the expanded
 * state, at once on the first bind and animated on later ones.
 */
package notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.notifications.NotificationItemBinding
import extensions.getColor

class NotificationView2(context: Context) : FrameLayout(context, null, 0)
{
	private val binding by lazy { NotificationItemBinding.inflate(LayoutInflater.from(context), this, true) }

	fun bindNotification(notification: Notice,
						 onButtonClicked: () -> Unit,
						 onDismissClicked: () -> Unit,
						 onCollapseClicked: () -> Unit,
						 onExpandClicked: () -> Unit)
	{
		// The expand state is animated only when a notice was bound before
		val previousNotice = binding.notice
		binding.titleView.text = notification.title
		binding.descriptionView.text = notification.description
		binding.primaryButton.text = notification.urlBtn?.name
		// At most one button shows: the primary one for a dismissable notice and the secondary one
		// otherwise, with neither shown when the button has no action.
		binding.primaryButton.visibility = if (notification.urlBtn?.action != null && notification.dismissable) View.VISIBLE else View.GONE
		binding.secondaryButton.text = notification.urlBtn?.name
		binding.secondaryButton.visibility = if (notification.urlBtn?.action != null && notification.dismissable.not()) View.VISIBLE else View.GONE
		binding.dismiss.visibility = if (notification.dismissable) View.VISIBLE else View.GONE
		binding.notice = notification

		if (previousNotice == null)
		{
			binding.expandableView.setExpanded(notification.expanded, animated = false)
		}
		else
		{
			binding.expandIcon.animate().rotation(if (notification.expanded) 180f else 0f)
			if (notification.expanded)
			{
				binding.expandableView.setExpanded(true, animated = true)
			}
			else
			{
				binding.expandableView.setExpanded(false, animated = true)
			}
		}

		binding.container.setBackgroundColor(getColor(2131100697))
		binding.dismiss.setOnClickListener { onDismissClicked() }
		binding.primaryButton.setOnClickListener { onButtonClicked() }
		binding.secondaryButton.setOnClickListener { onButtonClicked() }
		// The notice captured here picks the callback, so a tap on an expanded notice asks to
		// collapse it.
		binding.expandIcon.setOnClickListener {
			if (notification.expanded) onCollapseClicked() else onExpandClicked()
		}
	}

	init
	{
		if (isInEditMode)
		{
			inflate(context, 2131558693, this)
		}
	}
}
