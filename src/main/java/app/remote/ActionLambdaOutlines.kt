// Moved aside from ActionLambda.kt, unchanged, and not in the build: the kinds that nothing in the tree builds (only
// kind 3, the ETF dashboard's cancel-order popup, is built, by app/etfs/dashboard/DashboardActionHandler). They are
// ETF buy/sell and money API calls, navigation and list contents of the bonds, real-estate, ETF create, deposit and
// DradaNor screens of other versions, which name classes that exist nowhere (EtfCreateFragment, DashboardItemContent,
// RealEstateDashboardItem, CardDepositFlowHandler, DepositManualContent, ...).

package app.remote

import app.amount.CurrencyModel
import app.popup.NoticeDialogFragment
import app.state.StateHolder
import app.ui.common.findNavController
import app.ui.common.NavigationActions
import android.content.DialogInterface
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.B_2
import androidx.navigation.G_2
import androidx.navigation.H_2
import androidx.navigation.S_2
import androidx.navigation.U_2
import androidx.navigation.d_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.z_2
import async.AsyncValue
import invest.dradanor.ui.DradaNorViewModel
import bondorders.BondCancelOrder
import bundles.Bundles
import callbacks.DefaultCallbacks
import com.google.android.material.datepicker.MaterialDatePicker
import com.pritatec.bonds.ui.dashboard.BondsDashboardCallback
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import com.pritatec.bonds.ui.dashboard.BondsDashboardViewModel
import com.pritatec.bonds.ui.dashboard.DashboardClicks
import com.pritatec.bonds.ui.dashboard.DashboardComposableSingletons
import com.pritatec.bonds.ui.dashboard.DashboardContent
import com.pritatec.bonds.ui.dashboard.DashboardItemContent
import com.pritatec.core.utils.ext.ExtensionCallback
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.getNameRes
import com.pritatec.data.session.SessionManager
import com.pritatec.estate.ui.dashboard.DashboardComposables
import com.pritatec.estate.ui.dashboard.RealEstateDashboardClicks
import com.pritatec.estate.ui.dashboard.RealEstateDashboardContent
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment
import com.pritatec.estate.ui.dashboard.RealEstateDashboardItem
import com.pritatec.estate.ui.dashboard.RealEstateDashboardViewModel
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.network.model.EtfCreateSellOrderRequest
import com.pritatec.etfs.ui.create.EtfCreateFragment
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.lei.ui.warning.enter.Clicks
import com.pritatec.money.network.model.CardDepositFeeRequest
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteRequest
import com.pritatec.money.network.model.DepositCard3dsDeviceDataDO
import com.pritatec.money.network.model.DepositCard3dsDeviceDataRequest
import com.pritatec.money.network.model.DepositCardPaymentRequest
import com.pritatec.money.network.model.PlaidTokenRequest
import com.pritatec.money.ui.deposit.card.CardDepositFlowHandler
import com.pritatec.money.ui.deposit.card.CardinalChallengeStep
import com.pritatec.money.ui.deposit.card.DepositCardConsumer
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.DepositCardInitialState
import com.pritatec.money.ui.deposit.card.DepositCardViewModel
import com.pritatec.money.ui.deposit.card.PaymentLoading
import com.pritatec.money.ui.deposit.manual.DepositAccount
import com.pritatec.money.ui.deposit.manual.DepositManualContent
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment
import df.j_2 as CallbackCompletable
import df.b_2 as CompletableStep
import e0.p_2 as ComposableBlock
import app.melvito.confirm2.ActionConsumer
import databindings.AmountInputBinding
import ui.details.DateRangeType
import errorhandling.ErrorResumeFunction
import estateorders.RealEstateOrderCancel
import app.data.api.ApiRequestTransformer
import estaterepo.RealEstateErrorLambda
import etfcreate.ActionEtfCreateFragmentToEtfDashboardFragment
import etfdashboard.ActionEtfsDashboardFragmentToLanviLioFragment
import etfdashboard.DashboardCallbacks
import etfdashboard.DashboardModel
import app.etfs.dashboard.DialogDismissAction
import etfdashboard.EtfsCancelHandler
import etfdashboard.EtfsDashboardComposables
import etfdashboard.EtfsDashboardItem
import app.etfs.dashboard.EtfsDashboardViewModel
import etforders.EtfCancelOrder
import jalnevo.JalneVoClicks
import jalnevo.JalneVoContent
import jalnevo.JalneVoMapper
import ui.info.InfoModel
import lambdas.DelegatingCallback
import lambdas.NavOptionsLambda
import lazylist.LazyItems
import app.apirequest.ApiErrorMapper
import moneyrepo.MoneyFunctionAdapter
import moneyrepo.MoneyRepository
import session.calls.SessionApiMapper
import app.data.api.ApiRequestTransformer as ApiCaller
import orders.BondsRepository
import orders.CallbackAdapter
import orders.FunctionAdapter
import app.callbacks2.ValueObserver
import recap.story.RecapStoryViewModel
import recap.RecapSection
import selection.SelectionRange
import hf.d_2 as SingleCallbackStep
import hf.f_2 as SingleChain
import androidx.compose.runtime.MutableState
import strategycreation.StrategyCreationViewModel
import app.strategy.DradaNorRepository
import strings.StringProvider
import app.scheduler.AppSchedulers
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.databinding.d
import androidx.databinding.r

/**
 * Each branch of the when handles one case index, and each case reads target, argument and it as
 * its own types through unchecked casts, so a caller that passes other types gets a
 * ClassCastException at the first cast. Cases either return the value they build, Unit for side
 * effects, or null when case 8 finds no destination.
 */
private fun actionLambdaOutlines(caseIndex: Int, target: Any?, argument: Any?, it: Any?): Any? {
    val arg = argument
    val tgt = target
    when (caseIndex) {
      0 -> {
        // Cases 0 and 1 differ only in the request type and the service method. Each sends the
        // client header and the bearer form of the token received as it.
        val token = it as String
        val a1 = (tgt as Dependencies).apiClient
        val request = arg as EtfCreateSellOrderRequest
        val b1 = a1.apiCaller
        val s1 = b1.clientHeader()
        val s2 = ApiCaller.bearer(token)
        // The order call goes out through withNetworkCheck on the same caller that produced the
        // client header.
        return b1.withNetworkCheck(a1.apiService.sellOrder(s1, s2, request))
      }
      1 -> {
        val token = it as String
        val a1 = (tgt as Dependencies).apiClient
        val request = arg as EtfCreateBuyOrderRequest
        val b1 = a1.apiCaller
        val s1 = b1.clientHeader()
        val s2 = ApiCaller.bearer(token)
        return b1.withNetworkCheck(a1.apiService.buyOrder(s1, s2, request))
      }
      2 -> {
        val p1 = it as EtfsDashboardArgs
        // The target is cast to EtfCreateFragment and then used as a plain Fragment, both to find
        // its nav controller and to resolve the notice text.
        val fragment: Fragment = tgt as EtfCreateFragment
        val navController = findNavController(fragment)
        val direction = ActionEtfCreateFragmentToEtfDashboardFragment(p1)
        // Navigation to the dashboard runs first. The notice is then shown from the argument with
        // the fragment's string, a null and 6 as its remaining arguments.
        NavigationActions.navigate(navController, direction)
        val message = fragment.getString(2132017706)
        NoticeDialogFragment.show(arg as NoticeDialogFragment, message, null, 6)
        return Unit
      }
      4 -> {
        // Only the cast is kept: it checks that the value is a DialogInterface, and the dialog is
        // not used further.
        it as DialogInterface
        val view = tgt as ComposeView
        // The nav controller comes from the ComposeView target rather than from a fragment, so
        // this case works wherever that view sits in a navigation host.
        val p = NavigationActions.navController(view)
        val p3 = arg as LanviLioArgs
        val direction = ActionEtfsDashboardFragmentToLanviLioFragment(p3)
        NavigationActions.navigate(p, direction)
        return Unit
      }
      5 -> {
        val lazy = it as androidx.compose.foundation.lazy.LazyListScope
        val c = tgt as DashboardModel
        // The first dashboard item is emitted only when the orders list has entries. For example,
        // with zero orders the list gets three items instead of four.
        val empty = (c.orders.items as Collection<*>).isEmpty()
        val w = arg as DashboardCallbacks
        if (!empty) {
          LazyItems.item(lazy, ComposableBlock(true, -1264935532, EtfsDashboardItem(0, w, c)))
        }
        // Items 1 and 2 and the shared content lambda are always emitted, in this order, after the
        // optional orders item.
        LazyItems.item(lazy, ComposableBlock(true, -1260549809, EtfsDashboardItem(1, w, c)))
        LazyItems.item(lazy, EtfsDashboardComposables.contentLambda)
        LazyItems.item(lazy, ComposableBlock(true, 972115735, EtfsDashboardItem(2, w, c)))
        return Unit
      }
      6 -> {
        val iatdo = it as InterestAndTermDO
        val q = tgt as DradaNorViewModel
        // When claims are not available, the interest and term value passes through unchanged as a
        // ready AsyncValue. Otherwise it waits for the loans strategy call.
        val o = if (!(q.creationModel.currentValue() as DradaNorCreationModel).claimsAvailable) {
          AsyncValue.just(iatdo)
        } else {
          // The loans strategy submission is subscribed on the io scheduler, so the network call
          // stays off the caller's thread.
          val l = (q.repository as DradaNorRepository).submitLoansStrategy(arg as DradaNorBody.Loans).subscribeOn((q.schedulers as AppSchedulers).ioScheduler())
          // The result is combined with the incoming value through plus. For example, the emitted
          // value is iatdo.plus of the returned stats, not the stats alone.
          val d = { claimsStats: Any? -> iatdo.plus(claimsStats as InterestAndTermDO) }
          val g = DelegatingCallback(d, 13)
          SingleChain(l, g, 1)
        }
        return o
      }
      7 -> {
        val h = it as H_2
        val f = NavOptionsLambda(18)
        val animBuilder = f
        val d = d_2()
        // Both fields start at -1 before the options lambda runs. Any value the lambda leaves
        // untouched therefore stays at -1 when copied into h.a.
        d.a = -1
        d.b = -1
        animBuilder.invoke(d)
        val a1 = d.a
        val a2 = h.a
        a2.f = a1
        a2.g = d.b
        // The next two fields of h.a are always set to -1 here, whatever the lambda did.
        a2.h = -1
        a2.i = -1
        val z = tgt as z_2
        // The pop-up logic runs only when the target is a B_2. For other targets, only the copied
        // option values are set.
        if (z is B_2) {
          // Pops up to the graph's start destination unless the current destination's
          // parent is already one of this destination's ancestors.
          val iterator = generateSequence<z_2>(z, NavOptionsLambda(21) as (z_2) -> z_2?).iterator()
          do {
            val hasNext = iterator.hasNext()
            val navController = arg as NavController
            if (!hasNext) {
              val b = navController.b.g()
              // The start destination is taken as the last element of the chain that starts at b.
              // Its identifier becomes h.d.
              val a3 = generateSequence<z_2>(b, NavOptionsLambda(22) as (z_2) -> z_2?).last().d.a
              val f1 = NavOptionsLambda(19)
              h.d = a3
              val it3 = U_2()
              f1.invoke(it3)
              h.e = it3.a
              break
            }
            val next = iterator.next()
            val current = navController.b.f()
          } while (next != current?.e)
        }
        return Unit
      }
      8 -> {
        // Case 8 maps a back stack entry to the entry that should replace it, or to null when the
        // entry has no destination or the check below returns null.
        val entry = it as NavBackStackEntry
        val destination0 = entry.d
        var destination = destination0
        if (destination0 == null) {
          destination = null
        }
        if (destination != null) {
          val j = entry.j
          val bundle = j.toBundle()
          val g = arg as G_2
          val original = tgt as S_2<z_2>
          // The arguments are converted to a bundle and passed to c with the G_2 options. A null
          // result drops the entry.
          val navigate = original.c(destination, bundle, g)
          if (navigate != null) {
            // When the returned destination is the same object as the entry's own, the original
            // entry is kept. Otherwise a new entry is built for the returned destination with a
            // fresh bundle from j.
            return if (navigate == destination) entry else original.b().b(navigate, navigate.a(j.toBundle()))
          }
        }
        return null
      }
      9 -> {
        val dialog = it as DialogInterface
        // The view model is read from the fragment's lazy holder at the time of the dialog click,
        // not when the dialog was created.
        val value = (tgt as BondsDashboardFragment).viewModelLazy.value as BondsDashboardViewModel
        val e = arg as BondCancelOrder
        val a1 = e.identifier
        val d = DialogDismissAction(dialog, 1)
        val b1 = e.orderId
        val u = value.repository as BondsRepository
        // The cancel call is chained after the access token, so no request is made until a token
        // is available.
        val n = (u.session as SessionManager).accessToken()
        val b = ValueObserver(a1, u, b1, 0)
        val d1 = FunctionAdapter(b, 5)
        val b2 = CompletableStep(8, n, d1)
        val c = CallbackAdapter(u, 5)
        val d3 = FunctionAdapter(c, 15)
        val a = CompletableStep(5, b2, d3)
        val timeout = TimeUnit.SECONDS
        val t = value.schedulers as AppSchedulers
        // The cancel chain must finish within 15 seconds on the io scheduler, or the timeout ends
        // it with an error. Its result is then moved to the handler scheduler in the next step.
        val b3 = a.timeout(15L, timeout, t.ioScheduler()).observeOn(t.ioScheduler())
        val e2 = t.handlerScheduler()
        val b4 = CompletableStep(3, b3, e2)
        // The dismiss action is attached as the last callback of the chain, so the dialog closes
        // only after the cancel has completed or failed.
        val a2 = com.google.firebase.components.a_2(d, 29)
        val d2 = DefaultCallbacks.defaultValue
        val c4 = DefaultCallbacks.defaultAction
        val b5 = CallbackCompletable(b4, d2, d2, c4, a2).subscribeWith(BondsDashboardCallback(value, 0)).subscribe()
        // The subscription is handed to the view model through addDisposable, which ties its
        // lifetime to the view model rather than to the dialog.
        value.addDisposable(b5)
        return Unit
      }
      10 -> {
        val lazy = it as androidx.compose.foundation.lazy.LazyListScope
        val i2 = arg as DashboardClicks
        val j = tgt as DashboardContent
        val g = DashboardItemContent(j, i2, 0)
        LazyItems.item(lazy, ComposableBlock(true, -743397728, g))
        LazyItems.item(lazy, DashboardComposableSingletons.contentLambda)
        // The middle item's content is built with the clicks first and no index, unlike the
        // indexed items 0 and 2 on either side of it.
        val g2 = DashboardItemContent(i2, j)
        LazyItems.item(lazy, ComposableBlock(true, 734589912, g2))
        val g3 = DashboardItemContent(j, i2, 2)
        LazyItems.item(lazy, ComposableBlock(true, 983868313, g3))
        return Unit
      }
      11 -> {
        val dialog = it as DialogInterface
        // Case 11 follows the same chain as the bonds cancel in case 9. It cancels a real-estate
        // order by its id alone, with no extra identifier.
        val value = (tgt as RealEstateDashboardFragment).viewModelLazy.value as RealEstateDashboardViewModel
        val orderId = (arg as RealEstateOrderCancel).orderId
        val d = DialogDismissAction(dialog, 2)
        val u = value.repository
        val n = (u.session as SessionManager).accessToken()
        val a = ApiRequestTransformer(u, orderId, 0)
        val d1 = ApiErrorMapper(a, 6)
        val b = CompletableStep(8, n, d1)
        val b1 = RealEstateErrorLambda(u, 5)
        val d3 = ApiErrorMapper(b1, 13)
        val a2 = CompletableStep(5, b, d3)
        val timeout = TimeUnit.SECONDS
        val t = value.schedulers as AppSchedulers
        val b2 = a2.timeout(15L, timeout, t.ioScheduler()).observeOn(t.ioScheduler())
        val e = t.handlerScheduler()
        val b3 = CompletableStep(3, b2, e)
        val o = ExtensionCallback(d, 6)
        val d2 = DefaultCallbacks.defaultValue
        val c4 = DefaultCallbacks.defaultAction
        // The result is delivered to an ExtensionCallback on the view model. The dismiss callback
        // above runs inside the chain before it.
        val b4 = CallbackCompletable(b3, d2, d2, c4, o).subscribeWith(ExtensionCallback(value, 7)).subscribe()
        value.addDisposable(b4)
        return Unit
      }
      12 -> {
        val lazy = it as androidx.compose.foundation.lazy.LazyListScope
        val k = arg as RealEstateDashboardClicks
        val l = tgt as RealEstateDashboardContent
        // The layout matches case 10: an indexed item, the shared content lambda, an item built
        // without an index, then item 2.
        val i2 = RealEstateDashboardItem(0, k, l)
        LazyItems.item(lazy, ComposableBlock(true, -193180019, i2))
        LazyItems.item(lazy, DashboardComposables.contentLambda)
        val i3 = RealEstateDashboardItem(k, l)
        LazyItems.item(lazy, ComposableBlock(true, 896650325, i3))
        val i4 = RealEstateDashboardItem(2, k, l)
        LazyItems.item(lazy, ComposableBlock(true, 503651380, i4))
        return Unit
      }
      13 -> {
        // The new buy action is stored in the state before the target callback runs, so the
        // callback already sees the updated state.
        val p1 = it as BuyActions
        (arg as MutableState<Any?>).value = p1
        (tgt as (Any?) -> Any?).invoke(p1)
        return Unit
      }
      14 -> {
        // A null text is allowed here. The flag receives false before the field receives the text.
        val p1 = it as String?
        (tgt as androidx.databinding.ObservableBoolean).r(false)
        (arg as androidx.databinding.ObservableField<*>).s(p1)
        return Unit
      }
      15 -> {
        // The text-change callback runs before the state holds the new text, the reverse of the
        // order used in case 13.
        val p16 = it as String
        (tgt as Clicks).onTextChanged.invoke()
        (arg as MutableState<Any?>).value = p16
        return Unit
      }
      16 -> {
        val p2 = it as Int
        ((tgt as StateHolder).target as AmountInputBinding).amountInput.setSelection(0, p2, false)
        // After the amount input selects the range 0 to p2, the argument field is reset to its own
        // text. This puts its cursor at the end of that text.
        val text = arg as EditText
        text.setText(text.text.toString())
        text.setSelection(text.text.length)
        return Unit
      }
      17 -> {
        val p15 = it as String
        val a = (tgt as DepositCardFragment).viewModel()
        val v = arg as PaymentLoading
        // The device-data request is sent at most once per view model. Once isFeeLoaded is true,
        // later calls do nothing.
        if (!a.isFeeLoaded) {
          a.isFeeLoaded = true
          val a1 = v.transactionReference
          val request = DepositCard3dsDeviceDataRequest(p15, a1)
          val t = a.moneyRepository
          val n = (t.session as SessionManager).accessToken()
          val b = ActionLambda(29, t, request)
          val c = MoneyFunctionAdapter(b, 12)
          val f = SingleChain(n, c, 0)
          val c2 = SessionApiMapper(t, 0)
          val d = ErrorResumeFunction(c2, 19)
          // Errors from the device-data call go through the session mapper as a fallback step
          // before any scheduling is applied.
          val o = SingleChain(f, d, 3)
          val vv = a.schedulers as AppSchedulers
          // The call runs on the io scheduler, and its result is observed on the handler
          // scheduler, where the consumers below handle success and failure.
          val l = o.subscribeOn(vv.ioScheduler()).observeOn(vv.handlerScheduler())
          val c3 = ActionLambda(18, a, v)
          val h3 = DepositCardConsumer(c3, 7)
          val d2 = SingleCallbackStep(l, h3, 2)
          val y2 = CardDepositFlowHandler(a, 4)
          val h4 = DepositCardConsumer(y2, 8)
          val b2 = SingleCallbackStep(d2, h4, 0).subscribe()
          a.addDisposable(b2)
        }
        return Unit
      }
      18 -> {
        val dcdddo = it as DepositCard3dsDeviceDataDO
        val result = dcdddo.result
        // The result's ordinal chooses the branch. Ordinal 1 needs a challenge, ordinal 2 resets
        // the screen, and any other ordinal is rejected.
        val i1 = result.ordinal
        val w = (tgt as DepositCardViewModel).state
        // Each update retries until its compare-and-set wins.
        when (i1) {
          1 -> {
            // A result that asks for a challenge but carries none stops the flow with an
            // IllegalStateException.
            val challenge = dcdddo.challenge ?: throw IllegalStateException("Challenge is null")
            do {
              val o2 = w.value
              val payload = challenge.payload
              val cardinalChallengeStep = CardinalChallengeStep(payload)
              val reference = challenge.reference
              val a3 = (arg as PaymentLoading).transactionReference
            } while (!w.h(o2, PaymentLoading(a3, reference, null, cardinalChallengeStep)))
          }
          2 -> {
            do {
              val o = w.value
            } while (!w.h(o, DepositCardInitialState.INSTANCE))
          }
          else -> {
            val s = "supply3DsDeviceData invalid result: " + dcdddo.result
            throw IllegalStateException(s)
          }
        }
        return Unit
      }
      19 -> {
        val p14 = it as String
        // The accounts are searched in order, and the first account whose id equals the selected
        // id is stored.
        for (element in (tgt as DepositManualContent).accounts as List<DepositAccount>) {
          if (element.id == p14) {
            (arg as MutableState<Any?>).value = element
            return Unit
          }
        }
        // An id that matches no account throws instead of leaving the previous selection in place.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
      }
      20 -> {
        val dates = it as SelectionRange
        val a = dates.first
        // Both ends of the range must be present. A missing start or end throws
        // IllegalArgumentException before any state changes.
        val a1 = a ?: throw IllegalArgumentException("Required value was null.")
        val longValue = (a1 as Number).toLong()
        val from = Date(longValue)
        val b = dates.second
        val b1 = b ?: throw IllegalArgumentException("Required value was null.")
        val longValue2 = (b1 as Number).toLong()
        val to = Date(longValue2)
        val f = tgt as SelectDateFragment
        // The range type is set to custom before the from and to dates are written.
        f.sharedViewModel().args.type.s(DateRangeType.CUSTOM)
        f.sharedViewModel().args.from.s(from)
        f.sharedViewModel().args.to.s(to)
        val dateRange = f.sharedViewModel().args.dateRange
        // When the start equals the end, only one formatted date is shown. Otherwise the label is
        // the start and end joined by " - ", for example "from - to".
        val value = if (dates.first == b1) {
          val g = f.viewModel()
          g.dateFormatter.format(from)
        } else {
          val g2 = f.viewModel()
          val format = g2.dateFormatter.format(from)
          val g3 = f.viewModel()
          format + " - " + g3.dateFormatter.format(to)
        }
        dateRange.s(value)
        val findNavController = app.ui.common.findNavController(arg as MaterialDatePicker<*>)
        // The nav controller is looked up from the date picker after the label is stored.
        findNavController.c()
        return Unit
      }
      21 -> {
        val file = it as File
        (tgt as RecapStoryViewModel).storyCache.put(arg as RecapSection, file)
        return Unit
      }
      22 -> {
        val p13a = it as Int
        val localCurrencyFormatter = (tgt as JalneVoMapper).currencyFormatter
        val currency = arg as Currency
        val amount = currency.amount
        // The percentage is applied to the currency's amount. For example, an amount of 200 with
        // 25 gives 200 / 100 * 25 = 50, which is then formatted in the same currency.
        val percent = amount / 100 * p13a
        val copy = currency.copy(percent)
        return localCurrencyFormatter.formatCurrencyAmount(copy)
      }
      23 -> {
        val p13 = it as InfoModel
        (tgt as JalneVoClicks).onInfoClick.invoke((arg as JalneVoContent).info)
        return Unit
      }
      24 -> {
        val t = it as Triple<*, *, *>
        val aodo = t.first as AccountOverviewDO
        val ardo = t.second as AccountResponseDO
        val sdo = t.third as StrategyDO
        val pairs = arrayOfNulls<Pair<String, Any?>>(3)
        val g2 = tgt as StrategyCreationViewModel
        val t2 = g2.analytics
        val bundle2 = Bundles.bundleOf(Pair("product", "loans"))
        val analyticsTracker = t2.tracker
        // The product event is tracked first. The portfolio-created event follows with the
        // strategy type lowercased in the root locale and the amount both as a raw value and as
        // text.
        analyticsTracker.track(bundle2, "create_portfolio")
        val currentModel = arg as CurrencyModel
        val t3 = g2.analytics
        val selectedStrategyName = g2.selectedStrategyName
        val s = selectedStrategyName.lowercase(Locale.ROOT)
        pairs[0] = Pair("strategy_type", s)
        val amount = currentModel.amount
        pairs[1] = Pair("amount_raw", amount)
        pairs[2] = Pair("amount", amount.toString())
        val bundle = Bundles.bundleOf(*pairs)
        t3.tracker.track(bundle, "ia_portfolio_created")
        val f = g2.formState
        // The loading flag is cleared and the input re-enabled before navigation, so the form is
        // usable again if the user comes back.
        f.loading.r(false)
        f.input.isEnabled.r(true)
        val y = g2.amountInput
        val unit = Unit
        // Unit is emitted on both the raw and currency flows of the amount input.
        y.raw.emit(unit)
        y.currency.emit(unit)
        val totalInvestedAmount = sdo.totalInvestedAmount
        val formatCurrencyAmount = g2.currencyFormatter.formatCurrencyAmount(totalInvestedAmount)
        val id = sdo.id
        val status = sdo.status
        val pritatec = g2.args.strategyConfig
        val available = aodo.total.available
        var name = sdo.name
        // A strategy without a name falls back to the string resource for its type, read through
        // the view model's string provider.
        if (name == null) {
          val currType = sdo.type
          val nameRes = getNameRes(currType)
          val strProvider = g2.strings as StringProvider
          name = strProvider.getString(nameRes)
        }
        val type = sdo.type
        val accounts = ardo.accounts
        // The overview arguments combine the formatted invested total, the strategy fields, the
        // available amount from the account overview and the accounts from the account response.
        val strategyOverviewArgs = StrategyOverviewArgs(formatCurrencyAmount, id, status, pritatec, available, name, type, accounts)
        val navigation = g2.navigation
        navigation.navigate(strategyOverviewArgs)
        return unit
      }
      25 -> {
        val p12 = it as String
        val a1 = (tgt as MoneyRepository).remote
        val request = arg as DepositCard3dsChallengeCompleteRequest
        val b = a1.caller
        val s1 = b.clientHeader()
        val s2 = ApiCaller.bearer(p12)
        // Cases 25 to 28 and the else case share one pattern: the client header and bearer token,
        // a money API call, and withNetworkCheckCompletable around it.
        return b.withNetworkCheckCompletable(a1.moneyApi.challengeComplete(s1, s2, request))
      }
      26 -> {
        val p1a = it as String
        val a1 = (tgt as MoneyRepository).remote
        val request = arg as DepositCardPaymentRequest
        val b = a1.caller
        val s1 = b.clientHeader()
        val s2 = ApiCaller.bearer(p1a)
        return b.withNetworkCheckCompletable(a1.moneyApi.cardPayment(s1, s2, request))
      }
      27 -> {
        val p1 = it as String
        val a1 = (tgt as MoneyRepository).remote
        val request = arg as CardDepositFeeRequest
        val b = a1.caller
        val s1 = b.clientHeader()
        val s2 = ApiCaller.bearer(p1)
        return b.withNetworkCheckCompletable(a1.moneyApi.fee(s1, s2, request))
      }
      28 -> {
        val p11 = it as String
        val a1 = (tgt as MoneyRepository).remote
        val currency = arg as Currency
        val b = a1.caller
        val s1 = b.clientHeader()
        val s2 = ApiCaller.bearer(p11)
        // The client header is read a second time and placed inside the Plaid request body,
        // alongside the currency.
        val s3 = b.clientHeader()
        val request = PlaidTokenRequest(s3, currency)
        return b.withNetworkCheckCompletable(a1.moneyApi.plaid(s1, s2, request))
      }
      else -> {
        val p1 = it as String
        val a1 = (tgt as MoneyRepository).remote
        val request = arg as DepositCard3dsDeviceDataRequest
        val b = a1.caller
        val s1 = b.clientHeader()
        val s2 = ApiCaller.bearer(p1)
        return b.withNetworkCheckCompletable(a1.moneyApi.deviceData(s1, s2, request))
      }
    }
}
