/*
 * Shows a notice as a banner whose action button calls the use case's resend action, with the
 * action label and its enabled state taken from the use case's countdown state. The use case comes
 * from injection through the application's flow, when the application context provides one, and is
 * then passed to the binding. Each bind refreshes the texts, the expand state and the click
 * listeners from the given notice. The first bind sets the expand state at once, and later binds
 * animate it.
 */
package notification

import android.content.Context
import android.view.LayoutInflater
import app.ui.base.LifecycleConstraintLayout
import ui.notifications.NotificationBannerBinding
import extensions.getColor
import androidx.databinding.d
import app.callbacks2.FlowProvider

class NotificationBannerView(context: Context) : LifecycleConstraintLayout(context, null, 0)
{
	lateinit var useCase: NotificationUseCase

	private val binding by lazy { NotificationBannerBinding.inflate(LayoutInflater.from(context), this, true) }

	init
	{
		(context.applicationContext as? FlowProvider)?.flow?.inject(this)

		if (isInEditMode)
		{
			inflate(context, 2131558698, this)
		}

		binding.run {
			// This relies on the injection above having set useCase, because reading an unset
			// lateinit property throws.
			useCase = this@NotificationBannerView.useCase
		}
	}

	fun bindNotificationWithCollapse(
		notification: Notice,
		onCollapseClicked: () -> Unit,
		onExpandClicked: () -> Unit)
	{
		// The expand state is animated only when a notice was bound before
		val previousNotice = binding.notice
		binding.titleView.text = notification.title
		binding.descriptionView.text = notification.description
		binding.actionText.text = when
		{
			useCase.state.msLeft.d == null -> notification.urlBtn?.name
			else -> notification.urlBtn?.name + " (${useCase.state.msLeft.d})"
		}
		binding.actionText.isEnabled = useCase.state.msLeft.d == null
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
		binding.actionText.setOnClickListener { useCase.onActionButtonClicked() }
		binding.expandIcon.setOnClickListener {
			// The notice captured at bind time picks the callback, so a tap on an expanded notice
			// asks to collapse it.
			if (notification.expanded) onCollapseClicked() else onExpandClicked()
		}
	}
}
