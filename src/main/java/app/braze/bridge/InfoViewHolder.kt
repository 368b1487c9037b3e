/*
 * Row holder that exposes its LinkTextDataBinding so InfoAdapter can bind data.
 */
package app.braze.bridge

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.LinkTextDataBinding

internal class InfoViewHolder(internal val binding: LinkTextDataBinding) : RecyclerView.ViewHolder(binding.root)
