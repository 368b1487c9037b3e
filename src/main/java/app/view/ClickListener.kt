package app.view

import android.os.Message
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding as n_2
import app.binding.callback.ToolbarClickListener
import app.ui.databinding3.CountryItemBinding
import faq.databinding.FaqDetailBinding
import app.ui.keepavailable.KeepAvailableBinding
import databinding.DropDownCountryFragmentBinding
import app.ui.common.UiHelpers
import com.pritatec.data.session.SessionManager

/**
 * A [View.OnClickListener] that performs one of several click actions, chosen by [type],
 * on [target].
 */
class ClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    /**
     * Type 2 casts target back to ToolbarClickListener and forwards the click with argument 1.
     */
    constructor(listener: ToolbarClickListener) : this(listener as n_2, 2)

    /**
     * target must be the class each branch casts to, or the cast throws; any type above 6 opens
     * the country picker.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = (target as DropDownCountryFragmentBinding).activity
                if (activity != null) {
                    UiHelpers.showMessage(activity, 2132018998)
                }
            }
            1 -> {
                val viewModel = (target as KeepAvailableBinding).viewModel
                if (viewModel != null) {
                    val state = viewModel.model
                    // Loading is shown and input disabled before the request; only an error
                    // re-enables input, so after success it stays disabled.
                    state.loading.set(true)
                    state.inputEnabled.set(false)
                    val amountInput = viewModel.amountInput
                    // An empty amount field is sent as 0.0 instead of reading its value.
                    val amount = if (amountInput.current().text.isEmpty()) 0.0 else amountInput.current().value
                    val accountRepository = viewModel.accountRepository
                    val accountId = viewModel.accountId
                    // Failures from keepAvailable go to handleError, whose result decides whether
                    // the subscriber sees an error.
                    val request = (accountRepository.session as SessionManager).userData()
                        .flatMapCompletable { accountRepository.keepAvailable(it, accountId, amount) }
                        .onErrorResumeNext { accountRepository.handleError(it) }
                    viewModel.addDisposable(
                        request
                            .subscribeOn(viewModel.schedulers.ioScheduler())
                            .observeOn(viewModel.schedulers.mainThreadScheduler())
                            .subscribe({ viewModel.model.loading.set(false) }, {
                                viewModel.model.loading.set(false)
                                viewModel.model.inputEnabled.set(true)
                            }))
                }
            }
            2 -> (target as ToolbarClickListener).onClick(view, 1)
            3 -> {
                val controller = target as h.f_2
                val positiveMessage = controller.k
                val negativeMessage = controller.n
                val neutralMessage = controller.q
                // Only the clicked button with a non-null message sends one; Message.obtain sends
                // a copy, so the stored message stays usable for later clicks.
                val message: Message? = if (view === controller.i && positiveMessage != null) {
                    Message.obtain(positiveMessage)
                } else if (view === controller.l && negativeMessage != null) {
                    Message.obtain(negativeMessage)
                } else if (view === controller.o && neutralMessage != null) {
                    Message.obtain(neutralMessage)
                } else {
                    null
                }
                message?.sendToTarget()
                // Dismiss the dialog after the button's own message
                controller.E.obtainMessage(1, controller.b).sendToTarget()
            }
            4 -> {
                val fragment = (target as FaqDetailBinding).fragment
                if (fragment != null) {
                    UiHelpers.showFragmentMessage(fragment, 2132017899)
                }
            }
            5 -> (target as ActionMode).c()
            6 -> (target as Toolbar).O_3?.d?.collapseActionView()
            else -> (target as CountryItemBinding).countryInput?.showCountryPicker()
        }
    }
}
