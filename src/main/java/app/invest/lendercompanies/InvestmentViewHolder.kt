package app.invest.lendercompanies

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the lender companies list; the adapter flushes [dataBinding] after binding the item. */
internal abstract class InvestmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun dataBinding(): ViewDataBinding
}
