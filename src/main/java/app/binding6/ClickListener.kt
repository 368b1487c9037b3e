/*
 * Handles row taps for two adapters; kind decides how target and source are cast, and the two
 * roles swap between the branches.
 */
package app.binding6

import android.view.View
import app.binding4.ImageTextsBinding
import app.chooser.ChooserAdapter
import app.ui.binding.ItemCardBinding

// kind 0: investment row of InvestmentStatusAdapter, otherwise: chooser item card
internal class ClickListener(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val mapper = target as InvestmentStatusAdapter
                val binding = source as ImageTextsBinding
                val ownerTitle = binding.firstText.text.toString()
                // The item is read at tap time, so a recycled row reports whatever item is bound
                // now; the call throws if no item has been bound yet.
                val ownerId = binding.item!!.detailsId
                val ownerType = binding.item!!.type
                mapper.onItemSelected.invoke(ownerTitle, ownerId, ownerType)
            }
            else -> {
                // Here target is the card binding and source is the adapter; a tap before an item
                // is bound does nothing.
                val owner = target as ItemCardBinding
                val item = owner.item
                if (item != null) {
                    (source as ChooserAdapter).onItemSelected.invoke(item)
                }
            }
        }
    }
}
