/*
 * Dispatches a view click to one of many single-target actions chosen by the integer selector,
 * casting the stored target to the type that branch needs. Many branches forward the target and
 * the clicked view to a static handler. The others toggle a checked flag, show or hide views,
 * navigate, validate and submit an address form, or assemble and subscribe a chain built from the
 * notification banner's use case. The selector and target are fixed at construction, so each
 * instance always runs one branch, and a mismatched target surfaces as a ClassCastException only
 * when the click happens. Selectors beyond 28 fall through to the final handler.
 */
package app.dispatch2

import com.finance.investing.pritatec.R
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.d
import androidx.databinding.r
import androidx.fragment.app.E
import app.account.ActionAdapter
import app.account.UserActionFunction
import app.account.settings.AccountItemType
import app.account.settings.AccountSettingsAdapter
import app.binding.InputFormBinding
import app.binding2.DepositBinding
import app.binding2.DepositCardBinding
import app.databinding.AdvancedOptionsItemBinding
import app.databinding.CheckableItemBinding
import app.databinding.StrategyItemBinding
import app.dispatch.navigateTo
import app.scheduler.AppSchedulers
import app.switcher.PortfolioAdapter
import androidx.navigation.fragment.findNavController
import app.ui.common.setBackgroundHighlight
import app.ui.common.setVisibleOrGone
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.finance.investing.pritatec.core.ui.MainActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.overview.ui.currency.statement.CurrencyStatementHolder
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment
import com.pritatec.suitability.ui.group.SuitabilityGroupViewModel
import com.pelleza.internal.a6_2
import com.garsavex.sdk.internal.D0_2
import com.garsavex.sdk.internal.Un
import com.garsavex.sdk.internal.j6_2
import com.garsavex.sdk.internal.r6_2
import com.garsavex.sdk.internal.vo
import com.garsavex.sdk.internal.x4
import com.garsavex.sdk.internal.yA
import com.pritatec.data.session.SessionManager
import com.google.common.collect.a_2
import notification.NotificationBannerView
import notification.ObjectFieldInvoker
import notification.ResendCountdownTimer
import notification.ResultMapper
import notification.StringFieldInvoker
import notification.TimerLifecycleCallback
import invest.dradanor.ui.SlidingMiscMapper
import dependencies.ForwardingCallback
import Te.*

class SwitchClickListener(
  val target: Any,
  val selector: Int,
) :
    View.OnClickListener {
  override fun onClick(v: View?) {
    when (selector) {
      0 ->
          DefaultInAppMessageViewWrapper.o(
              target as DefaultInAppMessageViewWrapper, v
          )
      1 ->
          DefaultInAppMessageModalViewFactory.b(
              target as DefaultInAppMessageModalViewFactory, v
          )
      2 -> InAppMessageModalView.h(target as InAppMessageModalView, v)
      3 -> (target as InputCurrencyView).showKeyboard()
      4 ->
          navigateTo(
              R.id.action_login_to_config,
              "actionLoginFragmentToConfig(...)",
              (target as LoginFragment).findNavController())
      5 ->
          (target as AdvancedOptionsItemBinding)
              .localItem
              ?.let { it.checked.r(!it.checked.d) }
      6 -> D0_2.b(target as D0_2, v)
      7 -> Un.c(target as Un.f_2, v)
      8 -> Un.d(target as Un, v)
      9 -> j6_2.k(target as j6_2, v)
      10 -> r6_2.b(target as r6_2, v)
      11 -> vo.k(target as vo, v)
      12 -> x4.k(target as x4.c_2, v)
      13 -> yA.E(target as yA, v)
      // Calls the update manager only when the controller's current update value equals 11. A null
      // value counts as 0, so in that case nothing happens.
      14 ->
          (target as MainActivity).viewModel.appUpdateController.run {
            if (((updateSubject.E() as Int?) ?: 0) == 11) {
              (appUpdateManager.value as AppUpdateManager).a()
            }
          }
      15 ->
          (target as CheckableItemBinding)
              .itemModel
              ?.let { it.checked.r(!it.checked.d) }
      16 ->
          (target as StrategyItemBinding)
              .mViewModel
              ?.let { it.checked.r(!it.checked.d) }
      17 -> (target as PortfolioAdapter).onSwitcherClicked()
      18 -> {
        // Sets M's enabled state from F().i0() and toggles K. It then flips z so that 1 becomes 0
        // and any other value becomes 1, passes K to J, and calls I.
        val picker = target as MaterialDatePicker<*>
        picker.M.setEnabled(picker.F().i0())
        picker.K.toggle()
        picker.z = if (picker.z == 1) 0 else 1
        picker.J(picker.K)
        picker.I()
      }
      19 -> {
        // Validation runs only while a state holder exists. If any of the city, billing address,
        // postal code or label text is blank, it requests and clears focus on each of the three
        // inputs in turn, and highlights the country field when the label is blank, without
        // sending a result. Otherwise, including when the holder is null, it builds the result.
        val watcherHolder =
            (target as DepositCardEditAddressFragment).stateHolder
        if (watcherHolder != null &&
            ((watcherHolder.target as DepositBinding)
                .depositCardCity
                .text
                .isBlank() ||
                (watcherHolder.target as DepositBinding)
                    .depositCardBillingAddress
                    .text
                    .isBlank() ||
                (watcherHolder.target as DepositBinding)
                    .depositCardPostalCode
                    .text
                    .isBlank() ||
                (watcherHolder.target as DepositBinding)
                    .labelView
                    .text
                    .isBlank())) {
          (target.stateHolder?.target as DepositBinding?)?.run {
            depositCardCity.requestFocus()
            depositCardCity.clearFocus()
            depositCardBillingAddress.requestFocus()
            depositCardBillingAddress.clearFocus()
            depositCardPostalCode.requestFocus()
            depositCardPostalCode.clearFocus()
            if (labelView.text.isBlank()) {
              depositCardCountry.setBackgroundHighlight(true)
            }
          }
        } else {
          // Each text is read from the binding found on the fragment's current view and trimmed,
          // so surrounding whitespace never reaches the Address; a missing binding throws at the
          // !! operator. The country and the country list come from the fragment and its args. The
          // bundle goes to the parent fragment manager under the key addressFragmentListenerKey
          // before E(false, false, false) is called on the fragment.
          val bundle =
              bundleOf(
                  "editAddressKey" to
                      Address(
                          with(target) { androidx.databinding.DataBindingUtil.getBinding<DepositBinding>(requireView())!!.depositCardCity.text
                                    .toString()
                                    .trim() },
                          with(target) { androidx.databinding.DataBindingUtil.getBinding<DepositBinding>(requireView())!!.depositCardBillingAddress.text
                                    .toString()
                                    .trim() },
                          with(target) { androidx.databinding.DataBindingUtil.getBinding<DepositBinding>(requireView())!!.depositCardPostalCode.text
                                    .toString()
                                    .trim() },
                          target.country,
                          target.args.address.countryList))
          target.parentFragmentManager.d0(bundle, "addressFragmentListenerKey")
          target.E(false, false, false)
        }
      }
      20 -> {
        // Hides the soft keyboard using the window token of the fragment's view, then clears focus
        // from the content layout of that view's binding.
        val requireView = (target as DepositCardFragment).requireView()
        val inputMethodManager =
            requireView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView.windowToken, 0)
        androidx.databinding.DataBindingUtil.getBinding<DepositCardBinding>(target.requireView())!!.contentLayout.clearFocus()
      }
      21 -> (target as CurrencyStatementHolder).onItemClick()
      22 ->
          ((target as SuitabilityGroupFragment)
              .viewModel
              .value as SuitabilityGroupViewModel)
              .subject
              .c(Unit)
      23 ->
          (target as InputFormBinding).expandableTextInputLayout.setVisibleOrGone(
              !target.expandableTextInputLayout.isVisible)
      // The target must be a one-argument function; it receives the clicked view, which may be
      // null.
      24 -> (target as (Any?) -> Any?).invoke(v)
      25 -> (target as StringFieldInvoker).invoke()
      26 -> (target as ObjectFieldInvoker).invoke()
      27 -> {
        // Calls b() on the use case's disposables before building a new chain. One
        // ResendCountdownTimer is shared by both TimerLifecycleCallback wrappers, which use codes
        // 0 and 1. The chain starts from the current session and passes through two
        // UserActionFunction steps on the user repository, with codes 8 and 10. It is then given
        // the io scheduler and then the main thread scheduler, and its final observer is added to
        // the same disposables.
        val useCase = (target as NotificationBannerView).useCase
        val disposables = useCase.disposables
        disposables.b()
        val resendCountdownTimer = ResendCountdownTimer(useCase)
        val userRepository = useCase.userRepository
        val session =
            (userRepository.sessionManager as SessionManager).currentSession()
        val resend =
            df.b_2(8, session, ActionAdapter(UserActionFunction(userRepository, 8), 2))
        val recovered =
            df.b_2(5, resend, ActionAdapter(UserActionFunction(userRepository, 10), 3))
        val schedulers = useCase.schedulers as AppSchedulers
        val subscribedOn = recovered.h(schedulers.ioScheduler())
        val observedOn = df.b_2(3, subscribedOn, schedulers.mainThreadScheduler())
        val emptyAction = af.d_2.c
        val peeked =
            df.j_2(
                observedOn,
                ForwardingCallback(TimerLifecycleCallback(resendCountdownTimer, 0), 17),
                af.d_2.d,
                emptyAction,
                emptyAction)
        val tracked =
            peeked.c(
                ForwardingCallback(TimerLifecycleCallback(resendCountdownTimer, 1), 18))
        val onComplete = a_2(29)
        val observer = cf.a_2(ResultMapper(SlidingMiscMapper(25), 0), onComplete)
        tracked.f(observer)
        disposables.a(observer)
      }
      // Reports a logout item click to the adapter, whatever view was clicked.
      28 ->
          (target as AccountSettingsAdapter).onItemClicked(AccountItemType.LOGOUT)
      else -> a6_2.a(target as a6_2, v)
    }
  }
}
