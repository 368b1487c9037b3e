/*
 * Row holder that keeps the StrategyItemBinding so the adapter can rebind items.
 */
package app.injection2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrategyItemBinding

class FilterItemViewHolder(val binding: StrategyItemBinding) : RecyclerView.ViewHolder(binding.root)
