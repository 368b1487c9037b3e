// Moved aside from DashboardDeferredAction.kt, unchanged, and not in the build: the kinds that nothing in the tree
// builds (only kind 1, the LEI code sheet's success, built by app/functions2/CallbackDispatcher 22, and kind 11, the
// deposit methods screen's link, built by app/portfolio/compose/DepositComposeContent, have callers). They call
// screens, states and SDK internals of other versions that exist nowhere under these names (deposit.ui states,
// docs.DocsFragment, etflanding.Clicks, torrano.EtfCreateAction, strategycreation directions, Braze internals).

package com.pritatec.bonds.ui.dashboard

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.navOptions
import app.ui.base.BaseBottomSheetDialogFragment
import app.login.challenge.ChallengeFragment
import deposit.ui.DepositContentState
import deposit.ui.DepositData
import deposit.ui.DepositResultState
import docs.DocsFragment
import docslinks.DocsLink
import etflanding.Clicks
import torrano.CreateAction
import torrano.EtfCreateAction
import torrano.LandingContent
import torrano.SuitabilityAction
import extensions.findActivity
import ui.info.InfoModel
import app.binding.FrameLayoutBinding
import links.openLink
import links.openUrl
import logging.AppLogger
import ui.notifications.AmlViewBinding
import ui.notifications.NotificationBannerBinding
import ui.notifications.NotificationItemBinding
import notification.NotificationBannerView
import notification.NotificationView
import notification.NotificationView2
import app.popup.CallbackAnimatorListener
import app.popup.NoticeDialogFragment
import app.popup.PopupButton
import popup.showSnackBar
import ui.progress.ProgressOverlayView
import app.prospectus.ProspectusFragment
import app.databinding.ProfitGraphBinding2
import strategycreation.StrategyCreationToOverviewDirections
import invest.dradanor.ui.SlidingStrategyFragment
import app.ui.binding.AppBarBinding
import androidx.navigation.fragment.findNavController
import app.ui.common.navigate
import app.ui.common.showConfirmationDialog
import app.ui.common.showDialog
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import com.pritatec.etfs.ui.create.EtfCreateArgs
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeClicks
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import com.pritatec.money.network.model.CurrencyLimit
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.notifications.campaign.NotificationCampaignItem
import com.braze.images.DefaultBrazeImageLoader
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.braze.ui.actions.UriAction
import java.io.File
import java.math.BigDecimal
import java.net.URL

private fun dashboardDeferredActionOutlines(caseId: Int, firstArg: Any?, secondArg: Any?): Any? = when (caseId) {
        0 -> (firstArg as DashboardClicks).onTotalReturnButtonClick((secondArg as DashboardContent).profitBreakdownArgs)
        2 -> (firstArg as EnterLeiCodeClicks).onConfirmClick((secondArg as State<*>).value as String)
        3 -> {
            val fragment = secondArg as WithdrawConfirmationFragment
            val activityPopupManager = fragment.requireActivity().supportFragmentManager
            (firstArg as NoticeDialogFragment).showDialog(activityPopupManager)
            val challengeArgs = ChallengeAuthArgs(
                fragment.navArgs.value.withdrawTransaction.challenge,
                fragment.getString(2132019296)
            )
            val challengeFragment = ChallengeFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_CHALLENGE_AUTH_ARGS", challengeArgs)
            challengeFragment.arguments = bundle
            // Setting a target fragment needs both fragments in one FragmentManager, so the dialog
            // is shown on the confirmation fragment's parentFragmentManager. Request code 8282
            // marks its result.
            challengeFragment.setTargetFragment(fragment, 8282)
            challengeFragment.show(fragment.parentFragmentManager, null)
        }
        4 -> {
            val isMove = firstArg as Boolean
            val slidingStrategyFragment = secondArg as SlidingStrategyFragment
            val viewGroupLazy = slidingStrategyFragment.toolbarTitle

            // true shows the snack bar in the toolbar layout, and false animates it out before the
            // callback runs.
            if (isMove) {
                showSnackBar(slidingStrategyFragment.binding.toolbarLayout, viewGroupLazy.value as ViewGroup)
            } else {
                val toolbarLayout = slidingStrategyFragment.binding.toolbarLayout
                val viewGroup = viewGroupLazy.value as ViewGroup
                val callback = { (toolbarLayout as ViewGroup).removeView(viewGroup) }
                // Slides the snack bar out of view, then runs the callback
                val animator = ObjectAnimator.ofFloat(viewGroup, "translationY", -50.0f, 200.0f)
                animator.startDelay = 0L
                animator.duration = 200L
                animator.addListener(CallbackAnimatorListener(0, callback))
                animator.start()
            }
            Unit
        }
        // attachToRoot is true, so the inflated layout becomes a child of the given view. Cases 12
        // and 16 to 19 do the same.
        5 -> FrameLayoutBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as ProgressOverlayView, true)
        6 -> {
            val dialogFragment = NoticeDialogFragment()
            val bundle = Bundle()
            bundle.putString("KEY_LOADING_TEXT", "")
            dialogFragment.arguments = bundle
            val fragment = firstArg as StrategyCreationFragment
            dialogFragment.showDialog(fragment.requireActivity().supportFragmentManager)
            dialogFragment.show("")

            val navController = findNavController(fragment)
            val directions = StrategyCreationToOverviewDirections(secondArg as StrategyOverviewArgs)
            navController.navigate(
                directions,
                navOptions { popUpTo(findNavController(fragment).graph.id) }
            )
        }
        7 -> DefaultBrazeImageLoader.d(firstArg as Map.Entry<String, String>, secondArg as Uri)
        8 -> DefaultBrazeImageLoader.b(firstArg as String, secondArg as DefaultBrazeImageLoader)
        9 -> {
            navigate(
                findNavController(firstArg as TorraNoFragment),
                EtfCreateAction(secondArg as EtfCreateArgs),
            )
            Unit
        }
        10 -> {
            val landingContent = firstArg as LandingContent
            val clicks = secondArg as Clicks
            // The two checks are independent. A nextAction of neither type calls nothing.
            if (landingContent.nextAction is CreateAction) {
                clicks.onCreatePortfolioClick((landingContent.nextAction as CreateAction).args)
            }

            if (landingContent.nextAction is SuitabilityAction) {
                clicks.onSuitabilityClick((landingContent.nextAction as SuitabilityAction).args)
            }
            Unit
        }
        12 -> AppBarBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as ToolbarLayout, true)
        13 -> {
            // With no limit, the minimum falls back to zero and there is no maximum. Bounds are
            // inclusive and compared by value, not scale: with min 10 and max 1000, 5 gives
            // AMOUNT_LESS, 1500 gives AMOUNT_MORE, and 10.00 gives ENABLED.
            val minLimit =
                ((firstArg as State<*>).value as CurrencyLimit?)?.min?.toBigDecimal() ?: BigDecimal.ZERO
            val maxLimit = ((firstArg as State<*>).value as CurrencyLimit?)?.max?.toBigDecimal()
            val amount = (secondArg as State<*>).value as BigDecimal?

            when {
                // No amount entered yet counts as enabled.
                amount == null -> DepositData.ENABLED
                amount < minLimit -> DepositData.AMOUNT_LESS
                maxLimit != null && amount > maxLimit -> DepositData.AMOUNT_MORE
                else -> DepositData.ENABLED
            }
        }
        // Passes the method's id, not the method itself.
        14 -> (firstArg as (DepositMethodType) -> Unit)((secondArg as DepositMethod).id)
        15 -> {
            // Keeps only methods whose currencyLimit has an entry keyed by the selected currency.
            val depositMethods = (firstArg as DepositContentState).optionDepositMethods
                .filter { depositMethod ->
                    depositMethod.currencyLimit.containsKey(
                        (secondArg as State<*>).value as String
                    )
                }

            when {
                // all() is true on an empty list, so a currency that no method supports also
                // yields ManualOnly, not MultipleOptions.
                depositMethods.all { depositMethod ->
                    depositMethod.id == DepositMethodType.MANUAL_BANK_TRANSFER
                } -> {
                    DepositResultState.ManualOnly
                }

                else -> DepositResultState.MultipleOptions
            }
        }
        16 -> ProfitGraphBinding2.inflate(LayoutInflater.from(firstArg as Context), secondArg as ProfitGraphView, true)
        17 -> AmlViewBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as NotificationView, true)
        18 -> NotificationItemBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as NotificationView2, true)
        19 -> NotificationBannerBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as NotificationBannerView, true)
        20 -> (firstArg as (String) -> Unit)((secondArg as NotificationCampaignItem).identifier)
        21 -> BrazePushReceiver.Companion.x(firstArg as String, secondArg as Intent)
        22 -> BrazeImageUtils.b(firstArg as Uri, secondArg as BitmapFactory.Options)
        23 -> BrazeImageUtils.t(firstArg as URL, secondArg as BitmapFactory.Options)
        24 -> BrazeImageUtils.j(firstArg as String, secondArg as Exception)
        25 -> IntentUtils.b(firstArg as ComponentName, secondArg as Intent)
        26 -> WebContentUtils.j(firstArg as File, secondArg as String)
        27 -> {
            val infoModel = secondArg as InfoModel
            val infoModelTitle = infoModel.title

            val activity = firstArg as FragmentActivity
            val infoModelMessage = infoModel.message
            val okButton = activity.getString(2132018972)

            showConfirmationDialog(
                activity, infoModelTitle, infoModelMessage, PopupButton(okButton) {},
                null, true, null, false
            )
            Unit
        }
        28 -> {
            val textView = firstArg as TextView
            val value = secondArg as String

            val link = when (value) {
                "mintosapp://cessionAgreements" -> DocsLink.CESSION_AGREEMENTS
                "mintosapp://regulatoryDisclosures" -> DocsLink.REGULATORY_DISCLOSURES
                "mintosapp://baseProspectus" -> DocsLink.BASE_PROSPECTUS
                "mintosapp://termsAndConditions" -> DocsLink.TERMS_AND_CONDITIONS
                "mintosapp://portfolioManagementTerms" -> DocsLink.PORTFOLIO_MANAGEMENT_TERMS
                "mintosapp://risks" -> DocsLink.RISKS
                "mintosapp://etfTerms" -> DocsLink.ETF_TERMS
                else -> null
            }

            if (link != null) {
                val context = textView.context
                // Document links open in the app, the rest open their web page
                val docsType = when (link) {
                    DocsLink.CESSION_AGREEMENTS -> DocsArgs.Type.CESSION_AGREEMENTS
                    DocsLink.REGULATORY_DISCLOSURES -> DocsArgs.Type.REGULATORY_DISCLOSURES
                    DocsLink.BASE_PROSPECTUS -> DocsArgs.Type.BASE_PROSPECTUS
                    DocsLink.TERMS_AND_CONDITIONS,
                    DocsLink.PORTFOLIO_MANAGEMENT_TERMS,
                    DocsLink.RISKS,
                    DocsLink.ETF_TERMS -> null
                }
                // Web-page links leave docsArgs null and take the URL branch.
                val docsArgs = if (docsType != null) DocsArgs.from(docsType) else null

                if (docsArgs != null) {
                    // The manager is null when the context does not lead to a FragmentActivity.
                    // The link is then logged and a toast is shown instead.
                    val manager = (findActivity(context) as? FragmentActivity)?.supportFragmentManager
                    if (manager != null) {
                        val docsFragment: BaseBottomSheetDialogFragment
                        // The base prospectus opens its own fragment and carries only cancelFlow.
                        // Both fragments read their arguments under "KEY_ARGS".
                        if (docsArgs.type == DocsArgs.Type.BASE_PROSPECTUS) {
                            val prospectusArgs = ProspectusArgs(docsArgs.cancelFlow)
                            docsFragment = ProspectusFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("KEY_ARGS", prospectusArgs)
                            docsFragment.arguments = bundle
                        } else {
                            docsFragment = DocsFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("KEY_ARGS", docsArgs)
                            docsFragment.arguments = bundle
                        }
                        docsFragment.showDialog(manager)
                    } else {
                        AppLogger.error("Can't open LinkInApp=$link, activity not found")
                        Toast.makeText(context, 2132018959, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Only the four web-page links map to a URL string resource.
                    val webUrlRes = when (link) {
                        DocsLink.TERMS_AND_CONDITIONS -> 2132019225
                        DocsLink.PORTFOLIO_MANAGEMENT_TERMS -> 2132018607
                        DocsLink.RISKS -> 2132018826
                        DocsLink.ETF_TERMS -> 2132017803
                        else -> null
                    }
                    val webUrl = if (webUrlRes != null) context.getString(webUrlRes) else null
                    if (webUrl != null) {
                        openUrl(context, webUrl)
                    } else {
                        AppLogger.error("Can't open LinkInApp=$link, web url not found")
                        Toast.makeText(context, 2132018959, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                openLink(textView, value)
            }
            Unit
        }
        else -> UriAction.g(firstArg as Uri?, secondArg as Bundle?)
    }
