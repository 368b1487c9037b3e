package de

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.events.GlobalErrorHandler
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import graphics.PathNode
import io.reactivex.rxjava3.core.Completable

/**
 * The helpers of UiHelpers.kt under the holder name that their Kotlin callers use
 * (`UiHelpers.mapErrorToCompletable(handler, error)`, `UiHelpers.getColor(view, res)`, ...), each
 * handing on to the top-level function, plus the few calls that the file does not hold.
 */
object UiHelpers {
    fun mapErrorToCompletable(handler: GlobalErrorHandler, throwable: Throwable): Completable =
        de.mapErrorToCompletable(handler, throwable)

    /** Hands the error to the handler as it is (the handler decides the follow-up). */
    fun handleError(handler: GlobalErrorHandler, throwable: Throwable): Completable =
        handler.handleError(throwable)

    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    fun resolveColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    fun getViewDimension(view: View, colorRes: Int): Int = view.getViewDimension(colorRes)

    fun copyPathData(source: Array<PathNode>): Array<PathNode> = de.copyPathData(source)

    fun pathDataEquals(nodes: Array<PathNode>?, nodesToCompare: Array<PathNode>?): Boolean =
        de.pathDataEquals(nodes, nodesToCompare)

    fun pack(x: Float, y: Float): Long = packFloatPair(x, y)

    fun formatHexColor(color: Int): String = de.formatHexColor(color)

    fun cleanupCardinal(fragment: DepositCardFragment) = fragment.cleanupCardinal()

    fun setLoadingState(fragment: DepositCardFragment, isLoading: Boolean) = fragment.setLoadingState(isLoading)

    fun showAddress(fragment: DepositCardFragment, address: Address) = fragment.showAddress(address)

    /** The address picked on the edit screen becomes the saved one and is shown. */
    fun onAddressEdited(fragment: DepositCardFragment, address: Address) {
        fragment.savedAddress = address
        fragment.showAddress(address)
    }

    /** Drops the card form holder, which keeps the destroyed view's inputs. */
    fun clearFragmentViews(fragment: DepositCardFragment) {
        fragment.bindingHolder = null
    }

    /** Opens a document link in the browser. */
    fun openLink(fragment: Fragment, link: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    fun setToolbarTitle(fragment: Fragment, toolbarLayout: ToolbarLayout, title: String) {
        toolbarLayout.setTitle(title)
    }
}
