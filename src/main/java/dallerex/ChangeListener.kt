package dallerex

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.forms.ui.CountryDropDownBindingImpl
import app.forms.ui.TextFieldBindingImpl
import app.login.pin.LoginFormBinding
import app.login.pin.PinCodeOtpBinding
import app.ui.binding.DecimalFieldBinding
import app.ui.binding2.SwitchProgressBinding

/**
 * The text watcher of the form bindings: on each edit it copies the edited view's text into the
 * view model field that the binding shows in that view (two-way binding). [kind] names the field:
 * 5 login email, 8 login password, 6 one-time code, 25 decimal amount, 27 country search text,
 * 28 form text field; 29 copies a security row's switch state into its enabled field. With no view
 * model set, nothing is stored.
 */
class ChangeListener(private val binding: ViewDataBinding, private val kind: Int) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            5 -> (binding as LoginFormBinding).let { it.viewModel?.model?.emailText?.set(textOf(it.emailInput)) }
            8 -> (binding as LoginFormBinding).let { it.viewModel?.model?.passwordText?.set(textOf(it.passwordInput)) }
            6 -> (binding as PinCodeOtpBinding).let { it.viewModel?.state?.pinCode?.set(textOf(it.otpInput)) }
            25 -> (binding as DecimalFieldBinding).let { it.viewModel?.amount?.set(textOf(it.amountEdit)) }
            27 -> (binding as CountryDropDownBindingImpl).let { it.viewModel?.state?.searchTextState?.set(textOf(it.searchField)) }
            28 -> (binding as TextFieldBindingImpl).let { it.viewModel?.text?.set(textOf(it.editText)) }
            29 -> (binding as SwitchProgressBinding).let { it.viewModel?.enabled?.set(it.switchView.isChecked) }
            else -> throw IllegalArgumentException("Unknown text field kind $kind")
        }
    }

    private fun textOf(view: TextView): String = view.text.toString()
}
