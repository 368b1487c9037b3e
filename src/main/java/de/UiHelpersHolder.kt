/*
 * Exposes the package's UI helpers as @JvmStatic members of one object, and each member passes its
 * arguments to the imported function. Several members share a target: handleError and
 * mapErrorToCompletable both return mapErrorToCompletableFn, and getColor, resolveColor and
 * getViewDimension all call getViewDimensionFn with the same id, so they return the same value for
 * the same view and id. The card-screen members read or write a DepositCardFragment's own fields.
 */
package de

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.events.GlobalErrorHandler
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import graphics.PathNode
import io.reactivex.rxjava3.core.Completable
import de.cleanupCardinal as cleanupCardinalFn
import de.copyPathData as copyPathDataFn
import de.formatHexColor as formatHexColorFn
import de.getViewDimension as getViewDimensionFn
import de.mapErrorToCompletable as mapErrorToCompletableFn
import de.packFloatPair as packFloatPairFn
import de.pathDataEquals as pathDataEqualsFn
import de.setLoadingState as setLoadingStateFn
import de.showAddress as showAddressFn

/**
 * The helpers of UiHelpers.kt under the holder name and member names that their callers use
 * (`UiHelpers.mapErrorToCompletable(handler, error)` and so on); each hands on to the function.
 */
object UiHelpers {
    /**
     * The call goes through the Fn alias, because a plain mapErrorToCompletable here would resolve
     * to this member and call itself; the same holds for every aliased call.
     */
    @JvmStatic
    fun mapErrorToCompletable(handler: GlobalErrorHandler, error: Throwable): Completable =
        mapErrorToCompletableFn(handler, error)

    @JvmStatic
    fun handleError(handler: GlobalErrorHandler, error: Throwable): Completable =
        mapErrorToCompletableFn(handler, error)

    @JvmStatic
    fun getColor(view: View, colorId: Int): Int = view.getViewDimensionFn(colorId)

    @JvmStatic
    fun resolveColor(view: View, colorId: Int): Int = view.getViewDimensionFn(colorId)

    @JvmStatic
    fun getViewDimension(view: View, colorId: Int): Int = view.getViewDimensionFn(colorId)

    @JvmStatic
    fun formatHexColor(color: Int): String = formatHexColorFn(color)

    /**
     * The two floats are handed to packFloatPairFn in x, y order, and its Long is returned as it
     * is.
     */
    @JvmStatic
    fun pack(x: Float, y: Float): Long = packFloatPairFn(x, y)

    @JvmStatic
    fun copyPathData(source: Array<PathNode>): Array<PathNode> = copyPathDataFn(source)

    @JvmStatic
    fun pathDataEquals(nodes: Array<PathNode>?, nodesToCompare: Array<PathNode>?): Boolean =
        pathDataEqualsFn(nodes, nodesToCompare)

    @JvmStatic
    fun cleanupCardinal(fragment: DepositCardFragment) = fragment.cleanupCardinalFn()

    @JvmStatic
    fun setLoadingState(fragment: DepositCardFragment, isLoading: Boolean) = fragment.setLoadingStateFn(isLoading)

    @JvmStatic
    fun showAddress(fragment: DepositCardFragment, address: Address) = fragment.showAddressFn(address)

    /** The address picked on the edit screen becomes the saved one and is shown. */
    @JvmStatic
    fun onAddressEdited(fragment: DepositCardFragment, address: Address) {
        // The address is saved on the fragment first and is then drawn through showAddressFn, so
        // the saved address and the shown one are the same.
        fragment.savedAddress = address
        fragment.showAddressFn(address)
    }

    /** Drops the card form holder, which keeps the destroyed view's inputs. */
    @JvmStatic
    fun clearFragmentViews(fragment: DepositCardFragment) {
        // Only the holder reference is dropped; the fragment and its binding stay as they are.
        fragment.bindingHolder = null
    }

    /** Opens a document link in the browser. */
    @JvmStatic
    fun openLink(fragment: Fragment, link: String) {
        // The link string is parsed as given, and the system picks the app that handles
        // ACTION_VIEW for that Uri.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @JvmStatic
    fun setToolbarTitle(fragment: Fragment, toolbarLayout: ToolbarLayout, title: String) {
        toolbarLayout.setTitle(title)
    }
}
