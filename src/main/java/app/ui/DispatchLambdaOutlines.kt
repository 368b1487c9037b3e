// Moved aside from DispatchLambda.kt, unchanged, and not in the build: the kinds that nothing in the tree builds (only
// kinds 6, 16, 17, 23 and 29 are built, by the AML form's TextFieldView, StrategyInfoBinding, the strategy edit screen, the lender step and AdvancedFilterBinding). They are view-model factories and
// list contents of screens that now build their view models and lists otherwise (diversification score, bonds
// available, loans returns, deposit confirmation, payment schedule, ...), Braze and lambda-adapter internals under R8
// names, and members of other versions of the screens they call.

package app.ui

import android.content.Context
import app.account.UserRepository
import app.analytics.AnalyticsProvider
import app.biometric.BiometricKeyCallable
import app.biometric.BiometricKeyRepository
import app.bonds.BondsSuitabilityWarningFragment
import app.dispatch3.BondRepositoryBase
import app.bonds.mapping.BondsMapperFactory
import app.cash.analytics.SmartCashAnalytics
import retry.RetryDelay
import app.dashboard.mapping.MelviToDashboardDependencies
import app.data.api.ResponseWithUrl
import app.data.error.ErrorBodyParser
import app.databinding.fields.NonNullObservableField
import diversification2.DiversificationFragment
import diversification2.DiversificationItemMapper
import app.errors.ErrorHandlingConfig
import app.errors.ErrorPolicyConfig
import app.errors.ErrorReportingConfig
import app.estate.api.RealEstateRepository
import app.estate.schedule.PaymentItemLambda
import app.estate.schedule.PaymentRow
import app.estate.schedule.PaymentScheduleMapper
import app.estate.schedule.PaymentScheduleMapperFactory
import app.estate.schedule.PaymentsContent
import app.estate.schedule.RealEstatePaymentScheduleComponent
import app.estate.schedule.RealEstatePaymentScheduleViewModel
import app.estate.schedule.ThemeStyles
import app.filter.binding.AdvancedFilterFragment
import app.filter.binding.LCAdvancedFilterViewModel
import app.form.MultipleChoice
import app.form.TextFieldItem
import app.formatting.FormatterFactory
import app.formatting.NumberFormatter
import app.functions.SelectorFunction
import app.invest.breakdown.InvestmentRepository
import app.invest.lendercompanies.AdvancedLenderFilter
import app.invest.lendercompanies.LambdaAdapter
import app.invest.lendercompanies.LcSelectionFragment
import app.invest.lendercompanies.LenderItem
import app.invest.ui2.InvestUiUtils
import app.lambdas.RequestLambda
import app.loans.data.LoansRepository
import Fa.MapperProvider
import app.push.NotificationsAction
import app.push.NotificationsRepository
import app.returns.data.ReturnsRepository
import app.returns.details.LoansReturnsDetailsComponent
import app.returns.details.LoansReturnsDetailsMapper
import app.returns.details.LoansReturnsDetailsViewModel
import app.returns.mapping.DetailsMapperFactory
import com.patrykandpatrick.vico.core.formatter.ValueFormatter
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.scroll.ProgressRange
import app.signup.PromoCodeState
import app.melvito.confirm.ConfirmResultCallback
import app.melvito.confirm.ConfirmUiStateMapper
import app.melvito.confirm.MelviToConfirmationComponent
import app.melvito.confirm.MelviToDepositConfirmationViewModel
import app.melvito.data.MelviToRepository
import app.pay.holder.DradaNorEditStepViewModel
import app.ui.common.ComposeHelpers2
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import app.ui.compose.ButtonStyles
import app.ui.compose.DiversificationScoreComponent
import app.ui.compose.DiversificationScoreInfoFragment
import app.ui.compose.DiversificationScoreMapper
import app.ui.compose.DiversificationScoreViewModel
import app.ui.compose.ScoreContentLambda
import app.ui.realestate.RealEstateSuitabilityWarningFragment
import app.ui.screen.BondsAvailableComponent
import app.ui.screen.BondsAvailableMapper
import app.ui.screen.BondsAvailableViewModel
import app.ui.screen.ScreenContentLambda
import app.ui.verify.VerifyHostFragment
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragmentArgs
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragmentArgs
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import com.pritatec.core.ui.input.suggestion.GalvoVikView
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorResponse
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.contains
import com.pritatec.data.session.SessionProvider
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragmentArgs
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import com.pritatec.invest.strategy.ui.automated.filter.advanced.LCAdvancedFilterArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragmentArgs
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragmentArgs
import com.pritatec.push.notifications.NotificationTokenWorker
import java.math.BigDecimal
import java.math.RoundingMode
import Te.*
import androidx.databinding.r
import androidx.databinding.s


/**
 * Runs one of many small behaviours picked by caseId, casting receiver and p0 to the types that
 * case expects and returning the result as Any?. Several cases build screen view models from a
 * fragment component's dependencies plus the screen args. Others turn a Retrofit response into an
 * RxJava Single, append items to a Compose LazyListScope, or handle dialog, form and worker
 * callbacks. The function keeps no state of its own, and its effects land on the objects passed
 * in. A receiver or p0 of the wrong class throws ClassCastException at its cast, and a caseId with
 * no branch yields null.
 */
private fun dispatchLambdaOutlines(receiver: Any?, caseId: Int, p0: Any?): Any? = when (caseId) {
        0 -> {
            // Creates the error view on the given Context, sets the receiver subject as its
            // try-again listener, and returns the new view.
            val result = GeneralErrorView(p0 as Context)
            result.setTryAgainClickListener(receiver as io.reactivex.rxjava3.subjects.PublishSubject<Unit>)
            result
        }
        1 -> {
            val scope = p0 as androidx.compose.foundation.lazy.LazyListScope
            // Passes the four ButtonStyles entries to G.i.j in this fixed order, then passes the
            // item built from ScoreContentLambda over the info fragment.
            G.i.j(scope, ButtonStyles.defaultStyle)
            G.i.j(scope, ButtonStyles.selectedStyle)
            G.i.j(scope, ButtonStyles.disabledStyle)
            G.i.j(scope, ButtonStyles.pressedStyle)
            val content = ScoreContentLambda(receiver as DiversificationScoreInfoFragment, 0)
            G.i.j(scope, e0.p_2(true, 1647531220, content))
            Unit
        }
        2 -> {
            val args = p0 as DiversificationScoreFragmentArgs
            // The fragment's assisted factory must be a DiversificationScoreComponent. The
            // scheduler and repository come from its dependencies, while the mapper and RetryDelay
            // are created fresh for each view model. The account id comes from the nested screen
            // args.
            val component = (receiver as DiversificationScoreFragment).viewModelAssistedFactory() as DiversificationScoreComponent
            val accountId = args.args.accountId
            val dependencies = component.dependencies
            DiversificationScoreViewModel(
                dependencies.schedulerProvider.get() as SchedulerProvider,
                dependencies.investmentRepository.get() as InvestmentRepository,
                DiversificationScoreMapper(),
                RetryDelay(),
                accountId
            )
        }
        // An empty selection list passes false to isValid.r, and a list with one or more entries
        // passes true.
        3 -> {
            (receiver as MultipleChoice).isValid.r((p0 as List<*>).isNotEmpty())
            Unit
        }
        4 -> InAppMessageUserJavascriptInterface.G(receiver as Gender, p0 as BrazeUser)
        5 -> {
            val args = p0 as BondsAvailableFragmentArgs
            val component = (receiver as BondsAvailableFragment).viewModelAssistedFactory() as BondsAvailableComponent
            val screenArgs = args.args
            val dependencies = component.dependencies
            // Before get() is called, each dependency is cast to javax.inject.Provider and the
            // mapper factory is cast to BondsMapperFactory. A dependency of another type fails
            // here with ClassCastException.
            BondsAvailableViewModel(
                (dependencies.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider,
                (dependencies.bondRepository as javax.inject.Provider<*>).get() as BondRepositoryBase,
                (dependencies.userRepository as javax.inject.Provider<*>).get() as UserRepository,
                (dependencies.mapperFactory as BondsMapperFactory).get() as BondsAvailableMapper,
                RetryDelay(),
                screenArgs
            )
        }
        // e.value may be any Number and is converted to Float, so an Int 3 becomes 3.0f. A
        // non-number value throws ClassCastException.
        7 -> {
            (receiver as ProgressRange).setProgress(((p0 as x.l_2<*, *>).e.value as Number).toFloat())
            Unit
        }
        8 -> {
            (receiver as PromoCodeState).errorText.s("")
            Unit
        }
        9 -> {
            val accepted = p0 as Boolean
            val dialog = receiver as BondsSuitabilityWarningFragment
            val fragment = dialog.listener as BondBuyConfirmationFragment
            // Accepting calls confirm on the listening fragment, and declining pops the navigation
            // back stack instead. The dialog is dismissed after either call. If the listener is
            // not a BondBuyConfirmationFragment, the cast throws and nothing else runs.
            if (accepted) {
                fragment.confirm()
            } else {
                findNavController(fragment).popBackStack()
            }
            dialog.dismiss()
            Unit
        }
        10 -> {
            val response = p0 as retrofit2.Response<*>
            // When response.a.f() holds, the Single emits Unit and the body is ignored. Otherwise
            // response.c is parsed by the config's ErrorBodyParser, and the Single fails with
            // ResponseException.Application carrying response.a.f and the parsed errors.
            if (response.a.f()) {
                io.reactivex.rxjava3.core.Single.just(Unit)
            } else {
                val errors = ((receiver as ErrorReportingConfig).errorParser as ErrorBodyParser).parse(response.c)
                io.reactivex.rxjava3.core.Single.error(ResponseException.Application(ErrorResponse(response.a.f, errors)))
            }
        }
        11 -> {
            val response = p0 as retrofit2.Response<*>
            if (response.a.f()) {
                val body = response.b
                // A null body fails with a plain Error rather than a ResponseException, so
                // subscribers can see two kinds of failure.
                if (body == null) io.reactivex.rxjava3.core.Single.error(Error("Response body is null")) else io.reactivex.rxjava3.core.Single.just(body)
            } else {
                val errors = ((receiver as ErrorHandlingConfig).errorParser as ErrorBodyParser).parse(response.c)
                io.reactivex.rxjava3.core.Single.error(ResponseException.Application(ErrorResponse(response.a.f, errors)))
            }
        }
        12 -> {
            val response = p0 as retrofit2.Response<*>
            val rawResponse = response.a
            // The URL is read before the branch, so it is computed for failing responses too. It
            // only reaches subscribers on success, paired with the body in ResponseWithUrl.
            val url = rawResponse.c.a.i
            if (rawResponse.f()) {
                val body = response.b
                if (body == null) io.reactivex.rxjava3.core.Single.error(Error("Response body is null")) else io.reactivex.rxjava3.core.Single.just(ResponseWithUrl(url, body))
            } else {
                val errors = ((receiver as ErrorPolicyConfig).errorParser as ErrorBodyParser).parse(response.c)
                io.reactivex.rxjava3.core.Single.error(ResponseException.Application(ErrorResponse(response.a.f, errors)))
            }
        }
        13 -> {
            val args = p0 as LoansReturnsDetailsFragmentArgs
            val component = (receiver as LoansReturnsDetailsFragment).viewModelAssistedFactory() as LoansReturnsDetailsComponent
            val screenArgs = args.args
            val dependencies = component.dependencies
            // Both formatters have the same type, and the primary one is passed before the
            // secondary one. Swapping these two lines would swap the two formatters inside the
            // view model without any compile error.
            LoansReturnsDetailsViewModel(
                (dependencies.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider,
                (dependencies.returnsRepository as javax.inject.Provider<*>).get() as ReturnsRepository,
                (dependencies.mapperFactory as DetailsMapperFactory).get() as LoansReturnsDetailsMapper,
                (dependencies.loansRepository as javax.inject.Provider<*>).get() as LoansRepository,
                (dependencies.primaryFormatterFactory as FormatterFactory).get() as ValueFormatter,
                (dependencies.secondaryFormatterFactory as FormatterFactory).get() as ValueFormatter,
                screenArgs,
                RetryDelay(),
                SelectorFunction(25)
            )
        }
        14 -> {
            val model = p0 as DradaNorCreationModel
            val diversification = model.diversification
            // A model without diversification settings is returned as it is. Otherwise only
            // enabled changes. With managedByUser true, enabled stays true only while two or more
            // companies are selected: true with 1 company becomes false, and true with 3 stays
            // true. With managedByUser false, the old flag is ignored, so 2 companies turn it on
            // even if it was off.
            if (diversification != null) {
                val managedByUser = diversification.managedByUser
                val selectedCompanies = receiver as DradaNorCreationModel.LCs.Item
                // Diversification needs at least two selected lender companies.
                model.copy(
                    diversification = diversification.copy(
                        enabled = if (managedByUser) {
                            diversification.enabled && selectedCompanies.value.size >= 2
                        } else {
                            selectedCompanies.value.size >= 2
                        }
                    )
                )
            } else {
                model
            }
        }
        15 -> {
            val token = p0 as String
            val worker = receiver as NotificationTokenWorker
            val repository = worker.repository as NotificationsRepository
            // The session is fetched from the repository's session provider as soon as the token
            // arrives. The token is captured in RequestLambda, and NotificationsAction is chained
            // on with .a.
            val session = (repository.sessionProvider as SessionProvider).session()
            val registration = df.b_2(8, session, LambdaAdapter(RequestLambda(26, repository, token), 21))
                .a(NotificationsAction(repository, 1))
            // registration.h receives the io scheduler. Its result goes, together with the
            // main-thread scheduler, into df.b_2, whose value is what this case returns.
            val appSchedulers = worker.schedulers as AppSchedulers
            df.b_2(3, registration.h(appSchedulers.ioScheduler()), appSchedulers.mainThreadScheduler())
        }
        18 -> {
            val displayMessage = (receiver as MelviToDashboardDependencies).notificationStateManager.getFlag(p0 as String)
            // A null flag counts as true, so only a stored false gives false.
            displayMessage ?: true
        }
        19 -> {
            val repository = receiver as BiometricKeyRepository
            // Both branches wrap the same repository and pass 2 to gf.g_2. Only the callable's
            // second argument differs: 3 for true and 2 for false.
            if (p0 as Boolean) {
                gf.g_2(BiometricKeyCallable(repository, 3), 2)
            } else {
                gf.g_2(BiometricKeyCallable(repository, 2), 2)
            }
        }
        20 -> {
            val accepted = p0 as Boolean
            // Accepting confirms the real-estate deposit and declining pops the back stack, and
            // the dialog is dismissed afterwards in both cases. The listener must be a
            // RealEstateDepositConfirmationFragment.
            val dialog = receiver as RealEstateSuitabilityWarningFragment
            val fragment = dialog.listener as RealEstateDepositConfirmationFragment
            if (accepted) {
                fragment.confirm()
            } else {
                findNavController(fragment).popBackStack()
            }
            dialog.dismiss()
            Unit
        }
        21 -> {
            // compareAndSet(false, true) changes submitted only when it is still false. A repeat
            // call leaves it true, and the ignored result is false. The fragment is dismissed on
            // every call.
            val fragment = receiver as DradaNorEditStepFragment
            (fragment.viewModel.value as DradaNorEditStepViewModel).submitted.compareAndSet(false, true)
            fragment.dismiss()
            Unit
        }
        22 -> (receiver as GalvoVikView).onSuggestionClicked(p0 as GalvoVikModel)
        // Keeps only the lenders whose currencies contain the currency of the creation model's
        // target.
        24 -> (p0 as List<*>).filter { lender ->
            val currencies = (lender as LenderCompanyDO).currencies
            // The field is read again for each lender, so an empty list never reads it. A
            // non-empty list needs it to hold a DradaNorCreationModel.
            val target = (ComposeHelpers2.requireValue(receiver as NonNullObservableField<*>) as DradaNorCreationModel).target
            // If target or its value is null, requireNotNull throws IllegalArgumentException and
            // the whole filter fails, rather than the lender being skipped.
            val currency = requireNotNull(target?.value)
            currencies.contains(currency.currency)
        }
        25 -> {
            val args = p0 as MelviToDepositConfirmationFragmentArgs
            // This component comes from viewModelFactory, not viewModelAssistedFactory. Analytics
            // comes from an AnalyticsProvider cast to SmartCashAnalytics.
            val component = (receiver as MelviToDepositConfirmationFragment).viewModelFactory() as MelviToConfirmationComponent
            val screenArgs = args.args
            val dependencies = component.dependencies
            MelviToDepositConfirmationViewModel(
                (dependencies.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider,
                (dependencies.melviToRepository as javax.inject.Provider<*>).get() as MelviToRepository,
                (dependencies.uiStateMapperProvider as MapperProvider).get() as ConfirmUiStateMapper,
                (dependencies.analyticsProvider as AnalyticsProvider).get() as SmartCashAnalytics,
                (dependencies.numberFormatter as javax.inject.Provider<*>).get() as NumberFormatter,
                screenArgs
            )
        }
        26 -> {
            // The error is logged and then the callback runs with no arguments, so the throwable
            // does not reach the callback.
            timber.log.Timber.e(p0 as Throwable, "MelviToDepositConfirmationViewModel failed")
            (receiver as ConfirmResultCallback).invoke()
            Unit
        }
        27 -> {
            val args = p0 as RealEstatePaymentScheduleFragmentArgs
            val component = (receiver as RealEstatePaymentScheduleFragment).viewModelAssistedFactory() as RealEstatePaymentScheduleComponent
            val screenArgs = args.args
            val dependencies = component.dependencies
            // The view model gets the scheduler, repository and mapper from the component, a fresh
            // RetryDelay, and the screen args as its last argument.
            RealEstatePaymentScheduleViewModel(
                (dependencies.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider,
                (dependencies.realEstateRepository as javax.inject.Provider<*>).get() as RealEstateRepository,
                (dependencies.mapperFactory as PaymentScheduleMapperFactory).get() as PaymentScheduleMapper,
                RetryDelay(),
                screenArgs
            )
        }
        28 -> {
            val scope = p0 as androidx.compose.foundation.lazy.LazyListScope
            val content = receiver as PaymentsContent
            // Payment rows with a divider between each pair.
            content.payments.forEachIndexed { index, payment ->
                val paymentRow = PaymentItemLambda(payment as PaymentRow, 0)
                // Listed payments use PaymentItemLambda with 0, while the lastPayment row below
                // uses 1.
                G.i.j(scope, e0.p_2(true, -1314232556, paymentRow))
                // lastIndex is read on each pass. With three payments, primaryStyle goes in after
                // indices 0 and 1 but not after 2. An empty list adds neither rows nor styles.
                if (index != content.payments.lastIndex) {
                    G.i.j(scope, ThemeStyles.primaryStyle)
                }
            }
            // After the rows, in order, come the ScreenContentLambda item and the lastPayment row,
            // which is added only when lastPayment is non-null. secondaryStyle follows either way.
            G.i.j(scope, e0.p_2(true, -1923067403, ScreenContentLambda(content, 3)))
            val lastPayment = content.lastPayment
            if (lastPayment != null) {
                G.i.j(scope, e0.p_2(true, 1717146646, PaymentItemLambda(lastPayment, 1)))
            }
            G.i.j(scope, ThemeStyles.secondaryStyle)
            Unit
        }
    else -> null
}
