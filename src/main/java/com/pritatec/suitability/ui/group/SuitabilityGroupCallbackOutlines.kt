// Moved aside from SuitabilityGroupCallback.kt, unchanged, and not in the build: the kinds that nothing in the tree
// builds (only kind 10, a document row's link, built by app/ui/state/ViewModelSupplier, kind 14, the deposit screen's
// method click, built by app/portfolio/compose/DepositComposeContent, and kind 20, a request's error resume, built by
// app/functions2/CallbackDispatcher 22, have callers). Their screens (LanviLio/JalneVo confirmation,
// recap, group, review, documents, deposit options) build their view models and actions without this holder; the rest
// are Braze, garsavex and kotlin-reflect internals.

package com.pritatec.suitability.ui.group

import com.finance.investing.pritatec.R
import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import colors.ColorResolver
import com.braze.BrazeUser
import com.braze.managers.BrazeGeofenceManager
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.bonds.ui.dashboard.DashboardCallback
import com.pritatec.core.ui.signup.ExpandableTextFieldView
import com.pritatec.core.utils.ext.HandlerExt
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragmentArgs
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragmentArgs
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.recap.ui.recap.RecapFragment
import com.pritatec.recap.ui.recap.RecapFragmentArgs
import com.pritatec.suitability.network.model.SuitabilitySurvey
import com.pritatec.suitability.network.model.toSteps
import com.pritatec.suitability.ui.group.review.ReviewItem
import com.pritatec.suitability.ui.group.review.ReviewItemMapper
import com.pritatec.suitability.ui.group.review.ReviewToGroupDirections
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewViewModel
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment
import com.pritatec.garsavex.ui.garsavex.GarsavexArgs
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment
import com.garsavex.sdk.internal.Im
import com.garsavex.sdk.internal.Ku
import app.portfolio.compose.ActionDepositToDepositCard
import app.portfolio.compose.ActionDepositToDepositManual
import app.portfolio.compose.ActionDepositToPlaidLanding
import depositoptions.CardDepositOption
import depositoptions.DepositOption
import depositoptions.ManualDepositOption
import depositoptions.PlaidDepositOption
import dialogs.BaseDialogFragment
import docsdialog.DocsDialogFragment
import docsdialog.DocumentLink
import app.ui.adapters.DocsFragment
import documents.DocumentItem
import documents.DocumentsViewModel
import errorhandling.ErrorHandlingDelegate
import errors.ErrorHandler
import lanvilio.ConfirmDependencies
import lanvilio.LanviLioConfirmationViewModel
import lanvilio.LanviLioConfirmationViewModelFactory
import lanvilio.LoadingDialogCallback
import jalnevo.JalneVoConfirmationViewModel
import jalnevo.JalneVoConfirmationViewModelFactory
import jalnevo.SellConfirmDependencies
import jalnevo.SellLoadingDialogCallback
import app.factory.CurrencyFormatProvider
import field.FieldUiModel
import fragmentext.DialogExt
import fragmentext.FragmentNavigation
import app.ui.common.NavigationActions
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import lazyproviders.LazyProvider
import legalbinding.FragmentLegalBinding
import navigation.NavControllerExt
import app.garsavex.permissions.PermissionViewModel
import prospectus.ProspectusDialogFragment
import providers.CachedProvider
import recapdata.RecapDataSource
import recapproviders.DataSourceProvider
import recap.story.RecapStoryViewModel
import recapstory.RecapStoryViewModelFactory
import app.scheduler.SchedulerProvider
import scrollhost.ScrollHostFragment
import services.ServiceProviderDependencies
import app.settings.state.SettingsViewModel
import snackbar.SnackbarHelper
import app.provider.StrategyLazyHolder
import taxnumber.TaxNumberViewModel
import theme.ThemeMode
import trackers.AnalyticsTrackerProvider
import de.UiHelpers
import veriffsetup.GarsavexBranding
import veriffsetup.GarsavexConfiguration
import androidx.databinding.s

/**
 * Dispatches on kind. Each branch casts captured and o to the types that kind expects, so a caller
 * must pair each kind with matching objects or the cast throws ClassCastException. Branches that
 * build something return it, such as a view model, a copied model or a value from a helper; the
 * others act on views, state or navigation and return Unit.
 */
private fun suitabilityGroupCallbackOutlines(captured: Any?, kind: Int, o: Any?): Any? {
        when (kind) {
            0 -> {
                // The view model is built from the inner args object that the fragment's
                // navigation args wrap; the factory fetched on the next line is cast but not used
                // for this.
                val args = o as SuitabilityGroupFragmentArgs
                (captured as SuitabilityGroupFragment).getGroupViewModelFactory() as SuitabilityGroupViewModelFactory
                val groupArgs = args.args
                return SuitabilityGroupViewModel(groupArgs)
            }
            1 -> {
                val item = o as ReviewItem
                // Opens the group screen for the tapped review row alone: the args hold a
                // single-element step list built from that row's step.
                val args = SuitabilityGroupArgs("", 0, listOf(item.step))
                val navController = FragmentNavigation.findNavController(captured as SuitabilityGroupReviewFragment)
                val directions = ReviewToGroupDirections(args)
                // navigateSafely is used rather than calling the NavController directly, so the
                // navigation goes through that helper's handling.
                NavigationActions.navigateSafely(navController, directions)
                return Unit
            }
            2 -> {
                val survey = o as SuitabilitySurvey
                val viewModel = captured as SuitabilityGroupReviewViewModel
                val items = viewModel.state.items
                val steps = viewModel.args.steps
                val mapper = viewModel.mapper as ReviewItemMapper
                // Questions from every group of the survey are flattened into one list before
                // toSteps, so a step is found by name whichever group it sits in.
                val remoteSteps = survey.groups.map { it.questions }.flatten().toSteps()
                // Prefer the survey's version of each step, falling back to the local one.
                val mergedSteps = steps.map { step ->
                    remoteSteps.firstOrNull { it.name == step.name } ?: step
                }
                // The rows follow the order of the local steps. A remote step whose name matches
                // no local step is dropped, and if two remote steps share a name, the first one
                // found wins.
                items.s(mapper.map(mergedSteps))
                return Unit
            }
            3 -> {
                ExpandableTextFieldView.DEFAULT_STYLE
                (captured as FieldUiModel).errorText.s("")
                return Unit
            }
            4 -> {
                val args = o as LanviLioConfirmationFragmentArgs
                // Each dependency is taken from its own provider in turn and cast to the type the
                // confirmation view model's constructor takes; a provider of another concrete
                // class fails at these casts.
                val factory = (captured as LanviLioConfirmationFragment).getConfirmationViewModelFactory() as LanviLioConfirmationViewModelFactory
                val confirmationArgs = args.args
                val dependencies = factory.dependencies
                val schedulerProvider = (dependencies.schedulerProvider as CachedProvider<*>).get() as SchedulerProvider
                val repository = (dependencies.repositoryProvider as CachedProvider<*>).get() as ServiceProviderDependencies
                val checker = (dependencies.checkerProvider as LazyProvider<*>).get() as ConfirmDependencies
                val analyticsTracker = (dependencies.analyticsTrackerProvider as AnalyticsTrackerProvider).get() as AnalyticsTracker
                val strategyHolder = (dependencies.strategyHolderProvider as CachedProvider<*>).get() as StrategyLazyHolder
                return LanviLioConfirmationViewModel(schedulerProvider, repository, checker, analyticsTracker, strategyHolder, confirmationArgs)
            }
            5 -> {
                (captured as LoadingDialogCallback).invoke()
                return Unit
            }
            6 -> {
                val show = o as Boolean?
                val fragment = captured as ScrollHostFragment
                // The work is posted through HandlerExt, tied to the fragment, rather than run at
                // once; DashboardCallback kind 4 later receives the same show flag, null included,
                // and the fragment.
                HandlerExt.postDelayedSafely(fragment, 200L, DashboardCallback(4, show, fragment))
                return Unit
            }
            7 -> {
                val model = o as DradaNorCreationModel
                // Returns a new model rather than changing the given one. Only the target's config
                // becomes the captured custom config; if target is null it stays null and the copy
                // equals the input.
                return model.copy(target = model.target?.copy(config = captured as StrategyConfig.Custom))
            }
            8 -> {
                val args = o as RecapFragmentArgs
                val factory = (captured as RecapFragment).getRecapViewModelFactory() as RecapStoryViewModelFactory
                val recapConfig = args.args.recapConfig
                val dependencies = factory.dependencies
                val schedulerProvider = (dependencies.schedulerProvider as CachedProvider<*>).get() as SchedulerProvider
                // Unlike kind 4, the currency formatter is built by CurrencyFormatProvider.provide
                // from the provider's module, not read through get().
                val currencyProvider = CurrencyFormatProvider.provide((dependencies.currencyFormatProvider as CurrencyFormatProvider).module)
                val dataSource = (dependencies.dataSourceProvider as DataSourceProvider).get() as RecapDataSource
                return RecapStoryViewModel(schedulerProvider, currencyProvider, dataSource, recapConfig)
            }
            9 -> {
                val position = o as Int
                // A null view makes this branch a no-op; otherwise it scrolls vertically to
                // position with the horizontal offset fixed at 0.
                val view = captured as NestedScrollView?
                view?.smoothScrollTo(0, position, false)
                return Unit
            }
            11 -> {
                val args = o as JalneVoConfirmationFragmentArgs
                val factory = (captured as JalneVoConfirmationFragment).getConfirmationViewModelFactory() as JalneVoConfirmationViewModelFactory
                val confirmationArgs = args.args
                // Same pattern as kind 4, but the sell confirmation takes no analytics tracker, so
                // only four providers are read.
                val dependencies = factory.dependencies
                val schedulerProvider = (dependencies.schedulerProvider as CachedProvider<*>).get() as SchedulerProvider
                val repository = (dependencies.repositoryProvider as CachedProvider<*>).get() as ServiceProviderDependencies
                val checker = (dependencies.checkerProvider as LazyProvider<*>).get() as SellConfirmDependencies
                val strategyHolder = (dependencies.strategyHolderProvider as CachedProvider<*>).get() as StrategyLazyHolder
                return JalneVoConfirmationViewModel(schedulerProvider, repository, checker, strategyHolder, confirmationArgs)
            }
            12 -> {
                (captured as SellLoadingDialogCallback).invoke()
                return Unit
            }
            13 -> {
                // cancelFlow is forced to true whatever the caller passed, and both dialogs below
                // receive that forced value.
                val docsArgs = (o as DocsArgs).copy(cancelFlow = true)
                val dialog: BaseDialogFragment
                // A base prospectus gets the prospectus dialog with only the cancelFlow flag;
                // every other document type gets the generic docs dialog with the full args. Both
                // read their args under the same "KEY_ARGS" key.
                if (docsArgs.type == DocsArgs.Type.BASE_PROSPECTUS) {
                    val prospectusArgs = ProspectusArgs(docsArgs.cancelFlow)
                    dialog = ProspectusDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_ARGS", prospectusArgs)
                    dialog.arguments = bundle
                } else {
                    val docsDialog = DocsDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_ARGS", docsArgs)
                    docsDialog.arguments = bundle
                    dialog = docsDialog
                }
                val childFragmentManager = (captured as DocsFragment).childFragmentManager
                // Shown on the docs fragment's child fragment manager, so the dialog belongs to
                // that fragment rather than to the activity.
                DialogExt.showDialog(dialog, childFragmentManager)
                return Unit
            }
            15 -> {
                val text = o as String
                @Suppress("UNCHECKED_CAST")
                val onValid = captured as (String) -> Any?
                if (text.length == 0) {
                    // Empty text is always passed on, so the field can be cleared.
                    onValid(text)
                } else if (text.toDoubleOrNull() != null) {
                    // At most one dot, at most two characters before it and at most 15 characters overall.
                    val dots = text.count { it == '.' }
                    // Worked cases: "12.34" has one dot, two characters before it and five in all,
                    // so it passes. "123.4" fails with three before the dot, and "100" fails too
                    // because with no dot the whole text counts as the part before it. A text that
                    // is not a number, like "1a", never reaches onValid.
                    if (dots <= 1 && text.substringBefore('.').length <= 2) {
                        if (text.length <= 15) {
                            onValid(text)
                        }
                    }
                }
                return Unit
            }
            16 -> {
                // The argument is expected to always be null.
                if (o != null) {
                    throw ClassCastException()
                }
                // For a non-null o this branch throws instead of running.
                return BrazeGeofenceManager.h(captured as BrazeGeofenceManager)
            }
            17 -> {
                (captured as CurrencyChooserCallback).invoke()
                return Unit
            }
            // Kind 18 returns whatever the helper returns for the captured reference and the
            // projection passed as o.
            18 -> return TypeReference.a(captured as TypeReference, o as KTypeProjection)
            19 -> {
                val message = o as String
                // The snackbar is attached to the activity window's content view, not to the
                // fragment's own view, so the fragment must be attached to an activity or
                // requireActivity throws.
                val view = (captured as PersonalInformationFragment).requireActivity().window
                    .findViewById<View>(android.R.id.content)
                SnackbarHelper.show(view as ViewGroup, message)
                return Unit
            }
            21 -> {
                (captured as TaxNumberViewModel).refresh()
                return Unit
            }
            22 -> {
                val title = o as String
                val fragment = captured as LegalFragment
                // The toolbar layout is read from the fragment's view binding, so this only works
                // while that binding holds a FragmentLegalBinding.
                val toolbarLayout = (fragment.binding.value as FragmentLegalBinding).toolbarLayout
                UiHelpers.setToolbarTitle(fragment, toolbarLayout, title)
                return Unit
            }
            23 -> {
                // Navigates with the action's resource id together with a label string, on the
                // controller found from the permission fragment.
                NavControllerExt.navigateTo(
                    R.id.action_garsavex_request_permission_to_garsavex,
                    "actionGarsavexRequestPermi\u2026mentToGarsavexFragment(...)",
                    FragmentNavigation.findNavController(captured as GarsavexRequestPermissionFragment)
                )
                return Unit
            }
            24 -> {
                val viewModel = captured as PermissionViewModel
                // Both permissions are checked on every call and written to the state, whatever
                // their results.
                val audioGranted = viewModel.permissionChecker.isGranted("android.permission.RECORD_AUDIO")
                val cameraGranted = viewModel.permissionChecker.isGranted("android.permission.CAMERA")
                val state = viewModel.state
                state.audioGranted.r(audioGranted)
                state.cameraGranted.r(cameraGranted)
                // permissionsGranted emits only when both are granted; if either is missing, the
                // state still shows which one, but nothing is emitted.
                if (audioGranted && cameraGranted) {
                    viewModel.permissionsGranted.emit(Unit)
                }
                return Unit
            }
            25 -> {
                val args = o as GarsavexArgs
                val fragment = captured as GarsavexFragment
                val context = fragment.requireContext()
                val branding = GarsavexBranding(ColorResolver.resolveColor(context, 2131099704), 2131231433, 2131231313)
                // The configuration joins the branding (an accent colour resolved from the context
                // and two resource ids) with the locale carried in the args.
                val configuration = GarsavexConfiguration(branding, args.locale)
                val activity = fragment.requireActivity()
                val session = args.session
                val intent = Im.a(activity, Ku.a(session, configuration))
                // startActivityForResult hands this request code back with the result in the
                // fragment's onActivityResult.
                fragment.startActivityForResult(intent, 8283)
                return Unit
            }
            26 -> {
                (captured as androidx.databinding.InverseBindingListener).f()
                return Unit
            }
            27 -> {
                (captured as SettingsViewModel).state.themeResourceStyle.s(o as ThemeMode?)
                return Unit
            }
            28 -> {
                val viewModel = captured as DocumentsViewModel
                // Each entry in the list is cast to DocumentItem, so a list that holds anything
                // else throws here.
                val documents = viewModel.state.items.r() as List<*>
                val checkedCount = viewModel.state.checkedCount
                // The count is recomputed from the whole list on every call, so it stays right
                // however many rows changed. For example, three documents with two checked give 2.
                checkedCount.r(documents.count { (it as DocumentItem).selection.checked })
                return Unit
            }
            else -> return RemoveFromCustomAttributeArrayStep.a(captured as StepData, o as BrazeUser)
        }
}
