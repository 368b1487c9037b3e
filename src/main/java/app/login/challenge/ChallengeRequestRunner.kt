/*
 * Wraps a challenge request so it runs on io, reports on the main thread and shows loading while
 * running. When the request completes, loading ends with a success signal. The same class also
 * serves as the completion action.
 */
package app.login.challenge

import com.pritatec.data.common.error.ResponseException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.functions.Action

class ChallengeRequestRunner(val viewModel: ChallengeViewModel) : CompletableTransformer, Action {
    override fun apply(request: Completable): Completable {
        val onSubscribe = ChallengePinActions(viewModel, 3)
        // Only a challenge that is already signed counts as done; every other error goes on.
        val completeOnError = { error: Throwable -> error is ResponseException.Application && error.error.challengeAlreadySigned() }
        val onError = ChallengePinActions(viewModel, 4)
        // An already-signed error is turned into completion before doOnComplete, so it also
        // reaches run and emits success.
        return request
            .subscribeOn(viewModel.schedulers.io)
            .observeOn(viewModel.schedulers.mainThread)
            .doOnSubscribe { onSubscribe(it) }
            .onErrorComplete { completeOnError(it) as Boolean }
            .doOnError { onError(it) }
            .doOnComplete(ChallengeRequestRunner(viewModel))
    }

    // Runs when the challenge request has completed
    override fun run() {
        viewModel.state.pinKeyboard.loading.set(false)
        viewModel.toSuccess.onNext(Unit)
    }
}
