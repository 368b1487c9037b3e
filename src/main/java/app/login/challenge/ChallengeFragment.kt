package app.login.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.login.databinding.DialogChallengeBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.lambdas.FragmentLambdas
import app.ui.viewmodel.ViewModelFactoryLambdas

class ChallengeFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    val viewModel: ChallengeViewModel by viewModels(
        factoryProducer = ViewModelFactoryLambdas(this, FragmentLambdas(this, 15), 11),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: DialogChallengeBinding = DataBindingUtil.inflate(inflater, 2131558474, container, false)
        // The layout gets both the fragment and the view model so it can call into either.
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // toSuccess and toCloseExceptionally are BehaviorSubjects, so every onStart after they
        // emitted replays the last value and runs the action again. toError and toLogout are
        // PublishSubjects and only deliver while subscribed.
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
