/*
 * Holds the inflated row binding so the adapter can rebind it.
 */
package app.legal.lambdas

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.DividerTitleBinding

class LegalItemViewHolder(val binding:DividerTitleBinding):RecyclerView.ViewHolder(binding.root)
