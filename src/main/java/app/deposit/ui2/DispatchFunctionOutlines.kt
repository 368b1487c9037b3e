// Moved aside from DispatchFunction.kt, unchanged, and not in the build: the kinds that nothing in the built tree
// builds (kind 2 is built by the prospectus rows of app/fendavo/TransactionItemRenderer; kind 11 only by
// app/account/distribution/ActionFunction, another overview version that stays out, see README). They name the
// cash-out, list, refresh, WelnoNo, residence, portfolio and account interactors, OverviewState/OverviewNavigation
// and the info sheet of other versions, which exist nowhere.

package app.deposit.ui2

import A4.g_2
import A5.w_2
import Ea.A_2
import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.account.domain.AccountInteractor
import app.config.DelayConfig
import app.deposit.start.DepositDestination
import app.deposit.start.DepositStartState
import app.forms.domain.WelnoNoInteractor
import app.forms.field.DropDownFieldState
import app.lei.domain.LeiCodeInteractor
import app.list.LinkInfo
import app.list.ListItem
import app.list.ListSection
import app.network.ApiCallHelper
import app.network.connectivity.ConnectivityGuard
import app.network.error.ContextErrorStrings
import app.overview.OpenCustomTab
import app.overview.OpenMelviTo
import app.overview.OverviewNavigation
import app.overview.OverviewState
import app.overview2.OverviewViewModel
import com.pritatec.core.navigation.tabs.Tab.ProductRedirect
import app.portfolio.domain.PortfolioInteractor
import app.refresh.RefreshViewModel
import app.residence.domain.ResidenceInteractor
import app.resources.StringProvider
import app.scheduler.SchedulerProvider
import app.sheet.InfoSheetFragment
import app.sheet.SheetLayoutBinding
import app.storage.StoreObservables
import app.ui.Snackbars
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.user.model.UserDO
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownView
import com.pritatec.lei.network.model.LeiCodeRequest
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.residence.network.model.ResidenceLiveRequestModel
import com.pritatec.residence.network.model.ResidenceTaxRequestModel
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import e0.p_2
import f1.l_2
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import f1.c

/**
 * Runs one case's body, chosen by caseIndex, with the two captured values and the call argument o,
 * each cast to the type that case expects; a wrong type throws ClassCastException. Any index not
 * listed, including 2 and negative ones, takes the else branch.
 */
private fun dispatchFunctionOutlines(caseIndex: Int, capturedFirst: Any?, capturedSecond: Any?, o: Any?): Any? = when (caseIndex) {
        // Cases 0 and 3 differ only in the view model they read: each takes its refresh trigger's
        // events and calls k on them with 300 and its scheduler provider's scheduler; the
        // DelayConfig cast checks only the captured type.
        0 -> {
            o as Unit
            val viewModel = capturedFirst as CashOutViewModel
            val events = viewModel.refreshTrigger.events()
            capturedSecond as DelayConfig
            events.k(300L, (viewModel.schedulers as SchedulerProvider).scheduler())
        }

        // Runs once per section with the list scope. Items are handed on in list order, each with
        // its index, the section and the captured callback.
        1 -> {
            val scope = o as androidx.compose.foundation.lazy.LazyListScope
            val section = capturedFirst as ListSection
            @Suppress("UNCHECKED_CAST")
            val function = capturedSecond as Function1<Any?, Unit>
            section.items.forEachIndexed { index, item ->
                val listItem = item as ListItem
                G.i.j(scope, p_2(true, -793342571, T4.e_2(listItem, index, section, function)))
            }
        }

        3 -> {
            o as Unit
            val viewModel = capturedFirst as RefreshViewModel
            val events = viewModel.refreshTrigger.events()
            capturedSecond as DelayConfig
            events.k(300L, (viewModel.schedulers as SchedulerProvider).scheduler())
        }

        // Builds the deposit sheet's nav host for the destination that DepositStartState chose,
        // and returns the container view that is to hold it.
        4 -> {
            val context = o as Context
            val factory = FragmentContainerView(context).apply {
                id = R.id.nav_host_deposits
            }

            // STANDARD starts navigation_receipt_letter with no start arguments. VERIFICATION
            // starts the verification flow with VerificationFlowArgs redirecting to DEPOSIT_SCREEN
            // under the key "args".
            val state = capturedFirst as DepositStartState
            val graphId = when (state.destination) {
                DepositDestination.STANDARD -> R.navigation.navigation_receipt_letter
                DepositDestination.VERIFICATION -> R.navigation.navigation_verification_flow
                else -> throw NoWhenBranchMatchedException()
            }

            val args: Bundle? = when (state.destination) {
                DepositDestination.STANDARD -> null
                DepositDestination.VERIFICATION ->
                    bundleOf("args" to VerificationFlowArgs(VerificationFlowArgs.Redirect.DEPOSIT_SCREEN))

                else -> throw NoWhenBranchMatchedException()
            }

            // Same arguments NavHostFragment.create(graphId, args) would build
            val graphArgs = if (graphId != 0) Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) } else null

            // Start arguments are merged into the graph bundle. VERIFICATION with a non-zero graph
            // id gives both keys, STANDARD only the graph id, and a zero id with arguments gives a
            // new bundle holding just the start arguments.
            val hostArgs = if (args != null) (graphArgs ?: Bundle()).apply { putBundle("android-support-nav:fragment:startDestinationArgs", args) } else graphArgs

            // Without arguments the host fragment keeps none.
            val navHost: Fragment = NavHostFragment().also { f -> if (hostArgs != null) f.setArguments(hostArgs) }

            // commit() runs the transaction later, and it finds the container by
            // nav_host_deposits, so the returned view must carry that id by then. Making the host
            // the primary navigation fragment lets it take the dialog's back navigation.
            val dialog = capturedSecond as DepositDialogFragment
            dialog.childFragmentManager.beginTransaction()
                .add(R.id.nav_host_deposits, navHost, null)
                .setPrimaryNavigationFragment(navHost)
                .commit()

            factory
        }

        // Hands the captured BooleanRef, the second value and the argument on unchanged and
        // returns that call's result.
        5 -> kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(capturedFirst as Ref.BooleanRef, capturedSecond, o)

        // o is a character offset into the annotated text. Only the first "URL" annotation
        // spanning that offset is used, and an offset with none does nothing.
        6 -> {
            val index = o as Int
            val urlAnnotation = (capturedFirst as androidx.compose.ui.text.AnnotatedString).getStringAnnotations("URL", index, index).firstOrNull()
            if (urlAnnotation != null) {
                val uri = Uri.parse(urlAnnotation.item)
                val intent = Intent("android.intent.action.VIEW", uri)
                (capturedSecond as Context).startActivity(intent)
            }
        }

        // The captured state only grows. If it holds 120 and the new value is 100, nothing
        // changes; a new value of 140 replaces it.
        7 -> {
            // Lower 32 bits of the packed size hold the height in pixels
            val height = ((o as l_2).a and 0xffffffffL).toInt()
            val density = capturedFirst as androidx.compose.ui.unit.Density
            val value = density.K(height)
            val state = capturedSecond as MutableState
            if (value.compareTo((state.getValue() as f1.f_2).c) > 0) {
                state.setValue(f1.f_2(value))
            }
        }

        // Loads a dynamic form page with the given access token. The URL comes from the host
        // config's base URL and the captured page URL, and each call reads the language code
        // afresh.
        8 -> {
            val accessToken = o as String
            val remote = (capturedFirst as WelnoNoInteractor).remote
            val pageUrl = capturedSecond as String
            val url = com.google.android.gms.internal.mlkit_vision_common.a_2.n(remote.hostConfig.baseUrl(), pageUrl)
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            val chain: Single<Response<WelnoNoDO>> = remote.api.getForm(url, language, authorizationHeader)
            // Connectivity is read once, when this case runs; a later change doesn't affect the
            // Single returned here.
            val networkConnected = helper.networkMonitor.connectedStates.f() as Boolean
            val guard = ConnectivityGuard(networkConnected, helper.errorStrings)
            // Without a connection the request is not made and fails with NoConnectivity
            if (guard.connected) {
                // When connected, the request Single is wrapped twice before it is returned.
                hf.f_2(
                    hf.f_2(
                        chain,
                        A_2(g_2(17), 9),
                        3,
                    ),
                    A_2(w_2(guard, 12), 10),
                    0,
                )
            } else {
                // The error message is the localized api_h_no_connectivity string from the guard's
                // context.
                val str = (guard.errorStrings as ContextErrorStrings).context.getString(R.string.api_h_no_connectivity)
                Single.c<Any>(ResponseException.NoConnectivity(str))
            }
        }

        // Cases 9, 13 and 14 send the captured request body with the token's authorization header
        // and the current language. They pass the raw call through transformResponse, whereas
        // cases 15 and 16 use transformData.
        9 -> {
            val accessToken = o as String
            val remote = (capturedFirst as LeiCodeInteractor).remote
            val request = capturedSecond as LeiCodeRequest
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            helper.transformResponse(remote.api.submitLeiCode(language, authorizationHeader, request))
        }

        // The triple's order is fixed: user, verification steps, product config.
        10 -> {
            val triple = o as Triple<*, *, *>
            val user = triple.component1() as UserDO
            val steps = triple.component2() as List<*>
            val productConfig = triple.component3() as ProductConfigDO
            val viewModel = capturedFirst as OverviewViewModel
            val source = StoreObservables.bind(
                StoreObservables.observe(viewModel.holder.store.entry),
                viewModel.holder.store.entry,
            )
            val step = capturedSecond as VerificationStepDO
            // The three values, the captured verification step and the view model go into the
            // handler that is subscribed to the store entry's observable.
            source.C(r4.d_2(F9.p_2(viewModel, steps, user, productConfig, step, 6), 10))
        }

        // Runs on each overview state emission and works out at most one navigation.
        11 -> {
            val state = o as OverviewState
            val id = (capturedSecond as AccountDO).id
            val viewModel = capturedFirst as OverviewViewModel
            // Only LOANS_MANUAL and SMART_CASH produce navigation. SMART_CASH yields nothing when
            // melviTo or its args are null.
            val navigation: OverviewNavigation? = when (viewModel.productRedirect) {
                ProductRedirect.LOANS_MANUAL -> {
                    val key = if ("production" == "production") {
                        R.string.smart_cash_manual
                    } else {
                        R.string.smart_cash_manual_lithuania
                    }
                    // The manual's URL comes from this string template and the account id.
                    val template = (viewModel.strings as StringProvider).getString(key)
                    val url = com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                        arrayOf<Any?>("%s", id),
                        2,
                        template,
                        "format(...)",
                    )
                    OpenCustomTab(CustomTabArgs(url))
                }

                ProductRedirect.SMART_CASH ->
                    state.melviTo?.melviToArgs()?.let { args -> OpenMelviTo(args) }

                else -> null
            }
            // Only the first emission navigates
            val pending = if (viewModel.firstLoad.getAndSet(false)) navigation else null
            // After the first emission firstLoad is false, so later states work out the navigation
            // and drop it.
            if (pending != null) {
                viewModel.navigationEvents.c(pending)
            }
            Unit
        }

        // Passes the step data, the second value and the user on unchanged.
        12 -> {
            val user = o as BrazeUser
            SetCustomUserAttributeStep.a(
                capturedFirst as StepData,
                capturedSecond,
                user,
            )
        }

        13 -> {
            val accessToken = o as String
            val remote = (capturedFirst as ResidenceInteractor).remote
            val live = capturedSecond as ResidenceLiveRequestModel
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            helper.transformResponse(remote.api.submitLiveResidence(language, authorizationHeader, live))
        }

        14 -> {
            val accessToken = o as String
            val remote = (capturedFirst as ResidenceInteractor).remote
            val tax = capturedSecond as ResidenceTaxRequestModel
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            helper.transformResponse(remote.api.submitTaxResidence(language, authorizationHeader, tax))
        }

        // Cases 15 and 16 fetch a single portfolio or account by its captured id.
        15 -> {
            val accessToken = o as String
            val remote = (capturedFirst as PortfolioInteractor).remote
            val portfolioId = capturedSecond as String
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            helper.transformData(remote.api.getPortfolio(language, authorizationHeader, portfolioId))
        }

        16 -> {
            val accessToken = o as String
            val remote = (capturedFirst as AccountInteractor).remote
            val accountId = capturedSecond as String
            val helper = remote.helper
            val language = helper.languageCode()
            val authorizationHeader = ApiCallHelper.authorization(accessToken)
            helper.transformData(remote.api.getAccount(language, authorizationHeader, accountId))
        }

        // Stores the picked dropdown value in the view's field state and clears its error. A pick
        // with no characters leaves hasValue false.
        17 -> {
            val typeDO = o as String
            val dropDownView = capturedFirst as GenericDropDownView
            val selectedValue = dropDownView.fieldState.value
            selectedValue.set(typeDO)
            val fieldState = capturedSecond as DropDownFieldState
            fieldState.hasValue.set(typeDO.length > 0)
            dropDownView.fieldState.error.set("")
            Unit
        }

        else -> {
            // Runs with no argument.
            o as Unit
            val frameLayout = (capturedFirst as SheetLayoutBinding).frameLayout
            val sheet = capturedSecond as InfoSheetFragment
            // The message is resolved before dismiss(), while the sheet is still attached and has
            // a context.
            Snackbars.show(
                frameLayout,
                sheet.getString(R.string.api_h_response_invalid),
            )

            sheet.dismiss()
            Unit
        }
    }
