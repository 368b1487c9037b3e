/*
 * Runs one of 30 branches on a single stored receiver, chosen by an integer case, and returns that
 * branch's result. Each branch casts arg to the type it expects; branches run only for their side
 * effect return Unit, so every call still yields a value. Two branches hold real logic: one gets a
 * back-stack entry's SavedStateHandle through a keyed view model, and one builds a NavController
 * for a NavHostFragment, restoring saved navigation state before it sets the graph. The object
 * holds no mutable state of its own, and each call reads arg again.
 */
package app.functions2

import com.finance.investing.pritatec.R
import actions.Action
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.i
import androidx.databinding.ObservableInt
import androidx.lifecycle.B0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.n0_2
import androidx.navigation.D_2
import androidx.navigation.E_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.l_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.BundleArgsExtractor
import app.auth2.UserSession
import bo.app.e7_2
import bo.app.f7_2
import bo.app.f_2
import bo.app.h7_2
import bo.app.lc_2
import bo.app.o5_2
import bo.app.p0_2
import bo.app.p5_2
import bo.app.ra_2
import bo.app.sa_2
import bo.app.sd_2
import bo.app.ta_2
import bo.app.u3_2
import bo.app.w3
import bo.app.w4_2
import bo.app.wd_2
import bo.app.x6_2
import bo.app.y5_2
import bo.app.y9_2
import bo.app.yd
import bo.app.z9_2
import bundles.BundleReader
import callbacks.SavedStateSaver
import coil.decode.BitmapFactoryDecoder
import com.braze.BrazeUser
import com.braze.enums.DeviceKey
import com.braze.enums.Gender
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFactory
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragmentArgs
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinViewModel
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import com.pritatec.bonds.ui.dashboard.DashboardClicks
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import com.pritatec.core.ui.pager.sliding.SlidingContentArgs
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.money.keep.available.ui.KeepAvailableFragment
import components.ViewModelCache
import errors.SavedStateErrors
import app.ui.keepavailable.FragmentKeepAvailableBinding
import navstate.SavedStateViewModel
import di.providers.SupplierProvider
import app.scheduler.SchedulerProvider
import screens.ViewModelHost
import util.KClassNames
import util.NavViewModels
import viewmodels.ViewModelProviders
import androidx.databinding.d

/**
 * Function0 that carries a receiver in [arg] and runs the callback selected by [caseIndex].
 */
class DispatchFunction0(val arg: Any?, val caseIndex: Int) : () -> Any? {
    /**
     * The cast of arg must match the case; a mismatched receiver throws ClassCastException. Any
     * caseIndex above 28 falls through to the ObservableInt branch.
     */
    override fun invoke(): Any? {
        // The value of this when is the return value, so each branch's last expression is what the
        // caller gets.
        return when (caseIndex) {
            0 -> o5_2.a(arg as Map.Entry<*, *>)
            1 -> p0_2.b(arg as lc_2)
            2 -> p5_2.a(arg as h7_2)
            3 -> ra_2.a(arg as ta_2)
            4 -> sa_2.b(arg as f_2)
            5 -> sd_2.a(arg as wd_2)
            6 -> sd_2.e(arg as yd)
            7 -> u3_2.a(arg as x6_2)
            8 -> w3.a(arg as DeviceKey)
            9 -> w4_2.b(arg as f7_2)
            10 -> w4_2.a(arg as e7_2)
            11 -> y5_2.a(arg as y5_2)
            12 -> z9_2.a(arg as y9_2)
            13 -> n0_2.c(arg as B0_2)
            14 -> {
                val entryState = (arg as NavBackStackEntry).j
                // Both lifecycle checks run before any view model lookup, so no handle is handed
                // out for an entry that is not yet on the back stack or is already destroyed;
                // either case throws IllegalStateException.
                if (!entryState.addedToBackStack) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }

                if (entryState.lifecycleRegistry.e == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }

                // The provider uses the entry as its owner with the entry's default factory, and
                // the key built below is the same on every call, so repeated calls for one entry
                // look up the same cache slot.
                val provider = ViewModelProviders.create(entryState.entry, entryState.defaultFactory.value as ViewModelProvider.Factory)
                val modelClass = SavedStateViewModel::class
                // A null qualified name means a local or anonymous class, which cannot form the
                // key, so the lookup stops here.
                val className = KClassNames.qualifiedNameOf(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                ((provider.a as ViewModelCache).getOrCreateViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass) as SavedStateViewModel).handle
            }

            15 -> {
                val navHostFragment = arg as NavHostFragment
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")

                val navController: NavController = D_2(context)
                val controllerState = navController.b
                // The observer is removed from any earlier owner before it is added to the
                // fragment, so it is never registered on two lifecycles at once.
                if (navHostFragment != controllerState.lifecycleOwner) {
                    controllerState.lifecycleOwner?.lifecycle?.removeObserver(controllerState.lifecycleObserver)
                    controllerState.lifecycleOwner = navHostFragment
                    navHostFragment.lifecycle.addObserver(controllerState.lifecycleObserver)
                }

                val viewModelStore = navHostFragment.viewModelStore

                // The view model store may only change while the back queue is empty; if entries
                // already exist, check throws IllegalStateException.
                if (controllerState.navViewModel != NavViewModels.obtainNavViewModel(viewModelStore)) {
                    check(controllerState.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    controllerState.navViewModel = NavViewModels.obtainNavViewModel(viewModelStore)
                }

                val navigatorProvider = controllerState.navigatorProvider
                navigatorProvider.a(androidx.navigation.fragment.d_2(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
                val id = navHostFragment.id
                // Without a usable view id the navigator falls back to the default container id.
                navigatorProvider.a(androidx.navigation.fragment.FragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, if (id == 0 || id == -1) R.id.nav_host_fragment_container else id))
                // Restored state is read before the saver for this key is registered below, and
                // consuming it removes it from the registry, so a given restore is applied once.
                val bundleOrNull = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (bundleOrNull != null) {
                    // The class loader is set first so the parcelables read below can be
                    // unmarshalled with the app's classes.
                    bundleOrNull.classLoader = context.classLoader
                    controllerState.navigatorStateToRestore = if (bundleOrNull.containsKey("android-support-nav:controller:navigatorState")) BundleReader.getRequiredBundle(bundleOrNull, "android-support-nav:controller:navigatorState") else null
                    controllerState.backStackToRestore = if (bundleOrNull.containsKey("android-support-nav:controller:backStack")) (BundleReader.getRequiredParcelableList(bundleOrNull, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray() else null
                    val backStackStates = controllerState.backStackStates
                    // Clearing first makes the restored states replace the current map rather than
                    // merge into it.
                    backStackStates.clear()
                    if (bundleOrNull.containsKey("android-support-nav:controller:backStackDestIds") && bundleOrNull.containsKey("android-support-nav:controller:backStackIds")) {
                        val intArrayOrNull = bundleOrNull.getIntArray("android-support-nav:controller:backStackDestIds") ?: SavedStateErrors.throwMissingSavedState("android-support-nav:controller:backStackDestIds")
                        val stringArrayListOrNull = bundleOrNull.getStringArrayList("android-support-nav:controller:backStackIds") ?: SavedStateErrors.throwMissingSavedState("android-support-nav:controller:backStackIds")
                        // Destination ids and back-stack ids are paired by index, and an empty
                        // string is stored as null; for example, ids [5, 7] with ["a", ""] give
                        // 5→"a" and 7→null. A string list shorter than the int array throws
                        // IndexOutOfBoundsException.
                        intArrayOrNull.forEachIndexed { index, i ->
                            controllerState.backStackMap[i] = stringArrayListOrNull[index]?.takeIf { s -> s != "" }
                        }
                    }

                    if (bundleOrNull.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundleOrNull.getStringArrayList("android-support-nav:controller:backStackStates") ?: SavedStateErrors.throwMissingSavedState("android-support-nav:controller:backStackStates")
                        for (entryId in stateIds) {
                            // A state id listed without a matching bundle is skipped, so it leaves
                            // no entry in backStackStates.
                            if (BundleReader.hasBundleKey(bundleOrNull, "android-support-nav:controller:backStackStates:$entryId")) {
                                val requiredParcelableList = BundleReader.getRequiredParcelableList(bundleOrNull, "android-support-nav:controller:backStackStates:$entryId")
                                val arrayDeque = ArrayDeque<l_2>(requiredParcelableList.size)
                                for (entryBundle in requiredParcelableList as List<Bundle>) {
                                    arrayDeque.add(l_2(entryBundle))
                                }

                                backStackStates[entryId] = arrayDeque
                            }
                        }
                    }

                    // Only an explicitly stored value is taken; a missing key counts as not handled.
                    val deepLinkHandled = bundleOrNull.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val storedDeepLinkHandled: Boolean? = if (!deepLinkHandled && bundleOrNull.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else deepLinkHandled
                    navController.e = storedDeepLinkHandled ?: false
                }

                // Registering the saver here means the next save writes the controller's current
                // state under the same key that was just read.
                navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateSaver(navController, 2))
                val bundleOrNull2 = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (bundleOrNull2 != null) {
                    // A restored graph id overwrites the field, so after recreation the saved
                    // graph wins over the fragment's arguments.
                    navHostFragment.o = bundleOrNull2.getInt("android-support-nav:fragment:graphId")
                }

                // This saver keeps the graph id across recreation; it is read back by the consume
                // call above on the next restore.
                navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateSaver(navHostFragment, 3))
                val graphId = navHostFragment.o
                val navInflater = navController.h
                // The stored graph id takes priority. If it is 0, the id from arguments is used
                // with its start-destination bundle. Example: a stored value of 0 and an argument
                // of 42 inflate graph 42; if both are 0, no graph is set and the controller is
                // returned without one.
                if (graphId != 0) {
                    controllerState.setGraph((navInflater.value as E_2).b(graphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val i2 = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val bundle = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (i2 != 0) {
                        controllerState.setGraph((navInflater.value as E_2).b(i2), bundle)
                    }
                }

                // The controller is returned whether or not a graph was set.
                navController
            }

            16 -> BrazeUser.u(arg as Gender)
            17 -> (arg as ViewModelHost).getViewModel()
            18 -> {
                ((arg as KeepAvailableFragment).getBinding() as FragmentKeepAvailableBinding).content.clear()
                // The branch returns Unit because clearing the content yields no value.
                Unit
            }

            19 -> BitmapFactoryDecoder.a(arg as BitmapFactoryDecoder)
            20 -> {
                // Builds a new ConfirmPinViewModel on every call. The current and new PIN codes
                // come from the fragment's navigation arguments, and the session and scheduler are
                // fetched from the factory component's providers at call time.
                val fragment = arg as ConfirmPinFragment
                val factory = fragment.getAssistedFactory() as ConfirmPinFactory
                val navArgs = fragment.navArgs
                val currentPinCode = (navArgs.value as ConfirmPinFragmentArgs).currentPinCode
                val newPinCode = (navArgs.value as ConfirmPinFragmentArgs).newPinCode
                val component = factory.component
                val userSession = (component.userSessionProvider as SupplierProvider).get() as UserSession
                val action = Action(25)
                val schedulerProvider = (component.schedulerProvider as SupplierProvider).get() as SchedulerProvider
                ConfirmPinViewModel(userSession, action, schedulerProvider, currentPinCode, newPinCode)
            }

            21 -> (arg as NewPinFragment).vmFactory
            22 -> {
                (arg as BondsDashboardFragment).navigateBack()
                // Unit is returned because navigating back yields no value.
                Unit
            }

            23 -> {
                (arg as DashboardClicks).onClick.invoke()
                // The stored click callback is invoked, and its result is discarded in favour of
                // Unit.
                Unit
            }

            24 -> {
                (arg as BondsProfitBreakdownScreen).navigateBack()
                // As with the dashboard branch, only the navigation side effect matters, so the
                // result is Unit.
                Unit
            }

            25 -> (arg as BiometryActivateFragment).vmFactory
            26 -> (arg as PinCodeEnterFragment).vmFactory
            27 -> {
                val bundle = (arg as SlidingContentFragment).requireArguments()
                // On API 33 and above the arguments are read through the extractor; below that,
                // the untyped getParcelable is used.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleArgsExtractor.getSlidingContentArgs(bundle) as Parcelable?
                } else {
                    // The safe cast turns a value of the wrong type into null, so a wrong type and
                    // a missing key both end in the IllegalArgumentException below.
                    bundle.getParcelable<Parcelable>("KEY_SLIDING_CONTENT_ARGS") as? SlidingContentArgs
                }
                // Both read paths meet here, so a missing argument fails with one message
                // whichever API level produced it.
                if (parcelable == null) {
                    throw IllegalArgumentException("Parcelable with key=KEY_SLIDING_CONTENT_ARGS not found.")
                }
                (parcelable as SlidingContentArgs).position
            }

            // Negative case indices, like those above 28, also reach the else branch, so any
            // out-of-range index is treated as an ObservableInt receiver.
            28 -> (arg as i).d
            else -> (arg as ObservableInt).d
        }

    }
}
