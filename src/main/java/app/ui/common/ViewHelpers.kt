package app.ui.common

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/** An amount above zero. */
fun Double.isPositive(): Boolean = NumberUtils.isPositive(this)

/** Shows the dialog without a tag, so findFragmentByTag cannot find it later. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager) = show(fragmentManager, null)

/** The text of the view as a String, for two-way binding. */
fun getTextString(view: TextView): String = WalletComposables.getTextString(view)

/** Tells [listener] of every edit of the view's text; a later call replaces the earlier watcher. */
fun TextView.setTextWatcher(listener: InverseBindingListener?) = WalletComposables.setTextWatcher(this, listener)

@JvmName("setTextWatcherOf")
fun setTextWatcher(view: TextView, listener: InverseBindingListener?) = WalletComposables.setTextWatcher(view, listener)

/** Tells [listener] of every check change; a null listener detaches the earlier one. */
fun CompoundButton.bindOnCheckedChanged(listener: InverseBindingListener?) {
    setOnCheckedChangeListener(listener?.let { CompoundButton.OnCheckedChangeListener { _, _ -> it.onChange() } })
}

@JvmName("bindOnCheckedChangedOf")
fun bindOnCheckedChanged(button: CompoundButton, listener: InverseBindingListener?) = button.bindOnCheckedChanged(listener)

fun navigate(controller: NavController, directions: NavDirections) = NavigationActions.navigate(controller, directions)

fun NavController.navigateSafely(directions: NavDirections) = NavigationActions.navigateSafely(this, directions)

@JvmName("navigateSafelyOf")
fun navigateSafely(controller: NavController, directions: NavDirections) = NavigationActions.navigateSafely(controller, directions)

/** [dp] density-independent pixels in pixels of this view's screen. */
fun View.viewDpToPx(dp: Int): Float = dp * resources.displayMetrics.density

/** The later values of a binding field (see toObservable), as a Flowable that keeps the latest. */
fun <T : Any> ObservableField<T>.toObservableField(): Flowable<T> = toObservable().toFlowable(BackpressureStrategy.LATEST)

fun ObservableBoolean.toObservableField(): Flowable<Boolean> = toObservable().toFlowable(BackpressureStrategy.LATEST)

fun <T : Any> observeChanges(field: ObservableField<T>): Observable<T> = field.toObservable()

@JvmName("observeBooleanChanges")
fun observeChanges(field: ObservableBoolean): Observable<Boolean> = field.toObservable()
