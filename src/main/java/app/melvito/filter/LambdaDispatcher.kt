/*
 * Implements one reusable single-argument callback whose behaviour is fixed by an integer kind at
 * construction. The kinds cover snack bar show and hide animations, notification setting updates,
 * view model factories, PIN digit rendering, share and navigation intents, survey answer handling
 * and serializer descriptor building. Each call casts the captured target and the argument to the
 * types that kind expects, does its work, and returns either Unit or a newly built object. Kinds
 * can feed each other: kind 2 builds a kind-3 instance around the tapped item and uses it as its
 * error handler. Any kind outside 0 to 28 falls through to a final call on the target with the
 * argument as a String.
 */
package app.melvito.filter

import actions.ActionDispatcher
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import Vf.A_2
import Vf.t0_2
import Vf.u0_2
import bo.app.ce_2
import callbacks.CallbackDispatcher
import callbacks.ResultCallbackDispatcher
import cashtransactions.SmartCashTransactionsRepository
import app.fendavo.MelviToTransactionsViewModel
import cashtransactions.SmartCashTransactionsViewModelFactory
import cashwithdraw.SmartCashWithdrawConfirmationViewModel
import cashwithdraw.SmartCashWithdrawConfirmationViewModelFactory
import cashwithdraw.WithdrawConfirmationErrorAction
import cashwithdraw.WithdrawConfirmationMapper
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragmentArgs
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragmentArgs
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment
import com.pritatec.core.ui.pincode.NumberDotView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.core.utils.ext.DelayExtensions
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.session.SessionProvider
import com.pritatec.data.user.model.UserDO
import com.pritatec.dev.config.ui.DevConfigFragment
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.InputLimitConfig
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.plus
import com.pritatec.push.notifications.network.model.PushNotificationRequestDO
import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment
import com.pritatec.raf.ui.ReferFriendFragment
import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.network.model.SuitabilitySurvey
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import delayed.DelayedToggleHost
import devconfig.DevConfigResult
import devconfig.DevConfigSelection
import intents.LaunchIntents
import itemmodels.ItemModel
import items.ItemAdapter
import logout.LogoutFragment
import logout.LogoutViewModel
import app.push.NotificationsRepository
import notificationdata.RepositoryCallbackDispatcher
import notificationsettings.NotificationSettingItem
import app.push.settings.NotificationsSettingsViewModel
import rxconsumers.RxConsumerAdapter
import rxfunctions.RxFunctionAdapter
import schedulers.SchedulerConfig
import app.scheduler.SchedulerProvider
import melvito.MelviToDataSource
import snackbar.AnimationEndListener
import snackbar.SnackBarAnimations
import snackbar.SnackBarErrorAction
import surveyoptions.OptionItem
import surveyoptions.OptionPickerDialog
import toolbardetails.ToolbarDetailsFragment
import toolbarlist.ToolbarListFragment
import toolbarscreen.ToolbarScreenFragment
import toolbartabs.ToolbarTabsFragment
import tracking.EventTracker
import transactionsdi.TransactionsRepositoryProvider
import withdrawdi.WithdrawConfirmationMapperProvider
import Te.*

/**
 * Single-argument function whose behaviour is selected by [kind] and applied to the captured [target].
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    // Every branch of the when returns, so only an unmatched kind reaches the last line. If the
    // argument or target does not have the type the chosen kind expects, the cast throws
    // ClassCastException before any work is done.
    override fun invoke(argument: Any?): Any? {
        val captured = target
        when (kind) {
            0 -> {
                // The Boolean argument chooses the branch: true passes the toolbar and snack bar
                // views to SnackBarAnimations.show, and false runs the slide-out below.
                val visible = argument as Boolean
                val fragment = captured as ToolbarSnackBarFragment
                val snackBarLazy = fragment.snackBarLazy
                val toolbarLazy = fragment.toolbarLazy
                if (visible) {
                    SnackBarAnimations.show(toolbarLazy.value as ToolbarLayout, snackBarLazy.value as ViewGroup, 0, 12)
                } else {
                    // Slide the snack bar out, then run the hide action
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = snackBarLazy.value as ViewGroup
                    // The hide action is only built here and handed to AnimationEndListener, so it
                    // is not run at the moment the slide starts.
                    val hideAction = ActionDispatcher(15, parentView, snackBar)
                    // translationY moves from -50 to 200 pixels over 200 ms with no start delay,
                    // which is a total travel of 250 px.
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(AnimationEndListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            1 -> {
                (captured as RefreshableScreen).refresh()
                return Unit
            }
            2 -> {
                // The tapped item is passed true through its loading holder before anything is
                // sent, and kind 3 later works on this same item if the request fails.
                val selectedItem = argument as NotificationSettingItem
                val viewModel = (captured as NotificationsSettingsFragment).viewModelLazy.value as NotificationsSettingsViewModel
                selectedItem.loading.r(true)
                // The list is read from the view model's itemsState subject when the tap happens,
                // so the request is a snapshot of the items at that moment.
                val settingItems = h5.q_2.m(viewModel.itemsState.subject) as Iterable<NotificationSettingItem>
                // Every item in the list, not only the tapped one, becomes a
                // PushNotificationRequestDO built from its key and the value read from
                // item.enabled. Each item is also passed false through its failed holder while it
                // is mapped.
                val requests = settingItems.map { item ->
                    item.failed.r(false)
                    PushNotificationRequestDO(item.key, item.enabled.d)
                }
                val repository = viewModel.repository as NotificationsRepository
                // The session is fetched once, when this branch runs, and not later when the
                // request itself executes.
                val session = (repository.sessionProvider as SessionProvider).getSession()
                // The Completable is assembled step by step. The session and the request adapter
                // go in first, then the repository error adapter, then schedulerProvider.io() and
                // schedulerProvider.main(), in that order.
                val request = CallbackDispatcher(25, repository, requests)
                val requestAdapter = RxFunctionAdapter(request, 22)
                val sessionRequest = df.b_2(8, session, requestAdapter)
                val errorCallback = RepositoryCallbackDispatcher(repository, 0)
                val errorAdapter = RxFunctionAdapter(errorCallback, 23)
                val completable: io.reactivex.rxjava3.core.Completable = df.b_2(5, sessionRequest, errorAdapter)
                val schedulerProvider = viewModel.schedulers as SchedulerProvider
                val subscribed = completable.h(schedulerProvider.io())
                val mainScheduler = schedulerProvider.main()
                val observed: io.reactivex.rxjava3.core.Completable = df.b_2(3, subscribed, mainScheduler)
                // The error consumer is a kind-3 dispatcher over the tapped item, so only that
                // item's switch is touched when the chain fails.
                val revertOnError = LambdaDispatcher(selectedItem, 3)
                val withErrorHandler = observed.c(RxConsumerAdapter(revertOnError, 5))
                val emptyAction = af.d_2.g
                val finished: io.reactivex.rxjava3.core.Completable = df.b_2(4, withErrorHandler, emptyAction)
                // ResultCallbackDispatcher 11 receives both the item and the view model. The
                // observer is subscribed through finished.f and then handed to
                // viewModel.addDisposable.
                val resultCallback = ResultCallbackDispatcher(11, selectedItem, viewModel)
                val observer = cf.a_2(resultCallback)
                finished.f(observer)
                viewModel.addDisposable(observer)
                return Unit
            }
            3 -> {
                // Revert the switch after a failed update
                val enabled = (captured as NotificationSettingItem).enabled
                // Only the captured item changes; the argument that reaches this branch is
                // ignored.
                enabled.r(!enabled.d)
                return Unit
            }
            4 -> {
                // The builder receives the element names type and value, in that order. The value
                // element's name embeds serializer.a.simpleName, so a simpleName of Shape gives
                // the name kotlinx.serialization.Polymorphic<Shape>.
                val builder = argument as Tf.a_2
                Sf.a_2.d(String.Companion)
                Tf.a_2.b(builder, "type", t0_2.b)
                val serializer = captured as Rf.c_2
                Tf.a_2.b(
                    builder, "value",
                    h5.i.n("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", Tf.k_2.e, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>())
                )
                // builder.b is assigned after both elements, taking serializer.b.
                builder.b = serializer.b
                return Unit
            }
            5 -> {
                // Opens MainActivity with KEY_TAB set to the main overview tab. The numeric flags
                // value is passed unchanged, and the intent is started from the fragment.
                val fragment = captured as NewsLetterFragment
                val context = fragment.requireContext()
                val overview = Tab.Main.OVERVIEW()
                val intent = Intent(context, MainActivity::class.java)
                intent.setFlags(268468224)
                intent.putExtra("KEY_TAB", overview)
                fragment.startActivity(intent)
                return Unit
            }
            6 -> {
                val visible = argument as Boolean
                val host = captured as DelayedToggleHost
                // The toggle waits 200 ms through DelayExtensions.runDelayed. ActionDispatcher 24
                // captures both the Boolean and the host now, so the delayed action uses the value
                // passed at this call.
                DelayExtensions.runDelayed(host, 200L, ActionDispatcher(24, visible, host))
                return Unit
            }
            7 -> {
                val fragment = captured as LogoutFragment
                val context = fragment.requireContext()
                // The launch intent comes from LaunchIntents.create, which gets the fragment's
                // context, a null second argument and the mode number 6.
                fragment.startActivity(LaunchIntents.create(context, null, 6))
                return Unit
            }
            8 -> {
                val error = argument as Throwable
                // The failure is logged, and Unit is still passed to logoutEvents. The Throwable
                // is consumed here and not rethrown, so the subscriber sees no error.
                timber.log.Timber.e(error, "Failed to logout.")
                (captured as LogoutViewModel).logoutEvents.c(Unit)
                return Unit
            }
            9 -> {
                val args = argument as MelviToTransactionsFragmentArgs
                // This is a factory branch. It returns a new transactions view model built from
                // the navigation args and a repository obtained from the factory component's
                // provider, not Unit.
                val factory = (captured as MelviToTransactionsFragment).getViewModelFactory() as SmartCashTransactionsViewModelFactory
                val transactionsArgs = args.args
                val repository = (factory.component.repositoryProvider as TransactionsRepositoryProvider).get() as SmartCashTransactionsRepository
                return MelviToTransactionsViewModel(repository, transactionsArgs)
            }
            10 -> {
                // Renders a PIN of up to six characters by writing only its newest character, at
                // its own position: length n writes pin.last() into the n-th view and passes every
                // later view to p8.a_2.R. For "42", binding.two gets "2" and three to six go to
                // p8.a_2.R, while binding.one keeps what an earlier call wrote. Length 0 passes
                // all six views to p8.a_2.R.
                val pin = argument as String
                val binding = (captured as NumberDotView).binding
                when (pin.length) {
                    0 -> {
                        p8.a_2.R(binding.one)
                        p8.a_2.R(binding.two)
                        p8.a_2.R(binding.three)
                        p8.a_2.R(binding.four)
                        p8.a_2.R(binding.five)
                        p8.a_2.R(binding.six)
                    }
                    1 -> {
                        binding.one.setText(pin.last().toString())
                        p8.a_2.R(binding.two)
                        p8.a_2.R(binding.three)
                        p8.a_2.R(binding.four)
                        p8.a_2.R(binding.five)
                        p8.a_2.R(binding.six)
                    }
                    2 -> {
                        binding.two.setText(pin.last().toString())
                        p8.a_2.R(binding.three)
                        p8.a_2.R(binding.four)
                        p8.a_2.R(binding.five)
                        p8.a_2.R(binding.six)
                    }
                    3 -> {
                        binding.three.setText(pin.last().toString())
                        p8.a_2.R(binding.four)
                        p8.a_2.R(binding.five)
                        p8.a_2.R(binding.six)
                    }
                    4 -> {
                        binding.four.setText(pin.last().toString())
                        p8.a_2.R(binding.five)
                        p8.a_2.R(binding.six)
                    }
                    5 -> {
                        binding.five.setText(pin.last().toString())
                        p8.a_2.R(binding.six)
                    }
                    6 -> {
                        binding.six.setText(pin.last().toString())
                    }
                }
                // Icon i is passed whether the PIN has at least i characters; for length 2, the
                // first two calls get true and the other four get false. A PIN longer than six
                // matches no text case above, so no text view changes and all six calls get true.
                q9.a_2.H(binding.oneIcon, pin.length > 0)
                q9.a_2.H(binding.twoIcon, pin.length > 1)
                q9.a_2.H(binding.threeIcon, pin.length > 2)
                q9.a_2.H(binding.fourIcon, pin.length > 3)
                q9.a_2.H(binding.fiveIcon, pin.length > 4)
                q9.a_2.H(binding.sixIcon, pin.length > 5)
                return Unit
            }
            11 -> {
                val answers = argument as SuitabilitySurveyAnswersDO
                // Combines the captured survey with the answers argument. The survey must be
                // non-null, because !! throws NullPointerException otherwise.
                val survey = captured as SuitabilitySurveyDO?
                return SuitabilitySurvey.from(survey!!, answers)
            }
            12 -> {
                val visible = argument as Boolean
                // This is the same show and slide-out sequence as kind 0, here for
                // ToolbarScreenFragment. A change to the animation values has to be repeated in
                // kinds 0, 12, 21, 23 and 26 to keep them consistent.
                val fragment = captured as ToolbarScreenFragment
                val snackBarLazy = fragment.snackBarLazy
                val toolbarLazy = fragment.toolbarLazy
                if (visible) {
                    SnackBarAnimations.show(toolbarLazy.value as ToolbarLayout, snackBarLazy.value as ViewGroup, 0, 12)
                } else {
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = snackBarLazy.value as ViewGroup
                    val hideAction = ActionDispatcher(15, parentView, snackBar)
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(AnimationEndListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            13 -> {
                val text = argument as String
                val fragment = captured as ReferFriendFragment
                // The share tap is tracked before the chooser opens, so it is counted even when
                // starting the chooser fails.
                fragment.analytics.tracker.track(null, "raf_share_link_button_tapped")
                val context = fragment.requireContext()
                // The argument text becomes the EXTRA_TEXT of a plain-text SEND intent.
                val intent = Intent("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.setType("text/plain")
                try {
                    // The chooser is created with a null title. If starting it throws, the
                    // exception is logged together with the intent, and a short toast from a fixed
                    // string resource is shown in its place.
                    context.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "Failed to open implicit intent with chooser: " + intent)
                    Toast.makeText(context, 2132018959, 0).show()
                }
                return Unit
            }
            14 -> {
                val user = argument as UserDO
                // Requires a non-null captured result and pairs it with the user argument into
                // SuitabilityResultArgs.
                val result = captured as SuitabilitySurveyCompleteDO.Result?
                return SuitabilityResultArgs(result!!, user)
            }
            15 -> {
                val args = argument as MelviToWithdrawConfirmationFragmentArgs
                // This is a factory branch. Each dependency is obtained by calling get() on its
                // provider from the factory component at this call, then passed with the
                // navigation args into a new SmartCashWithdrawConfirmationViewModel.
                val factory = (captured as MelviToWithdrawConfirmationFragment).getViewModelFactory() as SmartCashWithdrawConfirmationViewModelFactory
                val withdrawArgs = args.args
                val component = factory.component
                val schedulerConfig = (component.schedulerConfigProvider as javax.inject.Provider<*>).get() as SchedulerConfig
                val dataSource = (component.dataSourceProvider as javax.inject.Provider<*>).get() as MelviToDataSource
                val mapper = (component.mapperProvider as WithdrawConfirmationMapperProvider).get() as WithdrawConfirmationMapper
                val tracker = (component.trackerProvider as javax.inject.Provider<*>).get() as EventTracker
                return SmartCashWithdrawConfirmationViewModel(schedulerConfig, dataSource, mapper, tracker, withdrawArgs)
            }
            16 -> {
                val error = argument as Throwable
                // Logs the failure, then runs the captured error action. The Throwable is not
                // rethrown.
                timber.log.Timber.e(error, "SmartCashWithdrawConfirmationViewModel failed")
                (captured as WithdrawConfirmationErrorAction).invoke()
                return Unit
            }
            17 -> {
                val selection = argument as DevConfigSelection
                val fragment = captured as DevConfigFragment
                // The bundle pairs KEY_DEV_CONFIG with DevConfigResult.SUCCESS and KEY_TEST_USER
                // with the chosen test user. The same KEY_DEV_CONFIG string is also the key passed
                // with it to the parent fragment manager, and the fragment's E is then called with
                // three false flags.
                val bundle = p8.a_2.P(
                    "KEY_DEV_CONFIG" to DevConfigResult.SUCCESS,
                    "KEY_TEST_USER" to selection.testUser
                )
                fragment.parentFragmentManager.d0(bundle, "KEY_DEV_CONFIG")
                fragment.E(false, false, false)
                return Unit
            }
            18 -> {
                val builder = argument as Tf.a_2
                // builder.b is replaced with the captured list as a whole, not appended to.
                val annotations = (captured as A_2).d as List<Annotation>
                builder.b = annotations
                return Unit
            }
            19 -> {
                val index = argument as Int
                // Joins f(index) and the text from h(index).a() with a colon and a space, so "x"
                // and "Int" give "x: Int".
                return (captured as kotlinx.serialization.descriptors.SerialDescriptor).f(index) + ": " + captured.h(index).a()
            }
            20 -> {
                val builder = argument as Tf.a_2
                val serializer = captured as u0_2
                // Adds the three element descriptors in the fixed order first, second and third,
                // taken from serializer.a, b and c.
                Tf.a_2.b(builder, "first", serializer.a.descriptor)
                Tf.a_2.b(builder, "second", serializer.b.descriptor)
                Tf.a_2.b(builder, "third", serializer.c.descriptor)
                return Unit
            }
            21 -> {
                val visible = argument as Boolean
                // This is the kind-0 sequence for ToolbarListFragment, with the same offsets and
                // 200 ms duration.
                val fragment = captured as ToolbarListFragment
                val snackBarLazy = fragment.snackBarLazy
                val toolbarLazy = fragment.toolbarLazy
                if (visible) {
                    SnackBarAnimations.show(toolbarLazy.value as ToolbarLayout, snackBarLazy.value as ViewGroup, 0, 12)
                } else {
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = snackBarLazy.value as ViewGroup
                    val hideAction = ActionDispatcher(15, parentView, snackBar)
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(AnimationEndListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            22 -> {
                (captured as SnackBarErrorAction).invoke()
                return Unit
            }
            23 -> {
                val visible = argument as Boolean
                // This is the kind-0 sequence for ToolbarDetailsFragment, with the same offsets
                // and 200 ms duration.
                val fragment = captured as ToolbarDetailsFragment
                val snackBarLazy = fragment.snackBarLazy
                val toolbarLazy = fragment.toolbarLazy
                if (visible) {
                    SnackBarAnimations.show(toolbarLazy.value as ToolbarLayout, snackBarLazy.value as ViewGroup, 0, 12)
                } else {
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = snackBarLazy.value as ViewGroup
                    val hideAction = ActionDispatcher(15, parentView, snackBar)
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(AnimationEndListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            24 -> {
                // Handles a picked survey option. The option is copied with selected set to true,
                // so the item's own option object is left as it was.
                val item = argument as OptionItem
                val dialog = captured as OptionPickerDialog
                val callback = dialog.callback
                val option = item.option
                val viewModel = callback.getViewModel()
                val selectedOption = option.copy(selected = true)
                // The question's optionsExpanded holder gets false before the steps change. The
                // step read from steps through h5.i.w is updated with the selected copy, and the
                // result is handed back to steps.c before the dialog's E is called.
                viewModel.questionState.optionsExpanded.r(false)
                val steps = viewModel.steps
                steps.c((h5.i.w(steps) as SuitabilityStep).updateWith(selectedOption))
                dialog.E(false, false, false)
                return Unit
            }
            25 -> {
                val model = argument as ItemModel
                (captured as ItemAdapter).onItemClick.invoke(model)
                return Unit
            }
            26 -> {
                val visible = argument as Boolean
                // This is the kind-0 sequence for ToolbarTabsFragment, with the same offsets and
                // 200 ms duration.
                val fragment = captured as ToolbarTabsFragment
                val snackBarLazy = fragment.snackBarLazy
                val toolbarLazy = fragment.toolbarLazy
                if (visible) {
                    SnackBarAnimations.show(toolbarLazy.value as ToolbarLayout, snackBarLazy.value as ViewGroup, 0, 12)
                } else {
                    val parentView = toolbarLazy.value as ToolbarLayout
                    val snackBar = snackBarLazy.value as ViewGroup
                    val hideAction = ActionDispatcher(15, parentView, snackBar)
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    animator.startDelay = 0L
                    animator.duration = 200L
                    animator.addListener(AnimationEndListener(0, hideAction))
                    animator.start()
                }
                return Unit
            }
            27 -> {
                val claimsStats = argument as InterestAndTermDO
                // Adds the argument to the captured value with the imported plus operator. The
                // captured value must be non-null, because !! throws otherwise.
                val interestAndTermDO = captured as InterestAndTermDO?
                return interestAndTermDO!!.plus(claimsStats)
            }
            28 -> {
                // When the model has an interestAndTerm, its inputLimitConfig is rebuilt from the
                // captured params' interest rate and remaining loan term bounds. For example, a
                // rate of 1 to 10 and a term of 6 to 36 give InputLimitConfig(1, 10, 6, 36).
                val model = argument as DradaNorCreationModel
                val interestAndTerm = model.interestAndTerm
                val term: DradaNorCreationModel.InterestAndTerm?
                if (interestAndTerm != null) {
                    val params = captured as CustomStrategiesParams
                    val interestMin = params.interestRate.min
                    val interestMax = params.interestRate.max
                    val termMin = params.remainingLoanTerm.min
                    val termMax = params.remainingLoanTerm.max
                    term = interestAndTerm.copy(inputLimitConfig = InputLimitConfig(interestMin, interestMax, termMin, termMax))
                } else {
                    // The captured params are cast only on the non-null path, so a model without
                    // interestAndTerm never touches them and keeps null.
                    term = null
                }
                return model.copy(interestAndTerm = term)
            }
        }
        // Reached only for a kind outside 0 to 28. The target must be a ce_2 and the argument a
        // String, or the casts throw.
        return ce_2.a(captured as ce_2, argument as String)
    }
}
