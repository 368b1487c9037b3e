package legend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding6.PieChartData
import app.ui.binding.ImageTextBinding
import image.ImageInfo

/**
 * The legend under the stats pie chart (PieChartBindingImpl): one piechart_legend_item row per slice, the slice's colour
 * as its mark and its name as the label.
 */
class ChartLegendAdapter(diffCallback: DiffUtil.ItemCallback<PieChartData>) :
    ListAdapter<PieChartData, ChartLegendAdapter.Holder>(diffCallback) {

    class Holder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), app.R.layout.piechart_legend_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) as ImageInfo
        holder.binding.imageInfo = app.image.ImageInfo(item.name, item.color)
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    companion object {
        /** Legend rows are data classes: the same name and colour is the same row. */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PieChartData>() {
            override fun areItemsTheSame(oldItem: PieChartData, newItem: PieChartData) = oldItem == newItem

            override fun areContentsTheSame(oldItem: PieChartData, newItem: PieChartData) = oldItem == newItem
        }
    }
}
