/*
 * Maps a single argument, using a numeric selector fixed at construction. Branches convert network
 * payloads, read single fields, set Compose semantics, choose content transitions, turn errors
 * into RxJava sources, or restore saved state. Several branches only cast their argument and
 * return Unit, so they do nothing but still throw on a wrong type. Selector 14 reverses the list
 * written by DualInputMapper selector 9, so the two must keep the same index order.
 */
package app.dispatch3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.pritatec.data.common.error.ResponseException

/**
 * One-argument callbacks merged into one class; [delegate] picks the body that runs.
 */
class SingleInputMapper(val delegate: Int) : kotlin.Function1<Any, Any?> {
	override fun invoke(p1: Any): Any? {
		when (delegate) {
			// Selectors 0 and 1 turn the two payload versions into one BondDetailsDO through the
			// overloaded from.
			0 -> {
				val it = p1 as com.pritatec.bonds.network.model.BondDetailsV1DO
				return com.pritatec.bonds.network.model.BondDetailsDO.from(it)
			}
			1 -> {
				val it = p1 as com.pritatec.bonds.network.model.BondDetailsV2DO
				return com.pritatec.bonds.network.model.BondDetailsDO.from(it)
			}
			2 -> {
				val it = p1 as Long
				return it
			}
			3 -> {
				val it = p1 as app.ui.ToastId
				return it.id
			}
			4 -> {
				val semantics = p1 as SemanticsPropertyReceiver
				// Exposes test tags as resource ids to UI testing tools. The lambda works only by
				// this side effect and returns Unit.
				semantics.testTagsAsResourceId = true
				return Unit
			}
			5 -> {
				val dialog = p1 as android.content.DialogInterface
				return Unit
			}
			6 -> {
				val it = p1 as com.pritatec.data.user.model.notifications.NotificationResponseDO
				return it.notifications
			}
			7 -> {
				val scope = p1 as AnimatedContentTransitionScope<*>
				// Selectors 7 to 9 all give the same crossfade with default specs: new content
				// fades in while the old fades out.
				return fadeIn() togetherWith fadeOut()
			}
			8 -> {
				val scope = p1 as AnimatedContentTransitionScope<*>
				return fadeIn() togetherWith fadeOut()
			}
			9 -> {
				val scope = p1 as AnimatedContentTransitionScope<*>
				return fadeIn() togetherWith fadeOut()
			}
			10 -> {
				val it = p1 as Throwable
				// Logs the failure with its stack trace and returns Unit, so the error is recorded
				// rather than rethrown.
				timber.log.Timber.e(it, "LoansNeverInvestedViewModel failed")
				return Unit
			}
			11 -> {
				val dialog = p1 as android.content.DialogInterface
				return Unit
			}
			12 -> {
				val it = p1 as List<Any?>
				// Sorts into a new list and leaves p1 unchanged; the order comes from
				// DistributionOrder(4).
				return it.sortedWith(bonds.invest.model.DistributionOrder(4) as Comparator<Any?>)
			}
			13 -> {
				val it = p1 as com.pritatec.product.config.network.model.ProductConfigDO
				return it.zalviZa
			}
			14 -> {
				val list = p1 as List<*>
				// Rebuilds the range from the three numbers saved by DualInputMapper selector 9. A
				// list with fewer than three elements throws IndexOutOfBoundsException.
				return app.scroll.ProgressRange(
					(list[0] as Number).toFloat(),
					(list[1] as Number).toFloat(),
					(list[2] as Number).toFloat()
				)
			}
			15 -> {
				val it = p1 as Throwable
				// Selectors 15 to 17 turn any failure into a Single that errors with
				// ResponseException.Network wrapping the original cause, so downstream code sees
				// one error type.
				return io.reactivex.rxjava3.core.Single.error<Any>(ResponseException.Network(it))
			}
			16 -> {
				val it = p1 as Throwable
				return io.reactivex.rxjava3.core.Single.error<Any>(ResponseException.Network(it))
			}
			17 -> {
				val it = p1 as Throwable
				return io.reactivex.rxjava3.core.Single.error<Any>(ResponseException.Network(it))
			}
			18 -> {
				val index = p1 as Int
				return Unit
			}
			19 -> {
				val chartMode = p1 as app.chart6.ChartMode
				return Unit
			}
			20 -> {
				val it = p1 as com.pritatec.product.config.network.model.ProductConfigDO
				return it.zalviZa
			}
			21 -> {
				val it = p1 as com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
				// Emits the lender companies only when they are an LCs.Item; otherwise the
				// Observable completes without emitting.
				return (it.lenderCompanies as? com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel.LCs.Item)?.let { io.reactivex.rxjava3.core.Observable.just(it) } ?: io.reactivex.rxjava3.core.Observable.empty<Any>()
			}
			22 -> {
				val dialog = p1 as android.content.DialogInterface
				return Unit
			}
			23 -> {
				val dialog = p1 as android.content.DialogInterface
				return Unit
			}
			24 -> {
				val it = p1 as android.view.View
				// Selectors 24 and 25 return the view's id as an Int.
				return it.getId()
			}
			25 -> {
				val it = p1 as android.view.View
				return it.getId()
			}
			26 -> {
				val dialogInterface = p1 as android.content.DialogInterface
				return Unit
			}
			27 -> {
				val dialog = p1 as android.content.DialogInterface
				return Unit
			}
			28 -> {
				val it = p1 as com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
				// Returns a copy with diversification enabled and its rates cleared to an empty
				// map; all other fields are carried over.
				return it.copy(
					diversification = it.diversification.copy(
						enabled = true,
						rates = emptyMap()
					)
				)
			}
			else -> {
				// Turns the first two list elements into a Pair. Any extra elements are ignored,
				// and a list with fewer than two throws.
				val pair = p1 as List<Any?>
				return (pair.component1() to pair.component2())
			}
		}
	}
}
