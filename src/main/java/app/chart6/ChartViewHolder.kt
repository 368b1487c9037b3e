package app.chart6

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holds one bar's binding; each subclass narrows it to its layout's binding. */
abstract class ChartViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
