/*
 * A dialog fragment that builds its ChallengeViewModel from injected providers and the challenge
 * arguments. It binds both itself and the model to the inflated layout. On start it ties each of
 * the state's four subjects to a ChallengeDialogActions kind, so the view model drives the
 * dialog's outcome only through those subjects.
 */
package app.login.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import actions.Action
import app.auth2.UserSession
import app.dispatch2.BundleArgs
import app.login.pin.PinKeyboardBinding as DialogChallengeBinding
import app.scheduler.SchedulerProvider
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import biometry.BiometryCheckController
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import theme.StringResources

class ChallengeFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    val viewModel: ChallengeViewModel by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, { createViewModel() }, 11),
    )

    /**
     * The view model from the injected providers (schedulers, session, biometry check, strings, as
     * ChallengeDependencies holds them), the PIN screens' timer and the challenge the opener passed.
     */
    private fun createViewModel(): ChallengeViewModel {
        // vmFactory must be a ChallengeDependencies, or this cast throws.
        val providers = (vmFactory as ChallengeDependencies).delegate
        val args = requireArguments()
        // Below API 33 the untyped lookup is used, and a value of any other type counts as absent.
        val found = if (android.os.Build.VERSION.SDK_INT >= 33) BundleArgs.getChallengeAuthArgs(args)
            else args.getParcelable<android.os.Parcelable>("KEY_CHALLENGE_AUTH_ARGS")
        // A missing value, or one of another type, becomes null here and ends in
        // IllegalArgumentException.
        val challengeArgs = found as? ChallengeAuthArgs
            ?: throw IllegalArgumentException("Parcelable with key=KEY_CHALLENGE_AUTH_ARGS not found.")
        // Each provider's result is cast to the type the constructor expects, so a provider of
        // another type throws ClassCastException.
        return ChallengeViewModel(
            providers.navigationProvider.get() as SchedulerProvider,
            providers.secondProvider.get() as UserSession,
            Action(25),
            challengeArgs,
            providers.thirdProvider.get() as BiometryCheckController,
            providers.fourthProvider.get() as StringResources,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: DialogChallengeBinding = DataBindingUtil.inflate(inflater, 2131558474, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Success maps to kind 2 (dismiss, RESULT_OK), error to 3 (vibrate and popup), exceptional
        // close to 4 (dismiss, RESULT_CANCELED) and logout to 0 (welcome screen). toSuccess and
        // toCloseExceptionally are BehaviorSubjects, so a value emitted before these subscriptions
        // exist is still delivered here.
        val onSuccess = ChallengeDialogActions(this, 2)
        addDisposable(viewModel.state.toSuccess.subscribe { onSuccess(it) })
        val onError = ChallengeDialogActions(this, 3)
        addDisposable(viewModel.state.toError.subscribe { onError(it) })
        val onCloseExceptionally = ChallengeDialogActions(this, 4)
        addDisposable(viewModel.state.toCloseExceptionally.subscribe { onCloseExceptionally(it) })
        val onLogout = ChallengeDialogActions(this, 0)
        addDisposable(viewModel.state.toLogout.subscribe { onLogout(it) })
    }
}
