/*
 * Dispatches one argument to a small, unrelated transformation chosen by arity. The cases cover
 * strategy-model diversification resets, dialog callbacks that only check their argument's type,
 * error logging, string length checks, reading fields from the session and product config, mapping
 * token refresh outcomes, and setting up key-pair signing. Each case casts p1 first, so an
 * argument of the wrong type throws ClassCastException before any work is done. Every arity above
 * 28 falls into the else branch.
 */
package app.di

import android.content.DialogInterface
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.RefreshTokenResponseDO
import com.pritatec.estate.network.model.RealEstateAvailableDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.product.config.network.model.ProductConfigDO
import app.auth2.SessionInfo
import app.ui.common.UiHelpers
import diversification2.DiversificationItem as DiversificationRateItem
import df.f_2
import kotlin.Function1
import java.security.KeyPair
import java.security.Signature
import Te.*

// Several unrelated lambda bodies, selected by [arity].
class StrategyEditFunction(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> return (p1 as DradaNorCreationModel).run {
                copy(diversification = DradaNorCreationModel.Diversification())
            }
            1 -> return (p1 as DradaNorCreationModel).run {
                // Enabled and managedByUser are always kept. Default and rates are kept only when
                // diversification is a DradaNorCreationModel.Diversification; otherwise default
                // becomes true and rates becomes empty.
                copy(diversification = DradaNorCreationModel.Diversification(enabled = diversification.enabled, default = (p1.diversification as? DradaNorCreationModel.Diversification)?.default
                        ?: true, managedByUser = p1.diversification.managedByUser, rates = (p1.diversification as? DradaNorCreationModel.Diversification)?.rates
                        ?: emptyMap()))
            }
            2 -> {
                // The dialog cases only cast the interface and return Unit, doing nothing with the
                // dialog.
                p1 as DialogInterface
                return Unit
            }
            3 -> {
                p1 as DialogInterface
                return Unit
            }
            4 -> {
                p1 as Throwable
                // Returns the same constant for every throwable.
                return f_2.b
            }
            5 -> {
                p1 as String
                return p1.length == 4
            }
            6 -> {
                p1 as Throwable
                // True only for an application response error whose challenge was already signed;
                // any other throwable gives false.
                return p1 is ResponseException.Application && p1.error.challengeAlreadySigned()
            }
            7 -> return (p1 as DradaNorCreationModel).run {
                copy(diversification = DradaNorCreationModel.Diversification())
            }
            8 -> return (p1 as DradaNorCreationModel).diversificationIsOn
            9 -> return io.reactivex.rxjava3.core.Observable.fromIterable(p1 as List<Any>)
            10 -> return (p1 as DiversificationRateItem).run {
                UiHelpers.createObservable(diversificationRate, diversificationRate::get).x(diversificationRate.get())
            }
            11 -> return (p1 as SessionInfo).accessToken
            12 -> return (p1 as ProductConfigDO).realEstateConfig
            13 -> {
                p1 as DialogInterface
                return Unit
            }
            14 -> {
                p1 as DialogInterface
                return Unit
            }
            15 -> {
                // Accepts a null throwable and logs it at error level through Timber.
                val throwable = p1 as Throwable?
                timber.log.Timber.e(throwable)
                return Unit
            }
            16 -> {
                return (p1 as RefreshTokenResponseDO).run {
                    // Success yields a Single of the access token. Failure becomes an error Single
                    // asking for PIN confirmation, so this mapping never emits a failure value.
                    when (this) {
                        is RefreshTokenResponseDO.Success -> io.reactivex.rxjava3.core.Single.just(this.accessToken)

                        is RefreshTokenResponseDO.Failure -> io.reactivex.rxjava3.core.Single.error(AuthenticationException.PinConfirmationNeeded)
                    }
                }
            }
            17 -> {
                return (p1 as RefreshTokenResponseDO).run {
                    // The reverse of arity 16: success throws EmailLoginNeeded, while failure is
                    // turned into a ChallengeDO that carries its challenge, authentication methods
                    // and id.
                    when (this) {
                        is RefreshTokenResponseDO.Success -> throw AuthenticationException.EmailLoginNeeded

                        is RefreshTokenResponseDO.Failure -> ChallengeDO(challenge = this.challenge, authenticationMethods = this.authenticationMethods, challengeId = this.challengeId)
                    }
                }
            }
            18 -> return (p1 as RealEstateAvailableDO).offers
            19 -> {
                p1 as DialogInterface
                return Unit
            }
            20 -> {
                p1 as Throwable?
                timber.log.Timber.e(p1, "Automated strategy editing failed")
                return Unit
            }
            21 -> {
                p1 as String
                return p1.length == 6
            }
            22 -> {
                p1 as DialogInterface
                return Unit
            }
            23 -> return (p1 as KeyPair).public
            // Returns a SHA256withECDSA Signature already initialised for signing with the pair's
            // private key. getInstance throws NoSuchAlgorithmException if no provider supplies
            // that algorithm.
            24 -> return Signature.getInstance("SHA256withECDSA").apply { initSign((p1 as KeyPair).private) }
            25 -> {
                p1 as DialogInterface
                return Unit
            }
            26 -> {
                p1 as DialogInterface
                return Unit
            }
            27 -> {
                p1 as DialogInterface
                return Unit
            }
            28 -> {
                p1 as String
                return p1.length == 4
            }
            else -> {
                // Any unlisted arity gives the same result as arity 4.
                p1 as Throwable
                return f_2.b
            }
        }
    }
}
