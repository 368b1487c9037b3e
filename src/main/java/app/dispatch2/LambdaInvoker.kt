/*
 * Maps an integer kind to one zero-argument action on an untyped target, so one class stands in
 * for many small lambdas. These cover back navigation, click handlers, view-model and factory
 * creation, WorkManager enqueue and reset, a polymorphic serializer descriptor and a
 * device/version string. Each branch casts target to the type it expects, so a kind paired with
 * the wrong target fails with ClassCastException. Branches that only cause side effects return
 * Unit, and the others return the object they build or read.
 */
package app.dispatch2

import app.dispatch2.BundleArgs as BundleParcelables
import analytics.BrazeClientProvider
import android.animation.ObjectAnimator
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import banners.BannerState
import challengeauth.ChallengeAuthComponent
import challengeauth.ChallengeAuthScreen
import challengeauth.ChallengeAuthViewModel
import challengeauthdata.ChallengeAuthRepository
import com.braze.Braze
import com.braze.events.BrazeUserChangeEvent
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment
import com.pritatec.bonds.ui.landing.BondsLandingFragment
import com.pritatec.bonds.ui.main.BondsMainFragment
import com.pritatec.cash.ui.deposit.MelviToDepositFragment
import com.pritatec.cash.ui.main.MelviToMainFragment
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment
import com.pritatec.estate.ui.landing.RealEstateLandingFragment
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment
import components.ActionButtonState
import coreservices.CoreServices
import descriptorbuilders.IndexedDescriptorBuilder
import descriptors.ContextualDescriptor
import descriptors.DescriptorSpec
import descriptors.SerialKinds
import deviceinfo.DeviceInfoProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.E
import errors.ErrorMapper
import features.FeatureFlags
import formatting.DecimalFormatter
import javax.inject.Provider
import investing.InvestmentsUiState
import jobs.Api34Impl
import jobs.JobSchedulerHelper
import lambdas.IndexedLambda
import loanspriority.LoansPriorityProvider
import loanspriority.LoansPriorityViewModelFactory
import pendingpayments.PendingPaymentProvider
import pendingpayments.PendingPaymentViewModelFactory
import serializers.PolymorphicTypeSerializer
import session.SessionStore
import shared.Utilities
import signals.SignalChannel
import state.StateFactory
import app.invest.strategy.StrategyRepository
import strategyedit.DradaNorEditComponent
import strategyedit.DradaNorEditScreen
import app.strategy2.DradaNorEditViewModel
import strategyvalidation.StrategyValidator
import workimpl.SchedulerRunner
import workimpl.WorkChain
import workimpl.WorkManagerCore
import workutils.EnqueueSteps
import java.util.HashSet

/**
 * kind is checked only when invoke runs; any value outside 0 to 28, including negatives, falls
 * through to the NewsLetterFragment branch.
 */
class LambdaInvoker(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> BrazeInAppMessageManager.w(target as BrazeUserChangeEvent)
        1 -> DefaultInAppMessageViewWrapper.h(target as DefaultInAppMessageViewWrapper)
        2 -> {
            (target as SignalChannel).send(Unit); Unit
        }

        3 -> {
            (target as BondsAvailableFragment).navigateBack(); Unit
        }

        4 -> {
            (target as LoansNeverInvestedFragment).navigateBack(); Unit
        }

        // The flag is true when there are three or fewer investments: 3 gives true, 4 gives false,
        // and an empty list gives true.
        5 -> StateFactory.create((target as InvestmentsUiState).investments.size <= 3)
        // The provider is built from the fragment and the fixed index 2, while kind 7 uses index 1
        // with its own provider type.
        6 -> LoansPriorityViewModelFactory(LoansPriorityProvider(target as ChangeLoansPriorityFragment, 2))
        7 -> PendingPaymentViewModelFactory(PendingPaymentProvider(target as PendingPaymentDetailsFragment, 1))
        8 -> {
            (target as BondsLandingFragment).navigateBack(); Unit
        }

        9 -> {
            (target as BondsMainFragment).navigateBack(); Unit
        }

        10 -> Braze.getInstance((target as BrazeClientProvider).context)
        11 -> {
            (target as DialogFragment).E(false, false, false); Unit
        }

        12 -> {
            (target as ObjectAnimator).start(); Unit
        }

        // Kinds 13 and 16 return the existing factory property without calling it, and kind 14
        // returns the target itself.
        13 -> (target as WelcomeActivity).vmProviderFactory

        14 -> target as Fragment
        15 -> {
            val screen = target as ChallengeAuthScreen
            val component = screen.getComponent() as ChallengeAuthComponent
            val args = screen.requireArguments()
            // On API 33 and above the argument is read through a typed helper. Below that, the
            // untyped getParcelable is used and any value that is not ChallengeAuthArgs counts as
            // missing, so both paths reach the same null check.
            val obj = if (Build.VERSION.SDK_INT >= 33) {
                BundleParcelables.getChallengeAuthArgs(args) as Parcelable?
            } else {
                val value = args.getParcelable<Parcelable>("KEY_CHALLENGE_AUTH_ARGS")
                if (value is ChallengeAuthArgs) value else null
            }
            // Missing arguments throw IllegalArgumentException, so no view model is built without
            // them.
            val parcelable = obj ?: throw IllegalArgumentException(
                "Parcelable with key=KEY_CHALLENGE_AUTH_ARGS not found."
            )
            val challengeArgs = parcelable as ChallengeAuthArgs
            val providers = component.providers
            val coreServices = providers.coreServicesProvider.get() as CoreServices
            val sessionStore = providers.sessionStoreProvider.get() as SessionStore
            // The view model takes the fixed IndexedLambda(25) between the session store and the
            // arguments, and gets each other dependency from its provider once per invoke.
            val lambda = IndexedLambda(25)
            val repository = providers.repositoryProvider.get() as ChallengeAuthRepository
            val errorMapper = providers.errorMapperProvider.get() as ErrorMapper
            ChallengeAuthViewModel(coreServices, sessionStore, lambda, challengeArgs, repository, errorMapper)
        }

        16 -> (target as LoginFragment).viewModelFactory
        17 -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(target as RealEstateAvailableFragment).navigateUp(); Unit
        }

        18 -> {
            val screen = target as DradaNorEditScreen
            val component = screen.getComponent() as DradaNorEditComponent
            val dradaNorEditArgs = screen.getEditArgs()
            val providers = component.providers
            val coreServices = (providers.coreServicesProvider as Provider<*>).get() as CoreServices
            val strategyRepository =
                (providers.strategyRepositoryProvider as Provider<*>).get() as StrategyRepository
            val strategyValidator =
                (providers.strategyValidatorProvider as Provider<*>).get() as StrategyValidator
            val featureFlags = (providers.featureFlagsProvider as Provider<*>).get() as FeatureFlags
            val errorMapper = (providers.errorMapperProvider as Provider<*>).get() as ErrorMapper
            // The formatter is created fresh for each view model instead of coming from the
            // component's providers.
            val decimalFormatter = DecimalFormatter()
            DradaNorEditViewModel(
                coreServices,
                strategyRepository,
                strategyValidator,
                featureFlags,
                errorMapper,
                decimalFormatter,
                dradaNorEditArgs
            )
        }

        19 -> {
            val chain = target as WorkChain
            // The cycle check runs before any database work, so a cyclic chain throws
            // IllegalStateException and leaves the database untouched.
            if (WorkChain.hasCycles(chain, HashSet())) {
                throw IllegalStateException("WorkContinuation has cycles ($chain)")
            } else {
                val workManager = chain.workManager
                val workDatabase = workManager.database
                val configuration = workManager.configuration
                // Enqueueing the continuation and EnqueueSteps.enqueue share one transaction.
                // setTransactionSuccessful is reached only if both return, so an exception from
                // either one ends the transaction in finally without marking it successful.
                workDatabase.beginTransaction()
                val needsScheduling = try {
                    Utilities.enqueueContinuation(
                        workDatabase,
                        configuration,
                        chain
                    )
                    val enqueued = EnqueueSteps.enqueue(chain)
                    workDatabase.setTransactionSuccessful()
                    enqueued
                } finally {
                    workDatabase.endTransaction()
                }
                // Schedulers run only after the transaction has ended, and only when
                // EnqueueSteps.enqueue returned true.
                if (needsScheduling) {
                    SchedulerRunner.schedule(
                        configuration,
                        workManager.database,
                        workManager.schedulers
                    )
                }
                Unit
            }
        }

        20 -> {
            val workManager = target as WorkManagerCore
            val context = workManager.context
            // On API 34 and above, every job of the scheduler from Api34Impl is cancelled first.
            // On every version, the pending jobs of the system JobScheduler are then cancelled one
            // by one by ID, and a null or empty list skips that loop.
            if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.getJobScheduler(context).cancelAll()
            }
            val jobScheduler =
                context.getSystemService("jobscheduler") as JobScheduler
            val pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                val it = pendingJobs.iterator()
                while (it.hasNext()) {
                    JobSchedulerHelper.cancelJob(jobScheduler, (it.next() as JobInfo).id)
                }
            }
            val workDatabase = workManager.database
            val queries = workDatabase.k()
            val roomDatabase = queries.database
            // The reset update runs in its own transaction, and the acquired statement is released
            // in the outer finally even if the update or the commit throws.
            roomDatabase.assertNotSuspendingTransaction()
            val statement = queries.resetStatement
            val sqliteStatement = statement.acquire()
            try {
                roomDatabase.beginTransaction()
                try {
                    sqliteStatement.executeUpdate()
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
            } finally {
                statement.release(sqliteStatement)
            }
            // Rescheduling happens only after the reset update has committed, using the same
            // database and the manager's configuration.
            SchedulerRunner.schedule(workManager.configuration, workDatabase, workManager.schedulers)
            Unit
        }

        21 -> {
            (target as ActionButtonState).onAction.invoke(); Unit
        }

        22 -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(target as MelviToDepositFragment).navigateUp(); Unit
        }

        23 -> {
            (target as RealEstateLandingFragment).navigateBack(); Unit
        }

        24 -> {
            (target as BannerState).onClick.invoke(); Unit
        }

        25 -> {
            (target as RealEstatePaymentScheduleFragment).navigateBack(); Unit
        }

        26 -> {
            val serializer = target as PolymorphicTypeSerializer
            // Builds a descriptor of kind OPEN named kotlinx.serialization.Polymorphic with no
            // type parameters, filled by IndexedDescriptorBuilder with this serializer. It then
            // wraps it in a ContextualDescriptor keyed by the serializer's base class.
            val descriptor = Utilities.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                SerialKinds.OPEN,
                arrayOf<DescriptorSpec>(),
                IndexedDescriptorBuilder(serializer, 4)
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }

        27 -> {
            val context2 = (target as DeviceInfoProvider).context
            val packageManager = context2.packageManager
            // Each lookup is separate, so a failure leaves only its own placeholder. For example,
            // versionName 2.1, versionCode 40 and SDK 34 give "2.1(40)/<model> SDK 34/Android
            // <release>", and a null versionName prints as null.
            var versionName: String? = "nameNotFound"
            try {
                versionName = packageManager.getPackageInfo(context2.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // keeps the placeholder
            }
            var versionCode = "versionCodeNotFound"
            try {
                versionCode = packageManager.getPackageInfo(context2.packageName, 0).versionCode
                    .toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // keeps the placeholder
            }
            versionName + "(" + versionCode + ")/" + Build.MODEL + " SDK " + Build.VERSION.SDK_INT +
                "/Android " + Build.VERSION.RELEASE
        }

        28 -> {
            (target as MelviToMainFragment).navigateBack(); Unit
        }

        else -> (target as NewsLetterFragment).completeStep()
    }
}
