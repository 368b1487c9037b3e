package com.pritatec.loans.ui.never

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.dispatch4.showCustomTab
import app.overview.ActionToStrategyCreation
import app.ui.common.navigateTo
import app.ui.common.showDialog
import app.webview.SuitabilityWebComposeFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

/**
 * The fragment's view model, kept in its view model store and built by [create] the first time
 * (the `viewModels` delegate with a factory that hands on to [create]).
 */
inline fun <reified VM : ViewModel> Fragment.appViewModels(noinline create: () -> VM): Lazy<VM> =
    viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }

/** The navigator of the never-invested screen: its host's navigation controller. */
fun Fragment.findNavigator(): NavController = findNavController()

/** Strategy creation for the Pritatec strategy card, named [strategyName]. */
fun NavController.openCreateStrategyFragment(strategyName: String, args: StrategyCreationArgs) =
    navigateTo(ActionToStrategyCreation(args, strategyName))

/** A product's web page (automated, manual, more details) in the web dialog. */
fun Fragment.openWebTab(args: CustomTabArgs) = showCustomTab(args)

/**
 * The suitability assessment sheet for a product, a child of this fragment: its web step reports
 * the result back through the fragment's RealSoldaNexCallbacks.
 */
fun Fragment.openSuitabilityWeb(args: SuitabilityWebArgs) {
    val dialog = SuitabilityWebComposeFragment()
    dialog.arguments = Bundle().apply { putParcelable("KEY_ARGS", args) }
    dialog.showDialog(childFragmentManager)
}
