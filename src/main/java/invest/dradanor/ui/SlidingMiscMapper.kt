/*
 * Packs twenty-six unrelated one-argument callbacks into one Function1 whose behavior is picked by
 * the constructor's index, so one class can serve in place of many small lambdas. Each call first
 * casts its argument to the type that kind expects, so a wrong argument type throws
 * ClassCastException. It then maps the argument, logs it or ignores it. Several kinds only cast
 * and return Unit, acting as listeners that do nothing else. An index outside 0 to 25 throws
 * IllegalArgumentException naming that index.
 */
package invest.dradanor.ui

import android.content.Context
import android.content.DialogInterface
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.pritatec.docs.network.model.BaseProspectusResponseDO
import com.pritatec.docs.network.model.CessionContractsResponseDO
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.docs.network.model.RegulatoryDocumentsResponseDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.money.network.model.BankAccountDO
import com.pritatec.product.config.network.model.ProductConfigDO
import logging.Logger
import notification.NotificationBannerView
import notification.NotificationView
import notification.NotificationView2
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import screen.SavedStateViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * Unrelated single-argument callbacks, selected by [index].
 */
class SlidingMiscMapper(@JvmField val index: Int) : Function1<Any?, Any?> {
  override operator fun invoke(it: Any?): Any? {
    when {
      // Emits the target's value once when both the target and its value are present; otherwise
      // the empty Observable comes back, so a downstream flatMap receives nothing instead of null.
      index == 0 -> return (it as DradaNorCreationModel).target?.value?.let { value -> Observable.just(value) }
          ?: ObservableEmpty.INSTANCE
      index == 1 -> return (it as BankAccountDO).bankAccounts
      index == 2 -> {
        Logger.error(it as Throwable?, "Failed to share screenshot")
        return Unit
      }
      index == 3 -> {
        // Only the first null field is logged, checked in the order terms, user agreement, privacy
        // policy, RAF terms, regulatory disclosures; with both terms and privacy policy missing,
        // only the TERMS warning appears.
        when {
          (it as MarketplaceDocsResponseDO).terms == null -> Logger.warn("MarketplaceDocumentType.TERMS is null")
          it.userAgreement == null -> Logger.warn("MarketplaceDocumentType.USER_AGREEMENT is null")
          it.privacyPolicy == null -> Logger.warn("MarketplaceDocumentType.PRIVACY_POLICY is null")
          it.rafTerms == null -> Logger.warn("MarketplaceDocumentType.RAF_TERMS is null")
          it.regulatoryDisclosures == null -> Logger.warn("MarketplaceDocumentType.REGULATORY_DISCLOSURES is null")
        }
        return Unit
      }
      index == 4 -> {
        // The Int is cast but not used, so every value maps to the same fixed string.
        it as Int
        return "\u20ac 100.00"
      }
      index == 5 -> return it as RegulatoryDocumentsResponseDO
      index == 6 -> return it as BaseProspectusResponseDO
      index == 7 -> return it as CessionContractsResponseDO
      index == 8 -> return (it as ProductConfigDO).etfConfig
      index == 9 -> {
        it as DialogInterface
        return Unit
      }
      index == 10 -> {
        it as AppUpdateInfo?
        return Unit
      }
      index == 11 -> return (it as ProductConfigDO).etfConfig
      index == 12 -> {
        it as DialogInterface
        return Unit
      }
      index == 13 -> {
        it as DialogInterface
        return Unit
      }
      index == 14 -> {
        it as AnimatedContentTransitionScope<*>
        // The incoming content waits 100 ms and then fades in over 180 ms, while the outgoing
        // content fades out over 100 ms, so the old content is gone just as the new one starts to
        // appear.
        return ContentTransform(fadeIn(tween(180, 100)), fadeOut(tween(100)))
      }
      index == 15 -> {
        it as Throwable
        return ""
      }
      // Wraps a SavedStateHandle created from the given CreationExtras in a new
      // SavedStateViewModel.
      index == 16 -> return SavedStateViewModel((it as CreationExtras).createSavedStateHandle())
      index == 17 -> return (it as NavDestination).id
      index == 18 -> {
        (it as NavOptionsBuilder).launchSingleTop = true
        return Unit
      }
      index == 19 -> {
        val destination = it as NavDestination
        val parent = destination.parent
        // Returns the parent graph only when this destination is its start destination; a
        // destination that is not the start, or has no parent, gives null.
        return if (parent != null && parent.startDestinationId == destination.id) parent else null
      }
      index == 20 -> {
        val destination = it as NavDestination
        val parent = destination.parent
        return if (parent != null && parent.startDestinationId == destination.id) parent else null
      }
      index == 21 -> {
        it as String
        return true
      }
      index == 22 -> return NotificationView(it as Context)
      index == 23 -> return NotificationBannerView(it as Context)
      index == 24 -> return NotificationView2(it as Context)
      index == 25 -> {
        it as Throwable?
        return Unit
      }
      else -> throw IllegalArgumentException("SlidingMiscMapper kind $index")
    }
  }
}
