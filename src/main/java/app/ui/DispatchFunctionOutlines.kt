// Moved aside from DispatchFunction.kt, unchanged, and not in the build: the kinds that nothing in the tree builds
// (only kinds 2, 8 and 20 are built: the never-invested and manage-portfolios screens and the range filter). They
// call composables and members that exist nowhere or under other shapes (ComposableBlock, WelcomeUi.AnalyticsFooter,
// DepositScreens.overdueStatusRow, ComposeHelpers.EtfList, InvestUiUtils.renderStatusBadge, EtfCreateFragment, the
// card deposit screen's 3DS state, the residence, verification-flow and statement-filter screens' other versions).

package app.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.amount.CurrencyModel
import app.binding2.DepositCardBinding
import app.dashboard.mapping.MelviToDashboardClicks
import app.deposit.ui.DepositScreens
import app.devconfig.DevConfigKey
import diversification2.DiversificationFragment
import app.dispatch3.ParameterizedLambda
import app.etf.strategy.EtfCreateViewModel
import app.etf.strategy.EtfSelection
import app.etf.strategy.EtfStrategyDetailsProvider
import app.filter.binding.AdvancedFilterFragment
import app.invest.ui2.InvestUiUtils
import app.investment.status.InvestmentStatusModel
import app.keyboard.KeyboardUtils
import app.evlarex.CallbackWrapper
import logging.Logger as AppLogger
import app.login.LoginSwitchMappings
import notification.ParcelableItem
import app.overview.ActionToStrategyCreation
import app.popup.ActionCallback
import app.popup.CallbackAnimatorListener
import app.popup.NoticeDialogFragment
import app.popup.PopupHelper
import app.remote.ErrorMapper
import app.remote.TokenRequestFunction
import app.rx.FunctionWrapper
import app.scheduler.AppSchedulers
import app.melvito.filter.AdvancedOptionsDialog
import app.story.analytics.StoryScreenTracker
import app.strategy.nav.ActionToStrategyCreation as StrategyNavAction
import app.ui.common.ComposeHelpers
import app.ui.common.NavigationActions
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.getAnalyticsName
import com.pritatec.data.invest.model.infoRes
import com.pritatec.data.invest.model.subtitleRes
import com.pritatec.data.invest.model.titleRes
import com.pritatec.data.session.SessionManager
import com.pritatec.etfs.network.model.EtfAllStrategiesDO
import com.pritatec.etfs.ui.create.EtfCreateFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.dashboard.orders.historical.details.HoldingInfo
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationViewModel
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.isStepComplete
import com.pritatec.invest.strategy.ui.automated.filter.advanced.options.LCAdvancedOptionsFilterArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteRequest
import com.pritatec.money.ui.deposit.card.CardinalActionCodeMapping
import com.pritatec.money.ui.deposit.card.DepositCardAction
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.DepositCardListenerAdapter
import com.pritatec.money.ui.deposit.card.IdleState
import com.pritatec.money.ui.deposit.card.PaymentChallenge
import com.pritatec.problem.payments.overdue.ui.updates.Details
import com.pritatec.product.config.EtfConfig
import com.pritatec.residence.ui.live.ResidenceLiveFragment
import com.pritatec.residence.ui.tax.ResidenceTaxFragment
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import concurrent.tasks.Preconditions
import data.remote.FunctionAdapter
import di.marker.AccountStatementFilterFragment
import di.marker.AccountStatementFilterModel
import jalnevo.JalneVoLambda
import invest.strategy.rangefilter.RangeFilterViewModel
import hf.d_2 as SingleSideEffect
import io.reactivex.rxjava3.internal.operators.single.SingleTimeout
import hf.f_2 as SingleTransform
import session.calls.SessionApiMapper
import java.util.concurrent.TimeUnit


/**
 * Runs the block picked by kind on target, which each branch casts to its own receiver type, with
 * p1 and p2 as that block's arguments. Every branch returns Unit except kind 11, which returns
 * mapped strategy content. A cast that does not fit the kind throws ClassCastException. Any kind
 * without its own branch, such as 2 or 6, goes to the else branch, so it must carry an
 * InvestmentStatusModel target and a Composer in p1.
 */
private fun dispatchFunctionOutlines(kind: Int, target: Any?, p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The composable kinds take the Composer from p1 and ignore p2. They pass a
                // changed value derived from the constant 1 rather than one handed in by the
                // caller.
                val changed = ComposerUtils.updateChangedFlags(1)
                (target as ComposableBlock).Content(changed, composer)
                // Each branch returns explicitly because the when is used as a statement, yet the
                // function must still produce an Any.
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                WelcomeUi.AnalyticsFooter(
                    target as StoryScreenTracker,
                    composer,
                    changed
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                DepositScreens.overdueStatusRow(
                    target as Details,
                    composer,
                    changed
                )
                return Unit
            }
            4 -> {
                // Kind 4: p1 says whether to show the bar and p2 whether loading is under way.
                // Only show true with loading false shows the snack bar. Show true with loading
                // true takes the hide path, just as show false does.
                val show = p1 as Boolean
                val loading = p2 as Boolean
                val host = target as DiversificationFragment
                // Both lazy holders are read only inside the branches, so the views are resolved
                // at call time.
                val contentLazy = host.contentLazy
                val toolbarLazy = host.toolbarLazy
                if (show && !loading) {
                    PopupHelper.showSnackBar(toolbarLazy.value as ToolbarLayout, contentLazy.value as ViewGroup, 0, 12)
                } else {
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = contentLazy.value as ViewGroup
                    val hideAction = ViewCallback(15, parentView, snackBar)
                    // The hide path slides the content view's translationY from -50 to 200 over
                    // 200 ms with no start delay. It hands hideAction, a kind-15 ViewCallback over
                    // the toolbar and the content, to the animator through
                    // CallbackAnimatorListener.
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(CallbackAnimatorListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            5 -> {
                val bundle = p2 as Bundle
                val devConfig = bundle.getParcelable<DevConfigKey>("KEY_DEV_CONFIG")
                // Kind 5: a bundle without KEY_DEV_CONFIG gives -1, so no login happens. Otherwise
                // the enum's ordinal indexes the switch mapping, and only a mapped value of 1 runs
                // the test login.
                val mapping = if (devConfig == null) -1 else LoginSwitchMappings.`$EnumSwitchMapping$0`[devConfig.ordinal]
                if (mapping == 1) {
                    val fragment = target as LoginFragment
                    // A missing KEY_TEST_USER leaves the username empty rather than null.
                    fragment.viewModel.form.username.set(bundle.getString("KEY_TEST_USER") ?: "")
                    val passwordField = fragment.viewModel.form.password
                    // The app config has to be initialised at this point.
                    fragment.appConfig.config
                    passwordField.set("")
                    // Login is called only after both form fields have been set, so it reads the
                    // test username and the cleared password.
                    fragment.viewModel.login()
                }
                return Unit
            }
            7 -> {
                val type = p1 as LCAdvancedFilterType
                val variants = p2 as Set<*>
                val fragment = target as AdvancedFilterFragment
                val analytics = fragment.analytics
                // Kind 7: p1 is the filter type, logged under its analytics name. p2 is the set of
                // variants, passed on unchanged to the options dialog.
                val bundle = InvestUiUtils.bundleOf("type" to type.getAnalyticsName())
                analytics.tracker.logEvent(bundle, "cas_lc_advanced_filters_configure_tapped")
                val title = fragment.getString(type.titleRes())
                val subtitle = fragment.getString(type.subtitleRes())
                val info = fragment.getString(type.infoRes())
                val args = LCAdvancedOptionsFilterArgs(title, subtitle, info, variants)
                val dialog = AdvancedOptionsDialog()
                // The dialog's existing arguments bundle is reused when there is one, so the
                // options entry is added beside any arguments already set instead of replacing
                // them.
                val arguments = dialog.arguments ?: InvestUiUtils.emptyBundle()
                arguments.putParcelable("LC_ADVANCED_OPTIONS_FILTER_KEY", args)
                dialog.arguments = arguments
                // The dialog goes to the child fragment manager, which ties it to this filter
                // fragment.
                WelcomeUi.showDialog(dialog, fragment.childFragmentManager)
                return Unit
            }
            9 -> {
                val strategyId = p1 as String
                val config = p2 as EtfConfig
                // Kind 9: p1 is the strategy id and p2 the ETF config. The loading dialog, with an
                // empty loading text, is shown on the activity's fragment manager before the
                // request starts.
                val loadingDialog = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LOADING_TEXT", "")
                loadingDialog.arguments = bundle
                val fragment = target as EtfCreateFragment
                WelcomeUi.showDialog(loadingDialog, fragment.requireActivity().supportFragmentManager)
                val viewModel = fragment.viewModel
                // On success this navigates to the ETF dashboard with the args the success path
                // supplies. It then calls NoticeDialogFragment.show on the loading dialog with a
                // string resource.
                val onSuccess = { args: Any? -> NavigationActions.navigate(fragment.findNavController(), etfcreate.ActionEtfCreateFragmentToEtfDashboardFragment(args as com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs)); NoticeDialogFragment.show(loadingDialog, fragment.getString(2132017706), null, 6) }
                val onError = ActionCallback(loadingDialog, 1)
                val repository = viewModel.repository
                // The chain starts from the session manager's ensured session. It requests with
                // the strategy id through TokenRequestFunction, then passes errors through
                // ErrorMapper.
                val session = (repository.sessionProvider as SessionManager).ensureSession()
                val created = SingleTransform(session, FunctionAdapter(TokenRequestFunction(repository, strategyId, 0), 13), 0)
                val recovered = SingleTransform(created, FunctionAdapter(ErrorMapper(repository, 5), 20), 3)
                val unit = TimeUnit.SECONDS
                val schedulers = viewModel.schedulers as AppSchedulers
                val timeoutScheduler = schedulers.io()
                // These non-null checks run on the seconds unit and the io scheduler before
                // SingleTimeout is built.
                Preconditions.requireNonNull(unit, "unit is null")
                Preconditions.requireNonNull(timeoutScheduler, "scheduler is null")
                // SingleTimeout bounds the request at 30 on the io scheduler. The work is
                // subscribed on io and observed on main, so the callbacks that show dialogs and
                // navigate run on the main scheduler.
                val scheduled = SingleTimeout(recovered, 30L, timeoutScheduler)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                // The error callback is wrapped first and the success handler around it. subscribe
                // then starts the whole chain.
                val withError = SingleSideEffect(scheduled, CallbackWrapper({ _: Any? -> onError() }, 22), 0)
                val successHandler = CallbackWrapper(ParameterizedLambda(viewModel, config, onSuccess, 21), 23)
                val disposable = SingleSideEffect(withError, successHandler, 2).subscribe()
                // The disposable is registered with the view model through addDisposable,
                // alongside its other subscriptions.
                viewModel.addDisposable(disposable)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ComposeHelpers.EtfList(target as List<*>, composer, changed)
                return Unit
            }
            11 -> {
                val mapper = (target as EtfCreateViewModel).strategyMapper as EtfStrategyDetailsProvider
                // Kind 11 is the only kind with a result. The view model's mapper turns the config
                // in p1 and the strategies in p2 into content, which the caller receives as Any.
                return mapper.mapContent(p1 as EtfConfig, p2 as EtfAllStrategiesDO)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                HoldingInfo(
                    target as EtfOrdersHistoricalDetailsUiState.Holding,
                    composer,
                    changed
                )
                return Unit
            }
            13 -> {
                // Kind 13: p1 indexes steps. For example, with three steps and p1 of 2, Next
                // follows whether the model completes the third step.
                val step = p1 as Int
                val model = p2 as DradaNorCreationModel
                val screen = target as DradaNorCreationViewModel
                val nextEnabled = screen.binding.footer.nextEnabled
                val steps = screen.steps
                // An out-of-range step throws, and so does a step that is not
                // SlidingDradaNorCreationArgs. Next is enabled only once that step is
                // complete.
                nextEnabled.set(isStepComplete(model, steps[step] as SlidingDradaNorCreationArgs))
                // The toolbar shows its confirmation state only while the current step is the
                // Confirmation variant; every other step sets it false.
                screen.binding.toolbar.confirmationShown.set(steps[step] is SlidingDradaNorCreationArgs.Confirmation)
                return Unit
            }
            14 -> {
                val response = p1 as ValidateResponse
                val actionCode = response.actionCode
                // Kind 14: a null action code gives -1 and so falls to the error branch, as does
                // any mapped value other than 1 or 2.
                val mapping = if (actionCode == null) -1 else CardinalActionCodeMapping.`$EnumSwitchMapping$0`[actionCode.ordinal]
                val fragment = target as DepositCardFragment
                if (mapping != 1) {
                    if (mapping != 2) {
                        // Shows the response's error description through the view model.
                        fragment.viewModel.showError(response.errorDescription)
                    } else {
                        val viewModel = fragment.viewModel
                        // The challenge result is handled only once.
                        if (!viewModel.challengeCompleted) {
                            // The flag is set before the request is made, so a second validation
                            // result does nothing even if this request fails.
                            viewModel.challengeCompleted = true
                            val paymentState = viewModel.paymentState
                            val payment = paymentState.value as? PaymentChallenge
                            if (payment == null) {
                                // With no PaymentChallenge to complete, the state is swapped to
                                // IdleState. compareAndSet retries if another writer changes the
                                // value between the read and the swap, so the reset is never lost.
                                do {
                                    val current = paymentState.value
                                } while (!paymentState.compareAndSet(current, IdleState))
                                AppLogger.instance.error("Payment state in challengeResponseValidation is null")
                            } else {
                                // The completion request carries the payment id and challenge id
                                // of the current PaymentChallenge.
                                val request = DepositCard3dsChallengeCompleteRequest(payment.paymentId, payment.challengeId)
                                val repository = viewModel.repository
                                val session = (repository.sessionProvider as SessionManager).ensureSession()
                                // The token from the ensured session is sent as a bearer header
                                // together with the client header, behind the caller's network
                                // check. Errors then pass through SessionApiMapper.
                                val completed = SingleTransform(session, FunctionWrapper({ token: Any? -> repository.remote.caller.withNetworkCheckCompletable(repository.remote.moneyApi.challengeComplete(repository.remote.caller.clientHeader(), app.data.api.ApiRequestTransformer.bearer(token as String), request)) }, 22), 0)
                                val recovered = SingleTransform(completed, FunctionWrapper(SessionApiMapper(repository, 2), 23), 3)
                                val schedulers = viewModel.schedulers as AppSchedulers
                                val scheduled = recovered.subscribeOn(schedulers.io()).observeOn(schedulers.main())
                                // Two DepositCardAction handlers, built with 7 and 0, are attached
                                // to the scheduled request before subscribe, and both act on the
                                // same view model.
                                val withSuccess = SingleSideEffect(
                                    scheduled,
                                    DepositCardListenerAdapter(DepositCardAction(viewModel, 7), 12),
                                    2
                                )
                                val disposable = SingleSideEffect(
                                    withSuccess,
                                    DepositCardListenerAdapter(DepositCardAction(viewModel, 0), 1),
                                    0
                                ).subscribe()
                                viewModel.addDisposable(disposable)
                            }
                        }
                    }
                } else {
                    // Mapped value 1 ends the payment: the keyboard is hidden, paymentCompleted
                    // emits, and the loading composable is hidden.
                    KeyboardUtils.hideKeyboard(fragment)
                    fragment.viewModel.paymentCompleted.onNext(Unit)
                    val view = (fragment.binding as DepositCardBinding).paymentLoadingComposable
                    view.visibility = View.GONE
                }
                return Unit
            }
            15 -> {
                val bundle = p2 as Bundle
                // Kind 15: only a result code of -1 dismisses and proceeds. getInt gives 0 when
                // the key is absent, so a bundle without it leaves the screen open.
                if (bundle.getInt("residence_live_prohibited_result_code") == -1) {
                    val fragment = target as ResidenceLiveFragment
                    fragment.dismiss()
                    // Dismiss runs before proceed, so the dialog is closed when navigation moves
                    // on.
                    fragment.navigation.proceed()
                }
                return Unit
            }
            16 -> {
                val bundle = p2 as Bundle
                // Kind 16 works like kind 15 for the tax screen, under its own result key.
                if (bundle.getInt("residence_tax_prohibited_result_code") == -1) {
                    val fragment = target as ResidenceTaxFragment
                    fragment.dismiss()
                    fragment.navigation.proceed()
                }
                return Unit
            }
            18 -> {
                val item = p1 as AccountStatementFilterModel
                val selected = p2 as Boolean
                val viewModel = (target as AccountStatementFilterFragment).viewModel
                // Kind 18: every filter whose id matches the item gets the selection from p2.
                // Duplicates of an id all change together, and an unknown id changes nothing.
                for (filter in viewModel.state.filters.get() as Iterable<AccountStatementFilterModel>) {
                    if (filter.id == item.id) {
                        filter.selected.set(selected)
                    }
                }
                return Unit
            }
            // Kind 19: compareAndSet flips exitConfirmed from false to true only once; later calls
            // find it true and leave it as it is.
            19 -> {
                (target as VerificationFlowFragment).viewModel.exitConfirmed.compareAndSet(false, true)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // The else branch passes a changed value derived from 7, where the other
                // composable kinds use 1.
                val changed = ComposerUtils.updateChangedFlags(7)
                InvestUiUtils.renderStatusBadge(target as InvestmentStatusModel, composer, changed)
                return Unit
            }

        }
}
