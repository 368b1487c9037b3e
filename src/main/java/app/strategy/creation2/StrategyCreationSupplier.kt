/*
 * Supplies a value chosen by `kind` from one receiver, casting the receiver to the type that kind
 * expects, so a wrong receiver throws ClassCastException. Most kinds return the receiver as a
 * particular fragment, or call a nested StrategyCreationSupplier and return its result as a
 * ViewModelStoreOwner. The remaining kinds do work of their own. Kind 2 converts a lazily set
 * value, and kind 7 sends pending state-change notifications. Kind 22 reports whether a popup has
 * attached parent coordinates and a content size, kind 25 returns a graphics holder with a
 * context, and kind 28 invalidates a popup state.
 */
package app.strategy.creation2

import androidx.lifecycle.ViewModelStoreOwner
import app.anim.LazyValueHolder
import app.prospectus.ProspectusFragment
import app.screens.HostFragment
import app.snapshot.ScopeMap
import app.snapshot.StateObserver
import app.ui.delegate.DelegateOwner
import app.ui.owner.PopupContent
import app.popup.PopupState
import app.ui.window.WindowState
import app.webview.GraphicsHolder
import app.realestate.RealSoldaNexCallbacks
import com.pritatec.account.ui.AccountFragment
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.etfs.ui.main.EtfsMainFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment

class StrategyCreationSupplier(
    val receiver: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return this.receiver as StrategyCreationFragment
            // The nested supplier is invoked on every call, and its result must be a
            // ViewModelStoreOwner or the cast throws.
            1 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            2 -> {
                val holder = this.receiver as LazyValueHolder
                val converter = holder.converter
                // An unset value fails with IllegalArgumentException before the converter is
                // reached.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                return converter.convert(holder, value)
            }
            3 -> return this.receiver as HostFragment
            4 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            5 -> return this.receiver as JalneVoConfirmationFragment
            6 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            7 -> {
                // The whole pass repeats for as long as StateObserver.drainChanges returns true
                // for this observer.
                do {
                    val observer = this.receiver as StateObserver
                    // The flag is read and set under the observer's lock. A second thread, or a
                    // re-entrant call from an onChanged callback on the same thread, therefore
                    // finds it set and goes straight to draining.
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // The scan covers metadata words 0 through size - 2, and the
                                    // final word is never read; with 3 words, lastGroup is 1.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Skip groups in which every slot is empty or deleted
                                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // The last group may hold fewer than 8 slots
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // A slot byte below 128 has its high bit clear and
                                                    // holds an element; each step shifts the next slot's
                                                    // byte into the low position.
                                                    if ((word and 0xffL) < 128L) {
                                                        // There are eight slots per group, so group 2, slot
                                                        // 3 maps to element 19.
                                                        val element = elements[(group shl 3) + slot]
                                                        scopeMap.onChanged.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (count != 8) {
                                                    // Only the last group has fewer than 8 slots, so
                                                    // this ends the scan after it.
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Clearing after each map's pass keeps the same invalidations
                                    // from being sent again when drainChanges makes the loop
                                    // repeat.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so that an exception from onChanged does not
                                // leave notifications blocked for later calls.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(this.receiver as StateObserver))
                return Unit
            }
            8 -> return this.receiver as TorraNoFragment
            9 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            10 -> return this.receiver as StrategyCashOutFragment
            11 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            12 -> return this.receiver as DepositFragment
            13 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            14 -> return this.receiver as ProspectusFragment
            15 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            16 -> return this.receiver as EtfsMainFragment
            17 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            18 -> return this.receiver as StrategyChangeTargetFragment
            19 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            20 -> return this.receiver as DepositDialogFragment
            21 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            22 -> {
                val windowState = this.receiver as WindowState
                val coordinates = WindowState.parentCoordinates(windowState)
                // A detached coordinate counts as null, so the result is true only when the parent
                // coordinates exist, are attached and the popup content size is known.
                return (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
                        windowState.getPopupContentSize_bOM6tXw() != null
            }

            23 -> return this.receiver as WithdrawFragment
            24 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            25 -> {
                val callbacks = this.receiver as RealSoldaNexCallbacks
                var holder = callbacks.graphicsHolder
                // The holder is created once and stored on the callbacks, so later calls reuse it.
                if (holder == null) {
                    holder = GraphicsHolder()
                    callbacks.graphicsHolder = holder
                }
                if (holder.graphicsContext == null) {
                    val graphicsContext = (DelegateOwner.requireOwner(callbacks) as PopupContent).getGraphicsContext()
                    // The holder is released just before the new context is stored, and only when
                    // it had no context.
                    holder.release()
                    holder.graphicsContext = graphicsContext
                }
                return holder
            }
            26 -> return this.receiver as AccountFragment
            27 -> return (this.receiver as StrategyCreationSupplier).invoke() as ViewModelStoreOwner
            28 -> {
                (this.receiver as PopupState).invalidate()
                return Unit
            }
            else -> return this.receiver as PersonalInformationFragment
        }
    }
}
